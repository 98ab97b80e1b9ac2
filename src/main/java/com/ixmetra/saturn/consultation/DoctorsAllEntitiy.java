/*
 * A plain data holder for a response that inherits from BaseEntity and adds one data payload. That
 * payload groups a single device record with a list of doctor records, and each record type is a
 * static nested class of string fields. None of these classes contains logic: every getter returns
 * the stored reference as is, and every setter replaces it.
 */
package com.ixmetra.saturn.consultation;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Only the data field is declared here. Every other member comes from BaseEntity.
 */
public class DoctorsAllEntitiy extends BaseEntity {

    /**
     * Null until setData is called, so getData().getDoctors() throws if no payload was ever set.
     */
    private DoctorsAllBean data;

    public DoctorsAllBean getData() {
        return data;
    }

    public void setData(DoctorsAllBean data) {
        this.data = data;
    }

    /**
     * Static, so it can be created with new DoctorsAllEntitiy.DoctorsAllBean() without an
     * enclosing DoctorsAllEntitiy instance.
     */
    public static class DoctorsAllBean {

        /**
         * Holds a single device record, not a list, alongside the doctor list.
         */
        private PcdeviceBean pcdevice;
        /**
         * Null until set, not an empty list, so callers iterating it need a null check. getDoctors
         * hands back this same list object, so changes a caller makes to it are visible through
         * this bean.
         */
        private List<DoctorsBean> doctors;

        public PcdeviceBean getPcdevice() {
            return pcdevice;
        }

        public void setPcdevice(PcdeviceBean pcdevice) {
            this.pcdevice = pcdevice;
        }

        public List<DoctorsBean> getDoctors() {
            return doctors;
        }

        public void setDoctors(List<DoctorsBean> doctors) {
            this.doctors = doctors;
        }

        /**
         * One entry of the doctors list. It is a lighter record than DoctorBean, with lower-case
         * field names and only ten string fields.
         */
        public static class DoctorsBean {

            private String doctor_id;
            private String name;
            private String hospital_id;
            private String hospital_name;
            private String im_account;
            private String room_name;
            /**
             * The state fields here are strings, not booleans or enums. Callers compare them as
             * text, and null is possible when a value was never set.
             */
            private String login_state;
            private String state;
            private String show_state;
            /**
             * Kept as a separate field from show_state. Neither setter touches the other, so the
             * two can hold unrelated values.
             */
            private String show_state_n;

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

            public String getIm_account() {
                return im_account;
            }

            public void setIm_account(String im_account) {
                this.im_account = im_account;
            }

            public String getRoom_name() {
                return room_name;
            }

            public void setRoom_name(String room_name) {
                this.room_name = room_name;
            }

            public String getLogin_state() {
                return login_state;
            }

            public void setLogin_state(String login_state) {
                this.login_state = login_state;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getShow_state() {
                return show_state;
            }

            public void setShow_state(String show_state) {
                this.show_state = show_state;
            }

            public String getShow_state_n() {
                return show_state_n;
            }

            public void setShow_state_n(String show_state_n) {
                this.show_state_n = show_state_n;
            }


        }

        /**
         * Shares hospital_id, hospital_name, im_account, name, login_state, show_state and
         * show_state_n with DoctorsBean. It adds pc_id, center_name, is_online and call_state, and
         * has no doctor_id or room_name.
         */
        public static class PcdeviceBean {

            private String pc_id;
            private String hospital_id;
            private String hospital_name;
            private String im_account;
            private String center_name;
            /**
             * Like the other flags in these beans, is_online is stored as a string, so a value
             * such as "1" or "true" must be matched as text by the caller.
             */
            private String is_online;
            private String call_state;
            private String name;
            private String login_state;
            private String show_state;
            private String show_state_n;

            public String getPc_id() {
                return pc_id;
            }

            public void setPc_id(String pc_id) {
                this.pc_id = pc_id;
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

            public String getIm_account() {
                return im_account;
            }

            public void setIm_account(String im_account) {
                this.im_account = im_account;
            }

            public String getCenter_name() {
                return center_name;
            }

            public void setCenter_name(String center_name) {
                this.center_name = center_name;
            }

            public String getIs_online() {
                return is_online;
            }

            public void setIs_online(String is_online) {
                this.is_online = is_online;
            }

            public String getCall_state() {
                return call_state;
            }

            public void setCall_state(String call_state) {
                this.call_state = call_state;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getLogin_state() {
                return login_state;
            }

            public void setLogin_state(String login_state) {
                this.login_state = login_state;
            }

            public String getShow_state() {
                return show_state;
            }

            public void setShow_state(String show_state) {
                this.show_state = show_state;
            }

            public String getShow_state_n() {
                return show_state_n;
            }

            public void setShow_state_n(String show_state_n) {
                this.show_state_n = show_state_n;
            }
        }
    }


}
