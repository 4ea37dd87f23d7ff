/*
 * Holds one order line for income display: goods image and name, buyer name and head image, order
 * number, meet time, Num as a string, order ID, RealPayment and an int status. Fields are reached
 * through plain getters and setters, except Status, whose accessors are named getGoodsStatus and
 * setGoodsStatus.
 */
package com.nortetix.jinll.model;

public class IncomeGoods {

    private String GoodsImg;
    private String GoodsName;
    private String UserName;
    private String HeadImg;
    private String OrderNumber;
    private String MeetTime;
    private String Num;
    private String GoodsOrderID;
    private double RealPayment;
    private int Status;

    public String getGoodsOrderID() {
        return GoodsOrderID;
    }

    public void setGoodsOrderID(String goodsOrderID) {
        GoodsOrderID = goodsOrderID;
    }

    @Override
    public String toString() {
        return UserName + "&" + OrderNumber + "&" + MeetTime + "&" + RealPayment;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        GoodsImg = goodsImg;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String userName) {
        UserName = userName;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String headImg) {
        HeadImg = headImg;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getMeetTime() {
        return MeetTime;
    }

    public void setMeetTime(String meetTime) {
        MeetTime = meetTime;
    }

    public String getNum() {
        return Num;
    }

    public void setNum(String num) {
        Num = num;
    }

    public double getRealPayment() {
        return RealPayment;
    }

    public void setRealPayment(double realPayment) {
        RealPayment = realPayment;
    }

    /**
     * Returns the Status field; the accessor name differs from the field name.
     */
    public int getGoodsStatus() {
        return Status;
    }

    public void setGoodsStatus(int status) {
        this.Status = status;
    }
}
