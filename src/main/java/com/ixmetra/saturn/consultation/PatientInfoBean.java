/*
 * Holds a consultation's patient as plain string fields, ids and codes included. isWithoutOrder is
 * the one derived check: it tells from appointment_id whether an appointment exists.
 */
package com.ixmetra.saturn.consultation;

import android.text.TextUtils;

/**
 * Patient of a consultation (get_appointment_by_consultation_id and
 * get_patient_by_consultation_id).
 */
public class PatientInfoBean {

    /**
     * Every id arrives as a string. Of them, only appointment_id is read by isWithoutOrder.
     */
    private String id;
    private String patient_id;
    private String appointment_id;
    private String application_id;
    /**
     * "1" for a patient record, otherwise a registered patient.
     */
    private String type;
    private String name;
    /**
     * "1" man, "2" woman.
     */
    private String sex;
    /**
     * age, year and month are kept as given; nothing in this class computes one from the others.
     */
    private String age;
    private String year;
    private String month;
    private String dicom_url;
    /**
     * "1" when the patient was received.
     */
    private String is_reception;

    /**
     * True when the consultation has no appointment: appointment_id is empty or "0".
     */
    public boolean isWithoutOrder() {
        // Worked cases: null or "" gives true through TextUtils.isEmpty, "0" gives true, and "12"
        // gives false. The "0".equals form stays false, with no exception, when appointment_id is
        // null.
        return TextUtils.isEmpty(appointment_id) || "0".equals(appointment_id);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPatient_id() {
        return patient_id;
    }

    public void setPatient_id(String patient_id) {
        this.patient_id = patient_id;
    }

    public String getAppointment_id() {
        return appointment_id;
    }

    public void setAppointment_id(String appointment_id) {
        this.appointment_id = appointment_id;
    }

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getDicom_url() {
        return dicom_url;
    }

    public void setDicom_url(String dicom_url) {
        this.dicom_url = dicom_url;
    }

    /**
     * Returns the raw string. This class offers no boolean form of it, so a caller has to compare
     * it with "1" itself.
     */
    public String getIs_reception() {
        return is_reception;
    }

    public void setIs_reception(String is_reception) {
        this.is_reception = is_reception;
    }
}
