/*
 * Stores one center's name and ids plus a user id. LitePalSupport lets instances be saved and
 * loaded through LitePal, and Parcelable lets them be passed in Intents and Bundles.
 */
package com.ixmetra.saturn.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

public class CenterBean extends LitePalSupport implements Parcelable {
    private String center_name;
    private String pc_id;
    private String hospital_id;
    private String userId;


    public String getCenter_name() {
        return center_name;
    }

    public void setCenter_name(String center_name) {
        this.center_name = center_name;
    }

    public String getPc_id() {
        return pc_id;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }


    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only center_name, pc_id and hospital_id are written, in this order, so a copy read back
        // from a parcel has userId null.
        dest.writeString(this.center_name);
        dest.writeString(this.pc_id);
        dest.writeString(this.hospital_id);
    }

    public CenterBean() {
    }

    /**
     * Reads in the same order writeToParcel writes. Changing one order without the other would
     * shift values between fields.
     */
    protected CenterBean(Parcel in) {
        this.center_name = in.readString();
        this.pc_id = in.readString();
        this.hospital_id = in.readString();
    }

    /**
     * Parcel finds this creator by its public static name CREATOR when unparceling. newArray
     * supplies typed arrays.
     */
    public static final Parcelable.Creator<CenterBean> CREATOR = new Parcelable.Creator<CenterBean>() {
        @Override
        public CenterBean createFromParcel(Parcel source) {
            return new CenterBean(source);
        }

        @Override
        public CenterBean[] newArray(int size) {
            return new CenterBean[size];
        }
    };
}
