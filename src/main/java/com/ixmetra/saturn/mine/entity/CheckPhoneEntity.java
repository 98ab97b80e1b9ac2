/*
 * Response wrapper that adds a single CheckPhoneBean under data to BaseEntity.
 */
package com.ixmetra.saturn.mine.entity;

import com.ixmetra.saturn.base.BaseEntity;

public class CheckPhoneEntity extends BaseEntity {
    CheckPhoneBean data;

    public CheckPhoneBean getData() {
        return data;
    }

    public void setData(CheckPhoneBean data) {
        this.data = data;
    }
}
