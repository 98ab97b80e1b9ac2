package com.ixmetra.saturn.live.entity;

import com.ixmetra.saturn.base.BaseEntity;

/**
 * Response of get_groupconsultation_state, as read by the old main screen.
 */
public class RoomStateEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * "0" not created, "2" ended; any other value means the consultation is running.
         */
        private String state;
        /**
         * IM id of the one who created the consultation.
         */
        private String create_im_id;

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getCreate_im_id() {
            return create_im_id;
        }

        public void setCreate_im_id(String create_im_id) {
            this.create_im_id = create_im_id;
        }
    }
}
