/*
 * Holds one troponin test record as six strings: sampling time, first report time, sampling
 * method, measured value, unit and status. Each is set through the constructor and can be read or
 * replaced through a getter and setter pair. No field is parsed or validated, so times and the
 * value keep whatever text the caller supplies.
 */
package com.ixmetra.saturn.chest.entity;

public class CtntsBean {
    /**
     * BLOOD_TIME : 肌钙蛋白检测时间
     * REPORT_TIME : 肌钙蛋白初出报告时间
     * TYPE : 抽血方式
     * VALUE : 检测值
     * UNIT : 单位
     * STATUS : 状态
     */

    private String BLOOD_TIME;
    private String REPORT_TIME;
    private String TYPE;
    private String VALUE;
    private String UNIT;
    private String STATUS;

    /**
     * Arguments go in field order, and all six are Strings, so swapping two of them, such as
     * BLOOD_TIME and REPORT_TIME, still compiles and silently mislabels the record.
     */
    public CtntsBean(String BLOOD_TIME, String REPORT_TIME, String TYPE, String VALUE, String UNIT, String STATUS) {
        this.BLOOD_TIME = BLOOD_TIME;
        this.REPORT_TIME = REPORT_TIME;
        this.TYPE = TYPE;
        this.VALUE = VALUE;
        this.UNIT = UNIT;
        this.STATUS = STATUS;
    }

    public String getBLOOD_TIME() {
        return BLOOD_TIME;
    }

    public void setBLOOD_TIME(String BLOOD_TIME) {
        this.BLOOD_TIME = BLOOD_TIME;
    }

    public String getREPORT_TIME() {
        return REPORT_TIME;
    }

    public void setREPORT_TIME(String REPORT_TIME) {
        this.REPORT_TIME = REPORT_TIME;
    }

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getVALUE() {
        return VALUE;
    }

    public void setVALUE(String VALUE) {
        this.VALUE = VALUE;
    }

    public String getUNIT() {
        return UNIT;
    }

    public void setUNIT(String UNIT) {
        this.UNIT = UNIT;
    }

    public String getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(String STATUS) {
        this.STATUS = STATUS;
    }
}
