/*
 * Response wrapper that adds a single ImageCodeBean under data to BaseEntity.
 */
package com.ixmetra.saturn.mine.entity;

import com.ixmetra.saturn.base.BaseEntity;

public class ImageCodeEntity extends BaseEntity {
    ImageCodeBean data;

    public ImageCodeBean getData() {
        return data;
    }

    public void setData(ImageCodeBean data) {
        this.data = data;
    }
}
