/*
 * Holds one history row. Every field is the server's string, including the id, the date and the
 * duration, so any parsing, comparison or formatting is left to the caller.
 */
package com.ixmetra.saturn.ambulance.entity;

/**
 * One row of the consultation history (get_consulation_list).
 */
public class RecodeBean {

    /**
     * Kept as a String here, whereas GroupInfo.consultation_id is an int, so comparing the two
     * needs a conversion.
     */
    private String consultation_id;
    /**
     * "1" for an image (DICOM) consultation, otherwise a surgery consultation.
     */
    private String is_dicom;
    private String begin_date;
    private String doctor_name;
    /**
     * Patient name.
     */
    private String name;
    private String duration;

    public String getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(String consultation_id) {
        this.consultation_id = consultation_id;
    }

    public String getIs_dicom() {
        return is_dicom;
    }

    public void setIs_dicom(String is_dicom) {
        this.is_dicom = is_dicom;
    }

    public String getBegin_date() {
        return begin_date;
    }

    public void setBegin_date(String begin_date) {
        this.begin_date = begin_date;
    }

    public String getDoctor_name() {
        return doctor_name;
    }

    public void setDoctor_name(String doctor_name) {
        this.doctor_name = doctor_name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }
}
