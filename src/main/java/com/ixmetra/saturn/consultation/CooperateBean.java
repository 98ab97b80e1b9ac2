package com.ixmetra.saturn.consultation;

/**
 * One consultation of the history list (CooperateEntity.data).
 */
public class CooperateBean {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
