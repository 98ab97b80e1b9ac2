package com.ixmetra.saturn.live.entity;

import com.ixmetra.saturn.base.BaseEntity;

/**
 * Response of user/comment: the comment just sent.
 */
public class LiveDiscussSendEntity extends BaseEntity {

    private LiveDiscussBean data;

    public LiveDiscussBean getData() {
        return data;
    }

    public void setData(LiveDiscussBean data) {
        this.data = data;
    }
}
