/*
 * Holds the history rows directly in data, which may be null or empty.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of get_consulation_list.
 */
public class RecodeEntity extends BaseEntity {

    private List<RecodeBean> data;

    public List<RecodeBean> getData() {
        return data;
    }

    public void setData(List<RecodeBean> data) {
        this.data = data;
    }
}
