/*
 * Response body that adds a list of CenterBean under data to whatever BaseEntity carries.
 */
package com.ixmetra.saturn.mine.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class CenterEntity extends BaseEntity {
    private List<CenterBean> data;

    public List<CenterBean> getData() {
        return data;
    }

    public void setData(List<CenterBean> data) {
        this.data = data;
    }
}
