/*
 * Plain holder for one evaluation entry: order number, user name and head image, appraise time,
 * content, meet time, order ID and an int Goods value. Each field is reached only through its own
 * getter and setter, with no checks or conversions.
 */
package com.nortetix.jinll.model;

public class EvaluateList {

    private String OrderNumber;
    private String HeadImg;
    private String UserName;
    private String AppraiseTime;
    /**
     * Unlike the string fields, Goods is an int, so an unset value reads as 0 rather than null.
     */
    private int Goods;
    private String Content;
    private String MeetTime;
    private String GoodsOrderID;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getAppraiseTime() {
        return AppraiseTime;
    }

    public void setAppraiseTime(String appraiseTime) {
        AppraiseTime = appraiseTime;
    }

    public int getGoods() {
        return Goods;
    }

    public void setGoods(int goods) {
        Goods = goods;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String content) {
        Content = content;
    }

    public String getMeetTime() {
        return MeetTime;
    }

    public void setMeetTime(String meetTime) {
        MeetTime = meetTime;
    }

    public String getGoodsOrderID() {
        return GoodsOrderID;
    }

    public void setGoodsOrderID(String goodsOrderID) {
        GoodsOrderID = goodsOrderID;
    }

}
