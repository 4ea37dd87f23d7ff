/*
 * Carries one evaluation summary between components in a Parcel and orders summaries so that those
 * with unread items come first. The Parcel constructor and writeToParcel must agree on the
 * sequence: three strings, an int, a boolean byte, then three strings. compareTo looks only at
 * HasUnRead. A stable sort such as Collections.sort therefore moves unread entries to the front
 * and keeps the earlier relative order within each group.
 */
package com.nortetix.jinll.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable evaluation summary, filled in from the server's JSON or from a Parcel.
 */
public class GoodsEvaluate implements Comparable<GoodsEvaluate>, Parcelable {
    /**
     * Declared ahead of the fields, which makes no difference. Android finds it by its name, and
     * createFromParcel just calls the Parcel constructor.
     */
    public static final Creator<GoodsEvaluate> CREATOR = new Creator<GoodsEvaluate>() {
        @Override
        public GoodsEvaluate createFromParcel(Parcel in) {
            return new GoodsEvaluate(in);
        }

        @Override
        public GoodsEvaluate[] newArray(int size) {
            return new GoodsEvaluate[size];
        }
    };

    private String ID;
    private String FirstImg;
    private String Name;
    private int AppraiseCount;
    private boolean HasUnRead;
    private String HeadImg;
    private String UserName;
    private String Content;

    protected GoodsEvaluate(Parcel in) {
        ID = in.readString();
        FirstImg = in.readString();
        Name = in.readString();
        AppraiseCount = in.readInt();
        // Any non-zero byte reads back as true; writeToParcel writes only 1 or 0.
        HasUnRead = in.readByte() != 0;
        HeadImg = in.readString();
        UserName = in.readString();
        Content = in.readString();
    }

    @Override
    public int compareTo(GoodsEvaluate another) {
        // The arguments are swapped so that true sorts before false. If this entry is unread and
        // another is read, Boolean.compare(false, true) gives -1, which places this one first. Two
        // entries with the same flag compare as 0 whatever their other fields hold.
        return Boolean.compare(another.isHasUnRead(), HasUnRead);
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getFirstImg() {
        return FirstImg;
    }

    public void setFirstImg(String FirstImg) {
        this.FirstImg = FirstImg;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public int getAppraiseCount() {
        return AppraiseCount;
    }

    public void setAppraiseCount(int AppraiseCount) {
        this.AppraiseCount = AppraiseCount;
    }

    public boolean isHasUnRead() {
        return HasUnRead;
    }

    public void setHasUnRead(boolean HasUnRead) {
        this.HasUnRead = HasUnRead;
    }

    public String getHeadImg() {
        return HeadImg;
    }

    public void setHeadImg(String HeadImg) {
        this.HeadImg = HeadImg;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ID);
        dest.writeString(FirstImg);
        dest.writeString(Name);
        dest.writeInt(AppraiseCount);
        dest.writeByte((byte) (HasUnRead ? 1 : 0));
        dest.writeString(HeadImg);
        dest.writeString(UserName);
        dest.writeString(Content);
    }
}
