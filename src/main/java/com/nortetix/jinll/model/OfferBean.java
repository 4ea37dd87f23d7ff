/*
 * Holds one goods listing (id, first image, name, brand, stock and model counts, up time and
 * status) as plain mutable fields. comparison lets a fresh copy of a listing overwrite this one
 * when both share a GoodsID, so an existing object can be refreshed in place.
 */
package com.nortetix.jinll.model;

import android.text.TextUtils;

public class OfferBean {
    private String GoodsID;
    private String FirstImg;
    private String GoodsName;
    private String BrandName;
    private int StockCount;
    private int ModelCount;
    private String UpTime;
    private int GoodsStatus;

    /**
     * The id accessors read and write GoodsID under the shorter name ID, and comparison matches on
     * it.
     */
    public String getID() {
        return GoodsID;
    }

    public void setID(String GoodsID) {
        this.GoodsID = GoodsID;
    }

    public String getFirstImg() {
        return FirstImg;
    }

    public void setFirstImg(String FirstImg) {
        this.FirstImg = FirstImg;
    }

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String GoodsName) {
        this.GoodsName = GoodsName;
    }

    public String getBrandName() {
        return BrandName;
    }

    public void setBrandName(String BrandName) {
        this.BrandName = BrandName;
    }

    public int getStockCount() {
        return StockCount;
    }

    public void setStockCount(int StockCount) {
        this.StockCount = StockCount;
    }

    public int getModelCount() {
        return ModelCount;
    }

    public void setModelCount(int ModelCount) {
        this.ModelCount = ModelCount;
    }

    public String getUpTime() {
        return UpTime;
    }

    public void setUpTime(String UpTime) {
        this.UpTime = UpTime;
    }

    public int getGoodsStatus() {
        return GoodsStatus;
    }

    public void setGoodsStatus(int GoodsStatus) {
        this.GoodsStatus = GoodsStatus;
    }

    /**
     * Matches with TextUtils.equals, so two null ids also count as equal, and value must be
     * non-null. On a match the seven other fields are copied and true is returned. For example,
     * this with id A and stock 3, given value with id A and stock 5, ends with stock 5.
     */
    public boolean comparison(OfferBean value) {
        if (TextUtils.equals(value.getID(), getID())) {
            this.setGoodsStatus(value.getGoodsStatus());
            this.setBrandName(value.getBrandName());
            this.setFirstImg(value.getFirstImg());
            this.setGoodsName(value.getGoodsName());
            this.setModelCount(value.getModelCount());
            this.setStockCount(value.getStockCount());
            this.setUpTime(value.getUpTime());
            return true;
        }
        return false;
    }
}
