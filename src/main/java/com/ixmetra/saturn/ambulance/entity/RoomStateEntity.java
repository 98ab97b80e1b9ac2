package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

/**
 * Response of get_groupconsultation_state.
 */
public class RoomStateEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "0" not created, "2" ended; any other value means the consultation is running.
         */
        private String state;
        /**
         * IM id of the ambulance in the consultation; empty when a doctor created it.
         */
        private String ambulance_id;
        /**
         * IM id of the doctor who created the consultation.
         */
        private String create_doctor_id;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAmbulance_id() {
            return ambulance_id;
        }

        public void setAmbulance_id(String ambulance_id) {
            this.ambulance_id = ambulance_id;
        }

        public String getCreate_doctor_id() {
            return create_doctor_id;
        }

        public void setCreate_doctor_id(String create_doctor_id) {
            this.create_doctor_id = create_doctor_id;
        }
    }
}
