package com.ixmetra.saturn.chest.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of Case_Register/get_list: one page of case records.
 */
public class RecordListEntity extends BaseEntity {

    private List<RecordBean> data;

    public List<RecordBean> getData() {
        return data;
    }

    public void setData(List<RecordBean> data) {
        this.data = data;
    }
}
