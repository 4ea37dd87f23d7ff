/*
 * Carries a goods ID plus a year and month between screens as a Parcelable. The Parcel constructor
 * reads the fields in the order writeToParcel writes them, and CREATOR is what Android uses to
 * rebuild the object from an intent or bundle.
 */
package com.nortetix.jinll.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询指定商品/指定月份收益的参数：商品 ID、年份、月份（1-12）
 */
public class GoodsDTO implements Parcelable {
    private String id;
    private int mYear;
    private int mMonth;

    public GoodsDTO(String id, int year, int month) {
        this.id = id;
        this.mYear = year;
        this.mMonth = month;
    }

    /**
     * Read order must match writeToParcel: id, year, month.
     */
    protected GoodsDTO(Parcel in) {
        id = in.readString();
        mYear = in.readInt();
        mMonth = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(mYear);
        dest.writeInt(mMonth);
    }

    /**
     * Android looks this field up by name to rebuild instances, so it must stay public, static and
     * named CREATOR.
     */
    public static final Creator<GoodsDTO> CREATOR = new Creator<GoodsDTO>() {
        @Override
        public GoodsDTO createFromParcel(Parcel in) {
            return new GoodsDTO(in);
        }

        @Override
        public GoodsDTO[] newArray(int size) {
            return new GoodsDTO[size];
        }
    };

    public String getId() {
        return id;
    }

    public int getmYear() {
        return mYear;
    }

    public int getmMonth() {
        return mMonth;
    }
}
