/*
 * Wraps one RecordBean in the data field on top of BaseEntity.
 */
package com.ixmetra.saturn.chest.entity;

import com.ixmetra.saturn.base.BaseEntity;

public class RecordEntity extends BaseEntity {

    /**
     * Package-private, so code in the same package can also reach it without the getter.
     */
    RecordBean data;

    public RecordBean getData() {
        return data;
    }

    public void setData(RecordBean data) {
        this.data = data;
    }
}
