/*
 * Adds a list of EmergencyBean in data to BaseEntity; the list is returned as stored and is null
 * until set.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * 急救人码
 */

public class EmergencyEntity extends BaseEntity{

    private List<EmergencyBean> data;

    public List<EmergencyBean> getData() {
        return data;
    }

    public void setData(List<EmergencyBean> data) {
        this.data = data;
    }
}
