/*
 * Wraps a list of PickHospitalBean records together with the status and error fields inherited
 * from BaseEntity.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class PickHospitalEntity extends BaseEntity {


    private List<PickHospitalBean> data;

    public List<PickHospitalBean> getData() {
        return data;
    }

    public void setData(List<PickHospitalBean> data) {
        this.data = data;
    }



}
