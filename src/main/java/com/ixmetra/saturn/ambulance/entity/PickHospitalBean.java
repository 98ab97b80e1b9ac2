/*
 * Holds one hospital record as seventeen String fields with plain getters and setters, and makes
 * it Parcelable so it can be passed in an Intent or Bundle. writeToParcel writes every field in
 * one fixed order, and the Parcel constructor reads them back in exactly that order. CREATOR gives
 * the framework that constructor for single objects and a sized array factory for lists. These two
 * sequences form an implicit format, so adding, removing or reordering a field means changing both
 * in step.
 */
package com.ixmetra.saturn.ambulance.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Only stores values. No field is checked, trimmed or converted, so whatever a setter receives is
 * what the getters return and what gets parceled.
 */
public class PickHospitalBean implements Parcelable {

    /**
     * Every field starts as null and stays null until a setter or the Parcel constructor assigns
     * it. The date, state and *_num values are kept as text, so any numeric or date handling
     * belongs to the caller.
     */
    private String hospital_id;
    private String hospital_name;
    private String level;
    private String city;
    private String admin_id;
    private String contact_name;
    private String contact_mobile;
    private String ambulance_num;
    private String ambulance_system_num;
    private String pc_num;
    private String pad_num;
    private String create_date;
    private String update_date;
    private String state;
    private String consultation_num;
    private String consultation_duration;
    private String rank;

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(String admin_id) {
        this.admin_id = admin_id;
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

    public String getAmbulance_num() {
        return ambulance_num;
    }

    public void setAmbulance_num(String ambulance_num) {
        this.ambulance_num = ambulance_num;
    }

    public String getAmbulance_system_num() {
        return ambulance_system_num;
    }

    public void setAmbulance_system_num(String ambulance_system_num) {
        this.ambulance_system_num = ambulance_system_num;
    }

    public String getPc_num() {
        return pc_num;
    }

    public void setPc_num(String pc_num) {
        this.pc_num = pc_num;
    }

    public String getPad_num() {
        return pad_num;
    }

    public void setPad_num(String pad_num) {
        this.pad_num = pad_num;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getUpdate_date() {
        return update_date;
    }

    public void setUpdate_date(String update_date) {
        this.update_date = update_date;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getConsultation_num() {
        return consultation_num;
    }

    public void setConsultation_num(String consultation_num) {
        this.consultation_num = consultation_num;
    }

    public String getConsultation_duration() {
        return consultation_duration;
    }

    public void setConsultation_duration(String consultation_duration) {
        this.consultation_duration = consultation_duration;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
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
        // Writes the fields in declaration order, and the Parcel constructor depends on that
        // order. A null field is written as a null string and read back as null, so an unset field
        // survives the round trip unchanged.
        dest.writeString(this.hospital_id);
        dest.writeString(this.hospital_name);
        dest.writeString(this.level);
        dest.writeString(this.city);
        dest.writeString(this.admin_id);
        dest.writeString(this.contact_name);
        dest.writeString(this.contact_mobile);
        dest.writeString(this.ambulance_num);
        dest.writeString(this.ambulance_system_num);
        dest.writeString(this.pc_num);
        dest.writeString(this.pad_num);
        dest.writeString(this.create_date);
        dest.writeString(this.update_date);
        dest.writeString(this.state);
        dest.writeString(this.consultation_num);
        dest.writeString(this.consultation_duration);
        dest.writeString(this.rank);
    }

    /**
     * Kept alongside the Parcel constructor so a bean can still be created empty and filled
     * through setters.
     */
    public PickHospitalBean() {
    }

    protected PickHospitalBean(Parcel in) {
        // Reads in the same order writeToParcel wrote. If level were read before hospital_name,
        // for example, the name text would land in level and the level text in hospital_name.
        this.hospital_id = in.readString();
        this.hospital_name = in.readString();
        this.level = in.readString();
        this.city = in.readString();
        this.admin_id = in.readString();
        this.contact_name = in.readString();
        this.contact_mobile = in.readString();
        this.ambulance_num = in.readString();
        this.ambulance_system_num = in.readString();
        this.pc_num = in.readString();
        this.pad_num = in.readString();
        this.create_date = in.readString();
        this.update_date = in.readString();
        this.state = in.readString();
        this.consultation_num = in.readString();
        this.consultation_duration = in.readString();
        this.rank = in.readString();
    }

    /**
     * Rebuilds beans from a parcel. createFromParcel delegates to the protected Parcel
     * constructor, so the read order lives in one place.
     */
    public static final Creator<PickHospitalBean> CREATOR = new Creator<PickHospitalBean>() {
        @Override
        public PickHospitalBean createFromParcel(Parcel source) {
            return new PickHospitalBean(source);
        }

        @Override
        public PickHospitalBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, to be filled by whoever
            // unparcels the elements.
            return new PickHospitalBean[size];
        }
    };
}
