/*
 * Holds one medication entry with six string fields named after its JSON keys. Gson-style mapping
 * relies on the field names matching those keys exactly, upper case included, so renaming a field
 * breaks reading and writing of stored arrays.
 */
package com.ixmetra.saturn.dialog;

/**
 * One drug of a record's discharge medication, stored as a JSON array of these.
 */
public class ZgYaoBean {

    private String TYPE;
    private String NAME;
    private String OTHER_DRUG_NAME;
    private String DOSE;
    /**
     * RETE_COUNT and RETE_TIME are kept as raw strings; nothing here parses or checks them.
     */
    private String RETE_COUNT;
    private String RETE_TIME;

    public String getTYPE() {
        return TYPE;
    }

    public void setTYPE(String TYPE) {
        this.TYPE = TYPE;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getOTHER_DRUG_NAME() {
        return OTHER_DRUG_NAME;
    }

    public void setOTHER_DRUG_NAME(String OTHER_DRUG_NAME) {
        this.OTHER_DRUG_NAME = OTHER_DRUG_NAME;
    }

    public String getDOSE() {
        return DOSE;
    }

    public void setDOSE(String DOSE) {
        this.DOSE = DOSE;
    }

    public String getRETE_COUNT() {
        return RETE_COUNT;
    }

    public void setRETE_COUNT(String RETE_COUNT) {
        this.RETE_COUNT = RETE_COUNT;
    }

    public String getRETE_TIME() {
        return RETE_TIME;
    }

    public void setRETE_TIME(String RETE_TIME) {
        this.RETE_TIME = RETE_TIME;
    }
}
