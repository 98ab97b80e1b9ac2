/*
 * Pairs an int consultation id, which defaults to 0, with a server URL string; unlike
 * CreateRoomEntity and the list holders here, it does not extend BaseEntity.
 */
package com.ixmetra.saturn.ambulance.entity;

public class ExtraMessageEntity {

    private int consultation_id;
    private String server_url;


    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }

    public String getServer_url() {
        return server_url;
    }

    public void setServer_url(String server_url) {
        this.server_url = server_url;
    }
}
