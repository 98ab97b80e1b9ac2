package com.ixmetra.saturn.base;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One image to show: a local file, a URL or a drawable resource. Parcelable, so a list of them can
 * travel to the image viewer.
 */
public class ShowImageEntity implements Parcelable {

    public enum ShowImageType {
        FILE, URL, DRAWABLE
    }

    private ShowImageType type;
    /**
     * File path or URL; null for a drawable.
     */
    private String path;
    /**
     * Extra text that goes with a URL image.
     */
    private String other;
    /**
     * Drawable resource; 0 unless the type is DRAWABLE.
     */
    private int resId;

    public ShowImageEntity(int resId) {
        this.type = ShowImageType.DRAWABLE;
        this.resId = resId;
    }

    public ShowImageEntity(ShowImageType type, String path) {
        this.type = type;
        this.path = path;
    }

    public ShowImageEntity(ShowImageType type, String path, String other) {
        this.type = type;
        this.path = path;
        this.other = other;
    }

    public ShowImageType getType() {
        return type;
    }

    public String getPath() {
        return path;
    }

    public String getOther() {
        return other;
    }

    public int getResId() {
        return resId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor. The type goes as its
     * ordinal, -1 for null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
        dest.writeString(this.path);
        dest.writeString(this.other);
        dest.writeInt(this.resId);
    }

    protected ShowImageEntity(Parcel in) {
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : ShowImageType.values()[tmpType];
        this.path = in.readString();
        this.other = in.readString();
        this.resId = in.readInt();
    }

    public static final Creator<ShowImageEntity> CREATOR = new Creator<ShowImageEntity>() {
        @Override
        public ShowImageEntity createFromParcel(Parcel source) {
            return new ShowImageEntity(source);
        }

        @Override
        public ShowImageEntity[] newArray(int size) {
            return new ShowImageEntity[size];
        }
    };
}
