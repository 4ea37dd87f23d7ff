/*
 * Holds one shipment's ExpressCom, ExpressNum and ExpressStatus strings, together with a list of
 * LogisticsInfoBean entries that each pair a context text with a time string. Every member is a
 * plain getter or setter with no defaults, so the list and all the strings are null until set.
 */
package com.nortetix.jinll.model;

import java.util.List;

public class LogisticsBean {

    private String ExpressCom;
    private String ExpressNum;
    private String ExpressStatus;
    private List<LogisticsInfoBean> LogisticsInfo;

    public String getExpressCom() {
        return ExpressCom;
    }

    public void setExpressCom(String ExpressCom) {
        this.ExpressCom = ExpressCom;
    }

    public String getExpressNum() {
        return ExpressNum;
    }

    public void setExpressNum(String ExpressNum) {
        this.ExpressNum = ExpressNum;
    }

    public String getExpressStatus() {
        return ExpressStatus;
    }

    public void setExpressStatus(String ExpressStatus) {
        this.ExpressStatus = ExpressStatus;
    }

    public List<LogisticsInfoBean> getLogisticsInfo() {
        return LogisticsInfo;
    }

    public void setLogisticsInfo(List<LogisticsInfoBean> LogisticsInfo) {
        this.LogisticsInfo = LogisticsInfo;
    }

    /**
     * One tracking entry. Nothing here parses or sorts time, so entries keep whatever order the
     * outer list was given.
     */
    public static class LogisticsInfoBean {

        private String context;
        private String time;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContext() {
            return context;
        }

        public void setContext(String context) {
            this.context = context;
        }
    }
}
