/*
 * Carries a goods id, an int position, a boolean up flag and an optional message as a Parcelable
 * value.
 */
package com.nortetix.jinll.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class UpShelvesDTO implements Parcelable {
    private String goodsId;
    private int position;
    private boolean isUp;
    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * msg is not set here and stays null until setMsg is called; it is still written to and read
     * from the Parcel.
     */
    public UpShelvesDTO(String goodsId, int position, boolean isUp) {
        this.goodsId = goodsId;
        this.position = position;
        this.isUp = isUp;
    }

    protected UpShelvesDTO(Parcel in) {
        goodsId = in.readString();
        position = in.readInt();
        // The flag travels as one byte: any nonzero byte reads as true, matching the 1 or 0 that
        // writeToParcel writes.
        isUp = in.readByte() != 0;
        msg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(goodsId);
        dest.writeInt(position);
        dest.writeByte((byte) (isUp ? 1 : 0));
        dest.writeString(msg);
    }

    public static final Creator<UpShelvesDTO> CREATOR = new Creator<UpShelvesDTO>() {
        @Override
        public UpShelvesDTO createFromParcel(Parcel in) {
            return new UpShelvesDTO(in);
        }

        @Override
        public UpShelvesDTO[] newArray(int size) {
            return new UpShelvesDTO[size];
        }
    };

    public String getGoodsId() {
        return goodsId;
    }

    public int getPosition() {
        return position;
    }

    public boolean isUp() {
        return isUp;
    }
}
