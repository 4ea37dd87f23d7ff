/*
 * Describes one model of a goods record and is parcelled inside EditGoodsInfo's GoodsModels list.
 * The Parcel constructor and writeToParcel use the same sequence: string, string, double, double,
 * string, int, string. EditGoodsInfo relies on that to read back exactly what was written. Fields
 * start as empty strings and zeros, so a bean made with the no-argument constructor returns no
 * null until a setter or a Parcel puts one in.
 */
package com.nortetix.jinll.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsModelsBean implements Parcelable {

    private String ModelID = "";
    private String ModelName = "";
    private double ModelPrice3 = 0;
    private double ModelOriginal = 0;
    private String ModelUnits = "";
    private int ModelStockCount = 0;
    private String ModelImg = "";


    /**
     * Lets code build a new model whose fields keep their empty-string and zero defaults,
     * alongside the Parcel constructor.
     */
    public GoodsModelsBean() {}

    /**
     * The field initializers run first and each read then overwrites them. A string that was null
     * when written therefore comes back as null, not as the "" default.
     */
    protected GoodsModelsBean(Parcel in) {
        ModelID = in.readString();
        ModelName = in.readString();
        ModelPrice3 = in.readDouble();
        ModelOriginal = in.readDouble();
        ModelUnits = in.readString();
        ModelStockCount = in.readInt();
        ModelImg = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ModelID);
        dest.writeString(ModelName);
        dest.writeDouble(ModelPrice3);
        dest.writeDouble(ModelOriginal);
        dest.writeString(ModelUnits);
        dest.writeInt(ModelStockCount);
        dest.writeString(ModelImg);
    }

    public static final Creator<GoodsModelsBean> CREATOR = new Creator<GoodsModelsBean>() {
        @Override
        public GoodsModelsBean createFromParcel(Parcel in) {
            return new GoodsModelsBean(in);
        }

        @Override
        public GoodsModelsBean[] newArray(int size) {
            return new GoodsModelsBean[size];
        }
    };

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

    @Override
    public String toString() {
        return "GoodsModelsBean{" +
                "ModelID='" + ModelID + '\'' +
                ", ModelName='" + ModelName + '\'' +
                ", ModelPrice3=" + ModelPrice3 +
                ", ModelOriginal=" + ModelOriginal +
                ", ModelUnits='" + ModelUnits + '\'' +
                ", ModelStockCount=" + ModelStockCount +
                ", ModelImg='" + ModelImg + '\'' +
                '}';
    }
}
