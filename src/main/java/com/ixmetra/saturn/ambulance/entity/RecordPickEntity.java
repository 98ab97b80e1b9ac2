/*
 * Wraps a list of RecordPickBean entries with the status and error fields inherited from
 * BaseEntity.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class RecordPickEntity extends BaseEntity {


    private List<RecordPickBean> data;

    public List<RecordPickBean> getData() {
        return data;
    }

    public void setData(List<RecordPickBean> data) {
        this.data = data;
    }



}
