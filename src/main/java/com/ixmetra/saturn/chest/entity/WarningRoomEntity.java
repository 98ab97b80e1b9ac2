/*
 * Wraps a list of WarningRoomBean items in the data field on top of BaseEntity; the getter returns
 * the same list reference that the setter stored.
 */
package com.ixmetra.saturn.chest.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class WarningRoomEntity extends BaseEntity {

    private List<WarningRoomBean> data;

    public List<WarningRoomBean> getData() {
        return data;
    }

    public void setData(List<WarningRoomBean> data) {
        this.data = data;
    }
}
