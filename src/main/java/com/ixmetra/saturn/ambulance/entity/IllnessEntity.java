/*
 * Adds a list of IllnessBean in data to BaseEntity; getData returns the stored list itself, null
 * until set.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class IllnessEntity extends BaseEntity {
    private List<IllnessBean> data;

    public List<IllnessBean> getData() {
        return data;
    }

    public void setData(List<IllnessBean> data) {
        this.data = data;
    }
}
