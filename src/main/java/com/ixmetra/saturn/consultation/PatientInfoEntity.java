/*
 * Response wrapper whose payload is a single PatientInfoBean, alongside whatever BaseEntity holds.
 */
package com.ixmetra.saturn.consultation;

import com.ixmetra.saturn.base.BaseEntity;

public class PatientInfoEntity extends BaseEntity {
    private PatientInfoBean data;

    public PatientInfoBean getData() {
        return data;
    }

    public void setData(PatientInfoBean data) {
        this.data = data;
    }

}
