/*
 * Holds a doctor's id, name and im_account as strings. It is either filled field by field through
 * the no-argument constructor and setters, or built with all three values at once.
 */
package com.ixmetra.saturn.ambulance.entity;

/**
 * Doctor of a hospital, as listed by get_hospital_doctor_list.
 */
public class HospitalDoctorBean {

    private String doctor_id;
    private String name;
    private String im_account;

    public HospitalDoctorBean() {
    }

    /**
     * Builds an entry by hand. The arguments are taken in the order doctor_id, name, im_account.
     */
    public HospitalDoctorBean(String doctor_id, String name, String im_account) {
        this.doctor_id = doctor_id;
        this.name = name;
        this.im_account = im_account;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }
}
