/*
 * Holds the rating in ge_grace_value together with its inputs (age, heart rate, systolic pressure,
 * troponin, Killip level) and a creation date, all as strings. It implements Parcelable so it can
 * travel inside an Intent or Bundle. writeToParcel writes the seven fields in a fixed order, and
 * the Parcel constructor, reached through CREATOR, reads them back in the same order.
 */
package com.ixmetra.saturn.chest.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GraceBean implements Parcelable {
    /**
     * ge_grace_value : 情况评级 int 类型
     * gee_age : 2
     * gee_heart_rate : 2
     * gee_pressure : 2
     * gee_ctnt : 0.43
     * gee_killip_level : 1
     * gee_create_date : 2
     */

    private String ge_grace_value;
    private String gee_age;
    private String gee_heart_rate;
    private String gee_pressure;//收缩压
    private String gee_ctnt;
    private String gee_killip_level;
    private String gee_create_date;

    /**
     * Sets only the rating and leaves the six gee_ fields null; Parcel.writeString accepts null
     * and readString gives null back, so a partly filled bean still survives a parcel round trip.
     */
    public GraceBean(String ge_grace_value) {
        this.ge_grace_value = ge_grace_value;
    }

    public String getGe_grace_value() {
        return ge_grace_value;
    }

    public void setGe_grace_value(String ge_grace_value) {
        this.ge_grace_value = ge_grace_value;
    }

    public String getGee_age() {
        return gee_age;
    }

    public void setGee_age(String gee_age) {
        this.gee_age = gee_age;
    }

    public String getGee_heart_rate() {
        return gee_heart_rate;
    }

    public void setGee_heart_rate(String gee_heart_rate) {
        this.gee_heart_rate = gee_heart_rate;
    }

    public String getGee_pressure() {
        return gee_pressure;
    }

    public void setGee_pressure(String gee_pressure) {
        this.gee_pressure = gee_pressure;
    }

    public String getGee_ctnt() {
        return gee_ctnt;
    }

    public void setGee_ctnt(String gee_ctnt) {
        this.gee_ctnt = gee_ctnt;
    }

    public String getGee_killip_level() {
        return gee_killip_level;
    }

    public void setGee_killip_level(String gee_killip_level) {
        this.gee_killip_level = gee_killip_level;
    }

    public String getGee_create_date() {
        return gee_create_date;
    }

    public void setGee_create_date(String gee_create_date) {
        this.gee_create_date = gee_create_date;
    }


    /**
     * Reads must mirror writeToParcel field by field; adding or reordering a field in only one of
     * the two shifts every later value into the wrong field.
     */
    protected GraceBean(Parcel in) {
        ge_grace_value = in.readString();
        gee_age = in.readString();
        gee_heart_rate = in.readString();
        gee_pressure = in.readString();
        gee_ctnt = in.readString();
        gee_killip_level = in.readString();
        gee_create_date = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(ge_grace_value);
        dest.writeString(gee_age);
        dest.writeString(gee_heart_rate);
        dest.writeString(gee_pressure);
        dest.writeString(gee_ctnt);
        dest.writeString(gee_killip_level);
        dest.writeString(gee_create_date);
    }

    @Override
    public int describeContents() {
        // Returns 0 because the bean holds only strings and no file descriptors.
        return 0;
    }

    /**
     * The Parcelable contract requires this; the platform calls createFromParcel to rebuild a bean
     * and newArray to allocate typed arrays.
     */
    public static final Creator<GraceBean> CREATOR = new Creator<GraceBean>() {
        @Override
        public GraceBean createFromParcel(Parcel in) {
            return new GraceBean(in);
        }

        @Override
        public GraceBean[] newArray(int size) {
            return new GraceBean[size];
        }
    };
}
