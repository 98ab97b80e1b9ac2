/*
 * Response wrapper that adds two lists to the success and error fields of BaseEntity: ambulance
 * records in data and AR glasses records in ar_data. Neither list has a default, so each stays
 * null until set.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class AmbulanceListEntity extends BaseEntity{
    private List<AmbulanceListBean> data;
    private List<ArGlassesBean> ar_data;

    public List<AmbulanceListBean> getData() {
        return data;
    }

    public void setData(List<AmbulanceListBean> data) {
        this.data = data;
    }

    public List<ArGlassesBean> getAr_data() {
        return ar_data;
    }

    public void setAr_data(List<ArGlassesBean> ar_data) {
        this.ar_data = ar_data;
    }

}
