/*
 * Carries one consultation id as an int, which reads 0 when never set, unlike the String ids in
 * ApplyBean.
 */
package com.ixmetra.saturn.ambulance.entity;

public class CreateRoomBean {
    private int consultation_id;

    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }
}
