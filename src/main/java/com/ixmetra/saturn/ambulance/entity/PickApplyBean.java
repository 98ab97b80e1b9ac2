/*
 * Holds one application's patient and contact details as String fields with plain accessors.
 * getPatient_sexString is the only method that interprets a value, turning the sex code into a
 * Chinese word.
 */
package com.ixmetra.saturn.ambulance.entity;

/**
 * 申请标注信息（发起会诊部分）
 */
public class PickApplyBean {
    private String application_id;//申请标注编号
    /**
     * urgency stays raw text. No method here interprets it, so callers compare strings.
     */
    private String urgency;//紧急程度，0（普通），1（紧急）
    private String case_number;//病历号
    private String hospital;//预约设备编号
    private String contacts;//联系人
    private String patient_name;//患者姓名
    private String patient_sex;//（保留程序逻辑0：女  1：男）
    private String patient_age;//年龄

    public String getApplication_id() {
        return application_id;
    }

    public void setApplication_id(String application_id) {
        this.application_id = application_id;
    }

    public String getUrgency() {
        return urgency;
    }

    public void setUrgency(String urgency) {
        this.urgency = urgency;
    }

    public String getCase_number() {
        return case_number;
    }

    public void setCase_number(String case_number) {
        this.case_number = case_number;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getContacts() {
        return contacts;
    }

    public void setContacts(String contacts) {
        this.contacts = contacts;
    }

    public String getPatient_name() {
        return patient_name;
    }

    public void setPatient_name(String patient_name) {
        this.patient_name = patient_name;
    }

    public String getPatient_sex() {
        return patient_sex;
    }
    /**
     * Returns "男" only when patient_sex is exactly "1". Every other value, such as "0", null,
     * empty or "2", returns "女", so an unset sex displays as female. Using "1".equals keeps a null
     * field from throwing.
     */
    public String getPatient_sexString() {
        if("1".equals(patient_sex)){
            return "男";
        }else {
            return "女";
        }
    }
    public void setPatient_sex(String patient_sex) {
        this.patient_sex = patient_sex;
    }

    public String getPatient_age() {
        return patient_age;
    }

    public void setPatient_age(String patient_age) {
        this.patient_age = patient_age;
    }
}
