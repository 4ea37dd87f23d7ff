/*
 * Carries four delivery strings for one goods order as a Parcelable value. The strings are set
 * once through the public constructor and read back through getters.
 */
package com.nortetix.jinll.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class DeliveryDTO implements Parcelable {
    String GoodsOrderID;
    String ExpressCom;
    String ExpressID;
    String ExpressNum;

    /**
     * Reads the fields in the same order writeToParcel writes them; reordering one side without
     * the other mixes up the values.
     */
    protected DeliveryDTO(Parcel in) {
        GoodsOrderID = in.readString();
        ExpressCom = in.readString();
        ExpressID = in.readString();
        ExpressNum = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(GoodsOrderID);
        dest.writeString(ExpressCom);
        dest.writeString(ExpressID);
        dest.writeString(ExpressNum);
    }

    public static final Creator<DeliveryDTO> CREATOR = new Creator<DeliveryDTO>() {
        @Override
        public DeliveryDTO createFromParcel(Parcel in) {
            return new DeliveryDTO(in);
        }

        @Override
        public DeliveryDTO[] newArray(int size) {
            return new DeliveryDTO[size];
        }
    };

    /**
     * There are no setters, so these values stay fixed after construction; only code in the same
     * package can reach the package-private fields.
     */
    public DeliveryDTO(String goodsOrderID, String expressCom, String expressID, String expressNum) {
        GoodsOrderID = goodsOrderID;
        ExpressCom = expressCom;
        ExpressID = expressID;
        ExpressNum = expressNum;
    }

    public String getGoodsOrderID() {
        return GoodsOrderID;
    }

    public String getExpressCom() {
        return ExpressCom;
    }

    public String getExpressID() {
        return ExpressID;
    }

    public String getExpressNum() {
        return ExpressNum;
    }
}
