package com.ixmetra.saturn.live.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of get_schedule_list: one page of schedule items.
 */
public class LiveScheduleEntity extends BaseEntity {

    private List<LiveScheduleBean> data;
    /**
     * Total number of pages.
     */
    private int pages;

    public List<LiveScheduleBean> getData() {
        return data;
    }

    public void setData(List<LiveScheduleBean> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
