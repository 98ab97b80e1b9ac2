/*
 * Adds a single CreateRoomBean in data to BaseEntity; getData returns null until setData runs.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

public class CreateRoomEntity extends BaseEntity {
    private CreateRoomBean data;

    public CreateRoomBean getData() {
        return data;
    }

    public void setData(CreateRoomBean data) {
        this.data = data;
    }
}
