/*
 * Carries only the patient's emergency level, kept as the server's string.
 */
package com.ixmetra.saturn.ambulance.entity;

/**
 * Patient summary of an ambulance entry (AmbulanceListBean.patient_info).
 */
public class PatientInfo {

    private String emergency_level;

    public String getEmergency_level() {
        return emergency_level;
    }

    public void setEmergency_level(String emergency_level) {
        this.emergency_level = emergency_level;
    }
}
