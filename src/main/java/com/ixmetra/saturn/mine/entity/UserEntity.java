package com.ixmetra.saturn.mine.entity;

import com.ixmetra.saturn.base.BaseEntity;

/**
 * Response carrying the user (login, get_user_info, complete_info).
 */
public class UserEntity extends BaseEntity {

    private UserBean data;

    public UserBean getData() {
        return data;
    }

    public void setData(UserBean data) {
        this.data = data;
    }
}
