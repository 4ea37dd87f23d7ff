/*
 * A server reply's success flag and message; there are no setters, so only reflection, such as
 * Gson's, fills them.
 */
package com.nortetix.jinll.basic.bean;

/**
 * 服务器返回的操作结果：是否成功 + 提示信息
 */
public class OpResult {
    private boolean Success;
    private String Msg;

    public boolean isSuccess() {
        return Success;
    }

    public String getMsg() {
        return Msg;
    }
}
