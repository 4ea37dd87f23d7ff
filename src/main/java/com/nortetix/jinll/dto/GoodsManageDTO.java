/*
 * Passes a clicked goods row's ID, list position and name to another screen as a Parcelable. The
 * read constructor mirrors writeToParcel's order, so a new field must be added at the same place
 * in both.
 */
package com.nortetix.jinll.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 商品管理列表点击的商品：商品 ID、列表位置和名称（传给浏览/编辑页面）
 */
public class GoodsManageDTO implements Parcelable {
    private String ID;
    private int position;
    private String name;

    public GoodsManageDTO(String ID, int position, String name) {
        this.ID = ID;
        this.position = position;
        this.name = name;
    }

    /**
     * Read order must match writeToParcel: ID, position, name.
     */
    protected GoodsManageDTO(Parcel in) {
        ID = in.readString();
        position = in.readInt();
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeInt(position);
        // writeString accepts null, and readString returns it as null.
        dest.writeString(name);
    }

    /**
     * Android finds this field by its exact name when unparceling, so it must stay public, static
     * and called CREATOR.
     */
    public static final Creator<GoodsManageDTO> CREATOR = new Creator<GoodsManageDTO>() {
        @Override
        public GoodsManageDTO createFromParcel(Parcel in) {
            return new GoodsManageDTO(in);
        }

        @Override
        public GoodsManageDTO[] newArray(int size) {
            return new GoodsManageDTO[size];
        }
    };

    public String getID() {
        return ID;
    }

    public int getPosition() {
        return position;
    }

    public String getName() {
        return name;
    }
}
