/*
 * The centres sit under data.pc_list, so callers go through getData().getPc_list(), and either
 * step may be null.
 */
package com.ixmetra.saturn.ambulance.entity;

import com.ixmetra.saturn.base.BaseEntity;

import java.util.List;

/**
 * Response of get_pcdevice_list: the command centres to pick from.
 */
public class PickManagementEntity extends BaseEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing PickManagementEntity instance.
     */
    public static class DataBean {

        private List<PickManagementBean> pc_list;

        public List<PickManagementBean> getPc_list() {
            return pc_list;
        }

        public void setPc_list(List<PickManagementBean> pc_list) {
            this.pc_list = pc_list;
        }
    }
}
