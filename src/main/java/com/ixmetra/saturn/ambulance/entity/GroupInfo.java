package com.ixmetra.saturn.ambulance.entity;

/**
 * Group consultation an ambulance is in (AmbulanceListBean.groupconsultation_info).
 */
public class GroupInfo {

    /**
     * Room number of the group consultation.
     */
    private String consultation_code;
    private int consultation_id;

    public String getConsultation_code() {
        return consultation_code;
    }

    public void setConsultation_code(String consultation_code) {
        this.consultation_code = consultation_code;
    }

    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }
}
