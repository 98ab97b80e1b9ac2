/*
 * Wraps one TimeBean in the data field on top of BaseEntity, with a plain getter and setter.
 */
package com.ixmetra.saturn.chest.entity;

import com.ixmetra.saturn.base.BaseEntity;

public class TimeEntity extends BaseEntity {

    private TimeBean data;

    public TimeBean getData() {
        return data;
    }

    public void setData(TimeBean data) {
        this.data = data;
    }
}
