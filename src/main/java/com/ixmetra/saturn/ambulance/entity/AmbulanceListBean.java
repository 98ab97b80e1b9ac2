/*
 * Holds one record from the ambulance list: location, plate number, account and login details,
 * nested group-consultation, patient and emergency objects, and lists of devices and disease
 * types. Almost every value is a String with a plain getter and setter, so callers parse or
 * compare values themselves. Two members compute a result instead: the plate number chosen by app
 * language, and isArGlasses, which is derived from login_account.
 */
package com.ixmetra.saturn.ambulance.entity;

import android.content.Context;
import android.text.TextUtils;

import com.ixmetra.saturn.util.LanguageUtil;

import java.util.List;

public class AmbulanceListBean {

    /**
     * Coordinates are kept as strings, so callers must parse them and handle null or malformed
     * text.
     */
    private String longitude;
    private String address;
    private String latitude;
    /**
     * Paired with license_plate_number_en; getLicense_plate_numberByLanguage picks one of the two.
     */
    private String license_plate_number;
    private String license_plate_number_en;
    private String code;
    /**
     * Nested objects and lists have no default and stay null until set.
     */
    private GroupInfo groupconsultation_info;
    private PatientInfo patient_info;
    private String ambulance_id;
    private String professional;
    private String avatar;
    /**
     * Times, counters and flags below are raw strings; no field here converts them to dates,
     * numbers or booleans.
     */
    private String last_login_time;
    private String sex;
    private String user_type;
    private String room_name;
    private String im_account;
    private String hospital_name;
    private String pad_login_state;
    private String name;
    private String im_token;
    private String pc_login_state;
    private String hospital_id;
    private String login_account;
    private String create_date;
    private String token;
    private String audit_state;
    private String is_deleted;
    private String mobile;
    /**
     * Stored as given; getAmbulancedevice returns this same reference, so changes made through it
     * show in the bean.
     */
    private List<AmbulanceDeviceBean> ambulancedevice;
    private List<IllnessBean> disease_type_list;

    private String modify_date;
    private String state;
    private String is_admin;
    private String doctor_id;
    private String login_state;
    private String login_timestamp;
    private String project_id;
    private String login_fail_times;
    /**
     * Written only by setArGlasses; isArGlasses does not read it.
     */
    private boolean isArGlasses;
    private EmergencyBean emergency;

    public String getAmbulance_id() {
        return ambulance_id;
    }

    public void setAmbulance_id(String ambulance_id) {
        this.ambulance_id = ambulance_id;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    /**
     * Passes the context with both plate values to LanguageUtil, which chooses one by the app
     * language; any fallback when a value is empty is decided there.
     */
    public String getLicense_plate_numberByLanguage(Context context) {
        return LanguageUtil.getStringByLanguage(context, license_plate_number, license_plate_number_en);
    }

    public String getLicense_plate_number() {
        return license_plate_number;
    }

    public void setLicense_plate_number(String license_plate_number) {
        this.license_plate_number = license_plate_number;
    }

    public String getLicense_plate_number_en() {
        return license_plate_number_en;
    }

    public void setLicense_plate_number_en(String license_plate_number_en) {
        this.license_plate_number_en = license_plate_number_en;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set.
     */
    public List<AmbulanceDeviceBean> getAmbulancedevice() {
        return ambulancedevice;
    }

    public void setAmbulancedevice(List<AmbulanceDeviceBean> ambulancedevice) {
        this.ambulancedevice = ambulancedevice;
    }

    /**
     * Like getAmbulancedevice, this returns the stored reference or null.
     */
    public List<IllnessBean> getDisease_type_list() {
        return disease_type_list;
    }

    public void setDisease_type_list(List<IllnessBean> disease_type_list) {
        this.disease_type_list = disease_type_list;
    }

    public GroupInfo getGroupconsultation_info() {
        return groupconsultation_info;
    }

    public void setGroupconsultation_info(GroupInfo groupconsultation_info) {
        this.groupconsultation_info = groupconsultation_info;
    }

    /**
     * Computed on each call from login_account: null or "" gives false, and any other value, such
     * as "ab", gives true. The flag set through setArGlasses has no effect on the result.
     */
    public boolean isArGlasses() {
        return !TextUtils.isEmpty(login_account);
    }

    /**
     * Only stores the flag; it does not change login_account, so it cannot change what isArGlasses
     * returns.
     */
    public void setArGlasses(boolean arGlasses) {
        isArGlasses = arGlasses;
    }

    public PatientInfo getPatient_info() {
        return patient_info;
    }

    public void setPatient_info(PatientInfo patient_info) {
        this.patient_info = patient_info;
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin_account() {
        return login_account;
    }

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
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

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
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

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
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

    public String getPc_login_state() {
        return pc_login_state;
    }

    public void setPc_login_state(String pc_login_state) {
        this.pc_login_state = pc_login_state;
    }

    public String getPad_login_state() {
        return pad_login_state;
    }

    public void setPad_login_state(String pad_login_state) {
        this.pad_login_state = pad_login_state;
    }

    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getLogin_state() {
        return login_state;
    }

    public void setLogin_state(String login_state) {
        this.login_state = login_state;
    }

    public String getLogin_timestamp() {
        return login_timestamp;
    }

    public void setLogin_timestamp(String login_timestamp) {
        this.login_timestamp = login_timestamp;
    }

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    public String getLogin_fail_times() {
        return login_fail_times;
    }

    public void setLogin_fail_times(String login_fail_times) {
        this.login_fail_times = login_fail_times;
    }

    /**
     * Returns the nested emergency object, or null if it was never set.
     */
    public EmergencyBean getEmergency() {
        return emergency;
    }

    public void setEmergency(EmergencyBean emergency) {
        this.emergency = emergency;
    }
}
