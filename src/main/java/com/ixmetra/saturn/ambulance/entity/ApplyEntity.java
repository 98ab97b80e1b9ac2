/*
 * Holds one page of ApplyBean rows together with the total page count.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of get_appointment_by_doctor: one page of applications.
 */
public class ApplyEntity extends BaseEntity {

    /**
     * Rows of this page only. This may be null when the response carries no data.
     */
    private List<ApplyBean> data;
    /**
     * Total number of pages.
     */
    private int pages;

    public List<ApplyBean> getData() {
        return data;
    }

    public void setData(List<ApplyBean> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
