/*
 * Adds a data list of comments to what BaseEntity carries; getData returns the list as parsed.
 */
package com.ixmetra.saturn.live.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of get_comment_list_pre.
 */
public class LiveDiscussEntity extends BaseEntity {

    private List<LiveDiscussBean> data;

    public List<LiveDiscussBean> getData() {
        return data;
    }

    public void setData(List<LiveDiscussBean> data) {
        this.data = data;
    }
}
