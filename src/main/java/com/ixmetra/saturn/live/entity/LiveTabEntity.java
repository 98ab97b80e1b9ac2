/*
 * Nests both lists one level down inside DataBean, while the page count sits beside data at the
 * top level. Readers go through getData before reaching either the meeting list or the banner
 * list.
 */
package com.ixmetra.saturn.live.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of meeting/get_meeting_page: one page of meetings plus the banners.
 */
public class LiveTabEntity extends BaseEntity {

    private DataBean data;
    /**
     * Total number of pages.
     */
    private int pages;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    /**
     * Groups the meeting list and the banner list, which arrive together inside one data object.
     */
    public static class DataBean {

        private List<LiveBean> list;
        private List<AdBean> ad_list;

        public List<LiveBean> getList() {
            return list;
        }

        public void setList(List<LiveBean> list) {
            this.list = list;
        }

        public List<AdBean> getAd_list() {
            return ad_list;
        }

        public void setAd_list(List<AdBean> ad_list) {
            this.ad_list = ad_list;
        }
    }
}
