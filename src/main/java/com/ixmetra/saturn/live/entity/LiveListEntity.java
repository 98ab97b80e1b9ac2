package com.ixmetra.saturn.live.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of get_collection_list: one page of collected meetings.
 */
public class LiveListEntity extends BaseEntity {

    private List<LiveBean> data;
    /**
     * Total number of pages.
     */
    private int pages;

    public List<LiveBean> getData() {
        return data;
    }

    public void setData(List<LiveBean> data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }
}
