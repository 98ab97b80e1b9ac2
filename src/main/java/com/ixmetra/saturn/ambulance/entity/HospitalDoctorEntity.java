/*
 * The doctor list sits one level down, under data.doctor_list, so callers read
 * getData().getDoctor_list(), and either step may be null.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of get_hospital_doctor_list.
 */
public class HospitalDoctorEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing HospitalDoctorEntity instance.
     */
    public static class DataBean {

        private List<HospitalDoctorBean> doctor_list;

        public List<HospitalDoctorBean> getDoctor_list() {
            return doctor_list;
        }

        public void setDoctor_list(List<HospitalDoctorBean> doctor_list) {
            this.doctor_list = doctor_list;
        }
    }
}
