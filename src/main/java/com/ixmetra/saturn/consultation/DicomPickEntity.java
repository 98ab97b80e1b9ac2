/*
 * Response body of the DICOM list request: the BaseEntity fields plus the DicomBean list in data.
 */
package com.ixmetra.saturn.consultation;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

public class DicomPickEntity extends BaseEntity {
    List<DicomBean> data;

    public List<DicomBean> getData() {
        return data;
    }

    public void setData(List<DicomBean> data) {
        this.data = data;
    }
}
