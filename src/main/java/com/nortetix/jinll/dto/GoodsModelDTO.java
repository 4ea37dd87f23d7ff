/*
 * Describes one goods model (IDs, name, two prices, units, stock count and image) as a mutable
 * bean that is also Parcelable. Instances are filled through setters after the no-arg constructor,
 * or rebuilt from a Parcel.
 */
package com.nortetix.jinll.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsModelDTO implements Parcelable {
    private String ID;
    private String ModelID;
    private String ModelName;
    /**
     * Both prices are primitive doubles, so they default to 0.0 and can never be null.
     */
    private double ModelPrice3;
    private double ModelOriginal;
    private String ModelUnits;
    /**
     * Held as an int, so a stock count of zero cannot be told apart from one that was never set.
     */
    private int ModelStockCount;
    private String ModelImg;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getModelID() {
        return ModelID;
    }

    public void setModelID(String modelID) {
        ModelID = modelID;
    }

    public String getModelName() {
        return ModelName;
    }

    public void setModelName(String modelName) {
        ModelName = modelName;
    }

    public double getModelPrice3() {
        return ModelPrice3;
    }

    public void setModelPrice3(double modelPrice3) {
        ModelPrice3 = modelPrice3;
    }

    public double getModelOriginal() {
        return ModelOriginal;
    }

    public void setModelOriginal(double modelOriginal) {
        ModelOriginal = modelOriginal;
    }

    public String getModelUnits() {
        return ModelUnits;
    }

    public void setModelUnits(String modelUnits) {
        ModelUnits = modelUnits;
    }

    public int getModelStockCount() {
        return ModelStockCount;
    }

    public void setModelStockCount(int modelStockCount) {
        ModelStockCount = modelStockCount;
    }

    public String getModelImg() {
        return ModelImg;
    }

    public void setModelImg(String modelImg) {
        ModelImg = modelImg;
    }

    /**
     * The read order must match writeToParcel exactly: three strings, two doubles, a string, an
     * int, then a string. Any mismatch shifts every later value.
     */
    protected GoodsModelDTO(Parcel in) {
        ID = in.readString();
        ModelID = in.readString();
        ModelName = in.readString();
        ModelPrice3 = in.readDouble();
        ModelOriginal = in.readDouble();
        ModelUnits = in.readString();
        ModelStockCount = in.readInt();
        ModelImg = in.readString();
    }

    public static final Creator<GoodsModelDTO> CREATOR = new Creator<GoodsModelDTO>() {
        @Override
        public GoodsModelDTO createFromParcel(Parcel in) {
            return new GoodsModelDTO(in);
        }

        @Override
        public GoodsModelDTO[] newArray(int size) {
            return new GoodsModelDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Strings may be null here; Parcel.writeString accepts null and readString returns it, so
     * unset fields survive the round trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(ModelID);
        dest.writeString(ModelName);
        dest.writeDouble(ModelPrice3);
        dest.writeDouble(ModelOriginal);
        dest.writeString(ModelUnits);
        dest.writeInt(ModelStockCount);
        dest.writeString(ModelImg);
    }

    /**
     * Leaves every string null, both prices 0.0 and the stock count 0 until the setters run.
     */
    public GoodsModelDTO() {
    }

}
