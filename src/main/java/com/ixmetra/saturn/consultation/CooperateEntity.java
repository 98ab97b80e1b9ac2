/*
 * Response body of the consultation-history request: the BaseEntity fields plus the list of
 * CooperateBean records in data.
 */
package com.ixmetra.saturn.consultation;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class CooperateEntity extends BaseEntity {
    private List<CooperateBean> data;

    public List<CooperateBean> getData() {
        return data;
    }

    public void setData(List<CooperateBean> data) {
        this.data = data;
    }
}
