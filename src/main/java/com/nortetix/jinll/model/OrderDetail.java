/*
 * Carries the full detail of one order as plain mutable fields with paired getters and setters,
 * and is the result type of getShipmentsDetail in ShopQueryAPI. No method checks or derives
 * anything, so unset strings stay null, numbers stay 0 and the boolean stays false.
 */
package com.nortetix.jinll.model;

public class OrderDetail {
    private String Address;
    private String TelPhone;
    private String GoodsName;
    private String GoodsModelName;
    private String GoodsImg;
    /**
     * Num is kept as a string, like the time fields, so any parsing or arithmetic on it falls to
     * the caller.
     */
    private String Num;
    private String OrderNumber;
    private String TakeTime;
    private String MeetTime;
    private String HostCity;
    private String GoodsInfoID;
    private String ReceiveName;
    private String OrderRemark;
    private String Remark;
    /**
     * The money values are double, so sums of them can carry binary rounding error; round or
     * format them before showing or comparing.
     */
    private double RealPayment;
    private double GoodsPrice;
    private double Original;
    private double PostTagePrice;
    private int GoodsStatus;
    /**
     * GoodsModelID is an int while GoodsInfoID is a String, so the two ids are not
     * interchangeable.
     */
    private int GoodsModelID;
    /**
     * When never set, IsPostTage is false and PostTagePrice is 0.0; nothing here ties the two
     * together, so callers decide whether the price applies.
     */
    private boolean IsPostTage;
    private String DetailUrl;

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public String getOrderRemark() {
        return OrderRemark;
    }

    public void setOrderRemark(String OrderRemark) {
        this.OrderRemark = OrderRemark;
    }

    public String getHostCity() {
        return HostCity;
    }

    public void setHostCity(String HostCity) {
        this.HostCity = HostCity;
    }

    public String getAddress() {
        return Address;
    }

    /**
     * Unlike the other setters this one takes a lowercase parameter, so the assignment needs no
     * this prefix; it still sets the Address field.
     */
    public void setAddress(String address) {
        Address = address;
    }

    public String getReceiveName() {
        return ReceiveName;
    }

    public void setReceiveName(String ReceiveName) {
        this.ReceiveName = ReceiveName;
    }

    public String getTelPhone() {
        return TelPhone;
    }

    public void setTelPhone(String TelPhone) {
        this.TelPhone = TelPhone;
    }

    public String getGoodsInfoID() {
        return GoodsInfoID;
    }

    public void setGoodsInfoID(String GoodsInfoID) {
        this.GoodsInfoID = GoodsInfoID;
    }

    /**
     * The getter name puts is in front of the field name IsPostTage, which is why the prefix
     * appears twice.
     */
    public boolean isIsPostTage() {
        return IsPostTage;
    }

    public void setIsPostTage(boolean IsPostTage) {
        this.IsPostTage = IsPostTage;
    }

    public double getPostTagePrice() {
        return PostTagePrice;
    }

    public void setPostTagePrice(double PostTagePrice) {
        this.PostTagePrice = PostTagePrice;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public String getGoodsImg() {
        return GoodsImg;
    }

    public void setGoodsImg(String GoodsImg) {
        this.GoodsImg = GoodsImg;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public double getGoodsPrice() {
        return GoodsPrice;
    }

    public void setGoodsPrice(double GoodsPrice) {
        this.GoodsPrice = GoodsPrice;
    }

    public int getGoodsModelID() {
        return GoodsModelID;
    }

    public void setGoodsModelID(int GoodsModelID) {
        this.GoodsModelID = GoodsModelID;
    }

    public String getGoodsModelName() {
        return GoodsModelName;
    }

    public void setGoodsModelName(String GoodsModelName) {
        this.GoodsModelName = GoodsModelName;
    }

    public double getOriginal() {
        return Original;
    }

    public void setOriginal(double Original) {
        this.Original = Original;
    }

    /**
     * Returns the stored text unchanged; a null or empty value is not turned into zero.
     */
    public String getNum() {
        return Num;
    }

    public void setNum(String Num) {
        this.Num = Num;
    }

    public double getRealPayment() {
        return RealPayment;
    }

    public void setRealPayment(double RealPayment) {
        this.RealPayment = RealPayment;
    }

    public int getGoodsStatus() {
        return GoodsStatus;
    }

    public void setGoodsStatus(int GoodsStatus) {
        this.GoodsStatus = GoodsStatus;
    }

    public String getMeetTime() {
        return MeetTime;
    }

    public void setMeetTime(String MeetTime) {
        this.MeetTime = MeetTime;
    }

    public String getTakeTime() {
        return TakeTime;
    }

    public void setTakeTime(String TakeTime) {
        this.TakeTime = TakeTime;
    }

    /**
     * DetailUrl is stored exactly as given, with no check on its form.
     */
    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String DetailUrl) {
        this.DetailUrl = DetailUrl;
    }
}
