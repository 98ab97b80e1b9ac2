package com.ixmetra.saturn.mine.entity;

import com.ixmetra.saturn.base.BaseEntity;

/**
 * Response of paddevice/get_last_login_info: the device the account last logged in on.
 */
public class LastLoginInfoEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private LastLoginInfoBean last_login_info;

        public LastLoginInfoBean getLast_login_info() {
            return last_login_info;
        }

        public void setLast_login_info(LastLoginInfoBean last_login_info) {
            this.last_login_info = last_login_info;
        }
    }

    public static class LastLoginInfoBean {

        /**
         * Device id (IMEI) of the last login; compared with this device's.
         */
        private String device_number;

        public String getDevice_number() {
            return device_number;
        }

        public void setDevice_number(String device_number) {
            this.device_number = device_number;
        }
    }
}
