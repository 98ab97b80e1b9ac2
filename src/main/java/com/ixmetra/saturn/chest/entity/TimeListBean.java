package com.ixmetra.saturn.chest.entity;

import java.util.List;

/**
 * One entry of a case's time line (TimeBean.time_list).
 */
public class TimeListBean {

    /**
     * The time point.
     */
    private String value;
    /**
     * What happened at that time.
     */
    private String desc;
    /**
     * Labels of the intervals ending here; cost_time holds the minutes of each, by index.
     */
    private List<String> alies;
    private List<String> cost_time;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public List<String> getAlies() {
        return alies;
    }

    public void setAlies(List<String> alies) {
        this.alies = alies;
    }

    public List<String> getCost_time() {
        return cost_time;
    }

    public void setCost_time(List<String> cost_time) {
        this.cost_time = cost_time;
    }
}
