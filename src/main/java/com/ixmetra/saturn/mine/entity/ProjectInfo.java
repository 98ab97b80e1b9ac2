/*
 * Holds the user's project settings and carries them across a Parcel. writeToParcel writes the
 * nine fields in a fixed order, the protected Parcel constructor reads them back in that same
 * order, and CREATOR is the entry point Android uses to rebuild single instances or arrays. The
 * getters and setters are plain field access with no checks.
 */
package com.ixmetra.saturn.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Project settings of the user (UserBean.projet_info). Parcelable, since UserBean carries it
 * in its parcel.
 */
public class ProjectInfo implements Parcelable {

    /**
     * Platform name.
     */
    private String title;
    private String title_english;
    /**
     * App name.
     */
    private String system_name;
    private String system_name_english;
    /**
     * Most members a consultation may have.
     */
    private int max_group_num;
    private String project_sence;
    /**
     * Kept as an int and written with writeInt, unlike the two flags below, which are booleans
     * sent as bytes.
     */
    private int is_show_logo;
    /**
     * The project has surgery consultations.
     */
    private boolean is_operation;
    /**
     * The project has image (DICOM) consultations.
     */
    private boolean is_dicom;

    /**
     * Builds an empty instance to be filled through the setters; this is separate from the Parcel
     * constructor that CREATOR uses.
     */
    public ProjectInfo() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle_english() {
        return title_english;
    }

    public void setTitle_english(String title_english) {
        this.title_english = title_english;
    }

    public String getSystem_name() {
        return system_name;
    }

    public void setSystem_name(String system_name) {
        this.system_name = system_name;
    }

    public String getSystem_name_english() {
        return system_name_english;
    }

    public void setSystem_name_english(String system_name_english) {
        this.system_name_english = system_name_english;
    }

    public int getMax_group_num() {
        return max_group_num;
    }

    public void setMax_group_num(int max_group_num) {
        this.max_group_num = max_group_num;
    }

    public String getProject_sence() {
        return project_sence;
    }

    public void setProject_sence(String project_sence) {
        this.project_sence = project_sence;
    }

    public int getIs_show_logo() {
        return is_show_logo;
    }

    public void setIs_show_logo(int is_show_logo) {
        this.is_show_logo = is_show_logo;
    }

    public boolean isIs_operation() {
        return is_operation;
    }

    public void setIs_operation(boolean is_operation) {
        this.is_operation = is_operation;
    }

    public boolean isIs_dicom() {
        return is_dicom;
    }

    public void setIs_dicom(boolean is_dicom) {
        this.is_dicom = is_dicom;
    }

    @Override
    public int describeContents() {
        // No field holds a file descriptor, so no special contents flag is reported.
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor, field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.title_english);
        dest.writeString(this.system_name);
        dest.writeString(this.system_name_english);
        dest.writeInt(this.max_group_num);
        dest.writeString(this.project_sence);
        dest.writeInt(this.is_show_logo);
        // Each boolean goes into the parcel as one byte, 1 for true and 0 for false; the
        // constructor turns any non-zero byte back into true.
        dest.writeByte(this.is_operation ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_dicom ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. A Parcel stores no field
     * names, so swapping two reads of the same type would put values into the wrong fields, and
     * swapping reads of different types would misalign every read after it.
     */
    protected ProjectInfo(Parcel in) {
        this.title = in.readString();
        this.title_english = in.readString();
        this.system_name = in.readString();
        this.system_name_english = in.readString();
        this.max_group_num = in.readInt();
        this.project_sence = in.readString();
        this.is_show_logo = in.readInt();
        this.is_operation = in.readByte() != 0;
        this.is_dicom = in.readByte() != 0;
    }

    /**
     * Android looks for a public static field named CREATOR to rebuild a ProjectInfo from a
     * Parcel, so both the name and the modifiers are required.
     */
    public static final Creator<ProjectInfo> CREATOR = new Creator<ProjectInfo>() {
        @Override
        public ProjectInfo createFromParcel(Parcel source) {
            return new ProjectInfo(source);
        }

        @Override
        public ProjectInfo[] newArray(int size) {
            return new ProjectInfo[size];
        }
    };
}
