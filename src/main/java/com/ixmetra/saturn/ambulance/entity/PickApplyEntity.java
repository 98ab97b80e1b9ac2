/*
 * Adds a list of PickApplyBean in data to BaseEntity; the getter returns the stored list, null
 * until set.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class PickApplyEntity extends BaseEntity {
    private List<PickApplyBean> data;

    public List<PickApplyBean> getData() {
        return data;
    }

    public void setData(List<PickApplyBean> data) {
        this.data = data;
    }

}
