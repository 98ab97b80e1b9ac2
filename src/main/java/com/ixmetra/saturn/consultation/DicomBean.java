/*
 * Holds six string fields describing one DICOM file, each with a getter and setter. writeToParcel
 * and the Parcel constructor move the fields in one fixed order, and CREATOR is the entry point
 * Android uses to rebuild the object from a Parcel.
 */
package com.ixmetra.saturn.consultation;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * DICOM file of a consultation. Parsed by Gson (get_appointment_dicom and consultation
 * messages) and passed between screens as a Parcelable.
 */
public class DicomBean implements Parcelable {

    private String dicom_file_id;
    private String name;
    private String dicom_type;
    private String dicom_url;
    /**
     * IM id of the one who shares this file in the consultation.
     */
    private String host;
    private String host_name;

    /**
     * The public no-argument constructor lets a parser create an empty object and then fill in its
     * fields.
     */
    public DicomBean() {
    }

    public String getDicom_file_id() {
        return dicom_file_id;
    }

    public void setDicom_file_id(String dicom_file_id) {
        this.dicom_file_id = dicom_file_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDicom_type() {
        return dicom_type;
    }

    public void setDicom_type(String dicom_type) {
        this.dicom_type = dicom_type;
    }

    public String getDicom_url() {
        return dicom_url;
    }

    public void setDicom_url(String dicom_url) {
        this.dicom_url = dicom_url;
    }

    public String getHost() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getHost_name() {
        return host_name;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor, field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings are written in declaration order: id, name, type, url, host, host name. Adding a
        // field means adding it at the same position in the constructor below, or every later
        // value shifts.
        dest.writeString(this.dicom_file_id);
        dest.writeString(this.name);
        dest.writeString(this.dicom_type);
        dest.writeString(this.dicom_url);
        dest.writeString(this.host);
        dest.writeString(this.host_name);
    }

    /**
     * Reads the six strings back in exactly the order writeToParcel wrote them. Null strings come
     * back as null.
     */
    protected DicomBean(Parcel in) {
        this.dicom_file_id = in.readString();
        this.name = in.readString();
        this.dicom_type = in.readString();
        this.dicom_url = in.readString();
        this.host = in.readString();
        this.host_name = in.readString();
    }

    /**
     * Android finds this static CREATOR field by name when unparceling. newArray supplies typed
     * arrays for lists of DicomBeans.
     */
    public static final Creator<DicomBean> CREATOR = new Creator<DicomBean>() {
        @Override
        public DicomBean createFromParcel(Parcel source) {
            return new DicomBean(source);
        }

        @Override
        public DicomBean[] newArray(int size) {
            return new DicomBean[size];
        }
    };
}
