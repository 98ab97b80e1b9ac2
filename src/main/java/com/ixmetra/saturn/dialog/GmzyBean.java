/*
 * Holds fourteen text values for one record, each in a private String field with a plain getter
 * and setter. Nothing is checked, converted or derived, so every value goes in and comes out
 * exactly as given, and null is allowed everywhere. Fields start as null until a setter or some
 * field-based mapper fills them.
 */
package com.ixmetra.saturn.dialog;

/**
 * The fields keep their exact uppercase spellings, and the accessor names copy them, so renaming a
 * field changes any name-based mapping of this class.
 */
public class GmzyBean {

    /**
     * There are no constructors or defaults, so a fresh instance reports null for every value.
     */
    private String POSITION;
    private String NARROW_LEVEL;
    private String PREOPERATIVE_TIMI_LEVEL;
    private String BRACKET_THROMBUS;
    private String BRANCHING_SICK;
    private String CTO;
    private String CA_SICK;
    private String CRIMINAL_SICK;
    private String PCI;
    private String INTRAOPERATIVE_HANDLE;
    /**
     * Values that read like times or counts are still stored as String, so no parsing or range
     * check happens here; any conversion is up to the code that reads them.
     */
    private String BALLOON_EXPANSION_TIME;
    private String TIMI;
    private String BRACKET_NUM;
    private String BRAKET_TYPE;

    public String getPOSITION() {
        return POSITION;
    }

    public void setPOSITION(String POSITION) {
        this.POSITION = POSITION;
    }

    public String getNARROW_LEVEL() {
        return NARROW_LEVEL;
    }

    public void setNARROW_LEVEL(String NARROW_LEVEL) {
        this.NARROW_LEVEL = NARROW_LEVEL;
    }

    public String getPREOPERATIVE_TIMI_LEVEL() {
        return PREOPERATIVE_TIMI_LEVEL;
    }

    public void setPREOPERATIVE_TIMI_LEVEL(String PREOPERATIVE_TIMI_LEVEL) {
        this.PREOPERATIVE_TIMI_LEVEL = PREOPERATIVE_TIMI_LEVEL;
    }

    public String getBRACKET_THROMBUS() {
        return BRACKET_THROMBUS;
    }

    public void setBRACKET_THROMBUS(String BRACKET_THROMBUS) {
        this.BRACKET_THROMBUS = BRACKET_THROMBUS;
    }

    public String getBRANCHING_SICK() {
        return BRANCHING_SICK;
    }

    public void setBRANCHING_SICK(String BRANCHING_SICK) {
        this.BRANCHING_SICK = BRANCHING_SICK;
    }

    public String getCTO() {
        return CTO;
    }

    public void setCTO(String CTO) {
        this.CTO = CTO;
    }

    public String getCA_SICK() {
        return CA_SICK;
    }

    public void setCA_SICK(String CA_SICK) {
        this.CA_SICK = CA_SICK;
    }

    public String getCRIMINAL_SICK() {
        return CRIMINAL_SICK;
    }

    public void setCRIMINAL_SICK(String CRIMINAL_SICK) {
        this.CRIMINAL_SICK = CRIMINAL_SICK;
    }

    public String getPCI() {
        return PCI;
    }

    public void setPCI(String PCI) {
        this.PCI = PCI;
    }

    public String getINTRAOPERATIVE_HANDLE() {
        return INTRAOPERATIVE_HANDLE;
    }

    public void setINTRAOPERATIVE_HANDLE(String INTRAOPERATIVE_HANDLE) {
        this.INTRAOPERATIVE_HANDLE = INTRAOPERATIVE_HANDLE;
    }

    public String getBALLOON_EXPANSION_TIME() {
        return BALLOON_EXPANSION_TIME;
    }

    public void setBALLOON_EXPANSION_TIME(String BALLOON_EXPANSION_TIME) {
        this.BALLOON_EXPANSION_TIME = BALLOON_EXPANSION_TIME;
    }

    public String getTIMI() {
        return TIMI;
    }

    public void setTIMI(String TIMI) {
        this.TIMI = TIMI;
    }

    public String getBRACKET_NUM() {
        return BRACKET_NUM;
    }

    public void setBRACKET_NUM(String BRACKET_NUM) {
        this.BRACKET_NUM = BRACKET_NUM;
    }

    public String getBRAKET_TYPE() {
        return BRAKET_TYPE;
    }

    public void setBRAKET_TYPE(String BRAKET_TYPE) {
        this.BRAKET_TYPE = BRAKET_TYPE;
    }
}
