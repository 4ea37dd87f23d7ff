/*
 * Represents one row of the order list, built either from an IncomeGoods or from a Parcel, so it
 * can travel between Android components in an Intent or Bundle. writeToParcel and the Parcel
 * constructor must handle the nine fields in the same order, and compareTo puts unread rows ahead
 * of read ones.
 */
package com.nortetix.jinll.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Orderlist implements Comparable<Orderlist>,Parcelable{

    /**
     * These nine fields are exactly what writeToParcel writes; any new field must be added to both
     * it and the Parcel constructor.
     */
    private String OrderNumber;
    private String GoodsOrderID;
    private String OrderImg;
    private String GoodsName;
    private double RealPayment;
    private int GoodsCount;
    private String PlaceTime;
    private int GoodsStatus;
    //已读状态 true:已读;false:未读
    private boolean ReadStatus;

    public String getGoodsOrderID() {
        return GoodsOrderID;
    }

    public void setGoodsOrderID(String goodsOrderID) {
        GoodsOrderID = goodsOrderID;
    }

    /**
     * Copies six values from bean, which must be non-null. GoodsCount and PlaceTime stay 0 and
     * null, and ReadStatus stays false, so such a row sorts as unread.
     */
    public Orderlist(IncomeGoods bean){
        GoodsStatus = bean.getGoodsStatus();
        GoodsName = bean.getGoodsName();
        OrderNumber = bean.getOrderNumber();
        OrderImg = bean.getGoodsImg();
        RealPayment = bean.getRealPayment();
        GoodsOrderID = bean.getGoodsOrderID();
    }

    /**
     * Reads in the order writeToParcel writes; a mismatch shifts values into the wrong fields.
     */
    protected Orderlist(Parcel in) {
        OrderNumber = in.readString();
        GoodsOrderID = in.readString();
        OrderImg = in.readString();
        GoodsName = in.readString();
        RealPayment = in.readDouble();
        GoodsCount = in.readInt();
        PlaceTime = in.readString();
        GoodsStatus = in.readInt();
        // The read flag travels as one byte, and any non-zero byte reads back as true.
        ReadStatus = in.readByte() != 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<Orderlist> CREATOR = new Creator<Orderlist>() {
        @Override
        public Orderlist createFromParcel(Parcel in) {
            return new Orderlist(in);
        }

        @Override
        public Orderlist[] newArray(int size) {
            return new Orderlist[size];
        }
    };

    /**
     * Unread rows come before read ones; rows with the same read state compare equal.
     */
    @Override
    public int compareTo(Orderlist another) {
        if(ReadStatus == another.isReadStatus()){
            return 0;
        }else{
            // The read states differ here. A read row gives 1 and sorts after an unread one, so
            // read against unread gives 1 and unread against read gives -1. another must be
            // non-null.
            return ReadStatus ? 1 : -1;
        }
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        OrderNumber = orderNumber;
    }

    public String getOrderImg() {
        return OrderImg;
    }

    public void setOrderImg(String orderImg) {
        OrderImg = orderImg;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public double getRealPayment() {
        return RealPayment;
    }

    public void setRealPayment(double realPayment) {
        RealPayment = realPayment;
    }

    public int getGoodsCount() {
        return GoodsCount;
    }

    public void setGoodsCount(int goodsCount) {
        GoodsCount = goodsCount;
    }

    public String getPlaceTime() {
        return PlaceTime;
    }

    public void setPlaceTime(String placeTime) {
        PlaceTime = placeTime;
    }

    public int getGoodsStatus() {
        return GoodsStatus;
    }

    public void setGoodsStatus(int goodsStatus) {
        GoodsStatus = goodsStatus;
    }

    public boolean isReadStatus() {
        return ReadStatus;
    }

    public void setReadStatus(boolean readStatus) {
        ReadStatus = readStatus;
    }

    @Override
    public int describeContents() {
        // 0 means no special contents such as file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(OrderNumber);
        dest.writeString(GoodsOrderID);
        dest.writeString(OrderImg);
        dest.writeString(GoodsName);
        dest.writeDouble(RealPayment);
        dest.writeInt(GoodsCount);
        dest.writeString(PlaceTime);
        dest.writeInt(GoodsStatus);
        // Writes true as 1 and false as 0, to be read back by the Parcel constructor.
        dest.writeByte((byte) (ReadStatus ? 1 : 0));
    }


}
