/*
 * Wraps one PicUploadBean in the data field on top of BaseEntity, with a plain getter and setter.
 */
package com.ixmetra.saturn.chest.entity;

import com.ixmetra.saturn.base.BaseEntity;

public class PicUploadEntity extends BaseEntity {

    private PicUploadBean data;

    public PicUploadBean getData() {
        return data;
    }

    public void setData(PicUploadBean data) {
        this.data = data;
    }
}
