/*
 * Holds one goods record and its list of model entries, and carries it between Android components
 * in a Parcel. The Parcel constructor and writeToParcel must handle the fields in exactly the same
 * order: seven strings ending with GoodsRemark, three boolean bytes, the two subject strings, one
 * boolean byte, a double, then the typed list of GoodsModelsBean. The getters and setters read or
 * replace a single field with no checks, so getGoodsModels hands out the very list this record
 * holds.
 */
package com.nortetix.jinll.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class EditGoodsInfo implements Parcelable {

    private String GoodsID;
    private String GoodsName;
    private String FirstImg;
    private String GoodsBrandID;
    private String GoodsBrandName;
    private String GoodsTypeID;
    private String GoodsTypeName;
    private boolean IsBoutique;
    private boolean IsUpShelves;
    private boolean IsHot;
    private String GoodsSubjectID;
    private String GoodsSubjectName;
    private boolean IsPostTage;
    private double PostTagePrice;
    private String GoodsRemark;
    /**
     * Written with writeTypedList and rebuilt with createTypedArrayList, so a null list comes back
     * as null and an empty list as an empty list.
     */
    private List<GoodsModelsBean> GoodsModels;


    /**
     * GoodsRemark is read eighth, right after GoodsTypeName, though it is declared much later. The
     * read order follows writeToParcel, not the field order. If either side is reordered, every
     * later value is read from the wrong bytes.
     */
    protected EditGoodsInfo(Parcel in) {
        GoodsID = in.readString();
        GoodsName = in.readString();
        FirstImg = in.readString();
        GoodsBrandID = in.readString();
        GoodsBrandName = in.readString();
        GoodsTypeID = in.readString();
        GoodsTypeName = in.readString();
        GoodsRemark = in.readString();
        // Any non-zero byte reads back as true; writeToParcel only ever writes 1 or 0.
        IsBoutique = in.readByte() != 0;
        IsUpShelves = in.readByte() != 0;
        IsHot = in.readByte() != 0;
        GoodsSubjectID = in.readString();
        GoodsSubjectName = in.readString();
        IsPostTage = in.readByte() != 0;
        PostTagePrice = in.readDouble();
        // Each entry is rebuilt by GoodsModelsBean.CREATOR. This relies on GoodsModelsBean reading
        // back exactly as many values as it wrote, or whatever follows in the parcel is read out
        // of place.
        GoodsModels = in.createTypedArrayList(GoodsModelsBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GoodsID);
        dest.writeString(GoodsName);
        dest.writeString(FirstImg);
        dest.writeString(GoodsBrandID);
        dest.writeString(GoodsBrandName);
        dest.writeString(GoodsTypeID);
        dest.writeString(GoodsTypeName);
        dest.writeString(GoodsRemark);
        // Booleans travel as one byte each: true becomes 1 and false becomes 0.
        dest.writeByte((byte) (IsBoutique ? 1 : 0));
        dest.writeByte((byte) (IsUpShelves ? 1 : 0));
        dest.writeByte((byte) (IsHot ? 1 : 0));
        dest.writeString(GoodsSubjectID);
        dest.writeString(GoodsSubjectName);
        dest.writeByte((byte) (IsPostTage ? 1 : 0));
        dest.writeDouble(PostTagePrice);
        dest.writeTypedList(GoodsModels);
    }

    /**
     * Android's Parcelable contract looks up this public static CREATOR field. createFromParcel
     * only delegates to the Parcel constructor, and newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<EditGoodsInfo> CREATOR = new Creator<EditGoodsInfo>() {
        @Override
        public EditGoodsInfo createFromParcel(Parcel in) {
            return new EditGoodsInfo(in);
        }

        @Override
        public EditGoodsInfo[] newArray(int size) {
            return new EditGoodsInfo[size];
        }
    };

    public String getGoodsName() {
        return GoodsName;
    }

    public void setGoodsName(String goodsName) {
        GoodsName = goodsName;
    }

    public String getFirstImg() {
        return FirstImg;
    }

    public void setFirstImg(String firstImg) {
        FirstImg = firstImg;
    }

    public String getGoodsBrandID() {
        return GoodsBrandID;
    }

    public void setGoodsBrandID(String goodsBrandID) {
        GoodsBrandID = goodsBrandID;
    }

    public String getGoodsBrandName() {
        return GoodsBrandName;
    }

    public void setGoodsBrandName(String goodsBrandName) {
        GoodsBrandName = goodsBrandName;
    }

    public String getGoodsTypeID() {
        return GoodsTypeID;
    }

    public void setGoodsTypeID(String goodsTypeID) {
        GoodsTypeID = goodsTypeID;
    }

    public String getGoodsTypeName() {
        return GoodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        GoodsTypeName = goodsTypeName;
    }

    public String getGoodsRemark() {
        return GoodsRemark;
    }

    public void setGoodsRemark(String goodsRemark) {
        GoodsRemark = goodsRemark;
    }

    public boolean isBoutique() {
        return IsBoutique;
    }

    public void setIsBoutique(boolean isBoutique) {
        IsBoutique = isBoutique;
    }

    public boolean isHot() {
        return IsHot;
    }

    public void setIsHot(boolean isHot) {
        IsHot = isHot;
    }

    public String getGoodsSubjectID() {
        return GoodsSubjectID;
    }

    public void setGoodsSubjectID(String goodsSubjectID) {
        GoodsSubjectID = goodsSubjectID;
    }

    public String getGoodsSubjectName() {
        return GoodsSubjectName;
    }

    public void setGoodsSubjectName(String goodsSubjectName) {
        GoodsSubjectName = goodsSubjectName;
    }

    public boolean isPostTage() {
        return IsPostTage;
    }

    public void setIsPostTage(boolean isPostTage) {
        IsPostTage = isPostTage;
    }

    public double getPostTagePrice() {
        return PostTagePrice;
    }

    public void setPostTagePrice(double postTagePrice) {
        PostTagePrice = postTagePrice;
    }

    public List<GoodsModelsBean> getGoodsModels() {
        return GoodsModels;
    }

    public void setGoodsModels(List<GoodsModelsBean> goodsModels) {
        GoodsModels = goodsModels;
    }

    /**
     * GoodsID has no setter; it is filled in from the server's JSON or from a Parcel.
     */
    public String getID() {
        return GoodsID;
    }

    public boolean isUpShelves() {
        return IsUpShelves;
    }

    public void setIsUpShelves(boolean upShelves) {
        IsUpShelves = upShelves;
    }

}
