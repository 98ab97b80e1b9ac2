/*
 * Wraps a list of CenterConsultationBean records in data on top of BaseEntity; data is
 * package-private and stays null until set.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class CenterConsultationEntity extends BaseEntity {
    List<CenterConsultationBean> data;

    public List<CenterConsultationBean> getData() {
        return data;
    }

    public void setData(List<CenterConsultationBean> data) {
        this.data = data;
    }
}
