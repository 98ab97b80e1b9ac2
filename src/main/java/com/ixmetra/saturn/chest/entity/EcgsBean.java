/*
 * Carries one ECG record as three strings: the ECG time, the ECG diagnosis time and the archived
 * image files, with plain getters and setters and no parsing or validation.
 */
package com.ixmetra.saturn.chest.entity;

public class EcgsBean {


    /**
     * ECG_TIME : 22
     * ECG_DIAGNOSE_TIME : ecg诊断时间
     * ECGImageFiles : ecg存档图像
     */

    private String ECG_TIME;
    private String ECG_DIAGNOSE_TIME;
    private String ECGImageFiles;

    /**
     * All three parameters are Strings, so only the argument order decides which field receives
     * which value.
     */
    public EcgsBean(String ECG_TIME, String ECG_DIAGNOSE_TIME, String ECGImageFiles) {
        this.ECG_TIME = ECG_TIME;
        this.ECG_DIAGNOSE_TIME = ECG_DIAGNOSE_TIME;
        this.ECGImageFiles = ECGImageFiles;
    }

    public String getECG_TIME() {
        return ECG_TIME;
    }

    public void setECG_TIME(String ECG_TIME) {
        this.ECG_TIME = ECG_TIME;
    }

    public String getECG_DIAGNOSE_TIME() {
        return ECG_DIAGNOSE_TIME;
    }

    public void setECG_DIAGNOSE_TIME(String ECG_DIAGNOSE_TIME) {
        this.ECG_DIAGNOSE_TIME = ECG_DIAGNOSE_TIME;
    }

    public String getECGImageFiles() {
        return ECGImageFiles;
    }

    public void setECGImageFiles(String ECGImageFiles) {
        this.ECGImageFiles = ECGImageFiles;
    }
}
