/*
 * Maps the response returned after registration: the base entity's fields plus a data object that
 * holds the new user's id and token as strings.
 */
package com.ixmetra.saturn.mine.entity;

import com.ixmetra.saturn.base.BaseEntity;

/**
 * Response of user/register.
 */
public class RegisterEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both fields stay null until they are set, so a caller must check them before using the id or
     * the token.
     */
    public static class DataBean {

        private String user_id;
        private String token;

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
