/*
 * Holds one record of nineteen String fields, among them ids, center and hospital details, contact
 * details, online and call state, and IM account and token values. It makes that record
 * Parcelable. writeToParcel and the Parcel constructor mirror each other field for field in
 * declaration order, and CREATOR exposes that constructor to the framework. The layout exists only
 * in these two matching sequences, so any field change must be made in both.
 */
package com.ixmetra.saturn.ambulance.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only stores values. Setters assign without checks, so getters return exactly what was set or
 * unparceled, and null for anything never assigned.
 */
public class PickManagementBean implements Parcelable {

    private String pc_id;
    private String cpu_id;
    private String board_id;
    private String center_name;
    private String center_level;
    private String code;
    private String contact_name;
    private String contact_mobile;
    private String state;
    private String create_date;
    private String modify_date;
    /**
     * is_online and call_state are held as text rather than as boolean or number, so callers
     * compare the string values themselves.
     */
    private String is_online;
    private String last_login_time;
    private String hospital_id;
    private String hospital_name;
    private String project_id;
    private String im_account;
    private String im_token;
    private String call_state;

    public String getPc_id() {
        return pc_id;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }

    public String getCpu_id() {
        return cpu_id;
    }

    public void setCpu_id(String cpu_id) {
        this.cpu_id = cpu_id;
    }

    public String getBoard_id() {
        return board_id;
    }

    public void setBoard_id(String board_id) {
        this.board_id = board_id;
    }

    public String getCenter_name() {
        return center_name;
    }

    public void setCenter_name(String center_name) {
        this.center_name = center_name;
    }

    public String getCenter_level() {
        return center_level;
    }

    public void setCenter_level(String center_level) {
        this.center_level = center_level;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public String getIs_online() {
        return is_online;
    }

    public void setIs_online(String is_online) {
        this.is_online = is_online;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getCall_state() {
        return call_state;
    }

    public void setCall_state(String call_state) {
        this.call_state = call_state;
    }

    /**
     * Returning 0 declares that the parcel holds no file descriptors, which fits because only
     * strings are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all nineteen fields in declaration order. Null fields are written as null strings
        // and come back as null from the Parcel constructor.
        dest.writeString(this.pc_id);
        dest.writeString(this.cpu_id);
        dest.writeString(this.board_id);
        dest.writeString(this.center_name);
        dest.writeString(this.center_level);
        dest.writeString(this.code);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_mobile);
        dest.writeString(this.state);
        dest.writeString(this.create_date);
        dest.writeString(this.modify_date);
        dest.writeString(this.is_online);
        dest.writeString(this.last_login_time);
        dest.writeString(this.hospital_id);
        dest.writeString(this.hospital_name);
        dest.writeString(this.project_id);
        dest.writeString(this.im_account);
        dest.writeString(this.im_token);
        dest.writeString(this.call_state);
    }

    /**
     * Kept alongside the Parcel constructor so a bean can also be created empty and filled through
     * setters.
     */
    public PickManagementBean() {
    }

    protected PickManagementBean(Parcel in) {
        // Must read in exactly the write order. Reading cpu_id before pc_id, for example, would
        // swap those two values, and any skipped read would shift every later field by one.
        this.pc_id = in.readString();
        this.cpu_id = in.readString();
        this.board_id = in.readString();
        this.center_name = in.readString();
        this.center_level = in.readString();
        this.code = in.readString();
        this.contact_name = in.readString();
        this.contact_mobile = in.readString();
        this.state = in.readString();
        this.create_date = in.readString();
        this.modify_date = in.readString();
        this.is_online = in.readString();
        this.last_login_time = in.readString();
        this.hospital_id = in.readString();
        this.hospital_name = in.readString();
        this.project_id = in.readString();
        this.im_account = in.readString();
        this.im_token = in.readString();
        this.call_state = in.readString();
    }

    /**
     * Lets the framework rebuild beans from a parcel by delegating to the protected Parcel
     * constructor, so the read order exists in one place only.
     */
    public static final Creator<PickManagementBean> CREATOR = new Creator<PickManagementBean>() {
        @Override
        public PickManagementBean createFromParcel(Parcel source) {
            return new PickManagementBean(source);
        }

        @Override
        public PickManagementBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, to be filled by whoever
            // unparcels the elements.
            return new PickManagementBean[size];
        }
    };
}
