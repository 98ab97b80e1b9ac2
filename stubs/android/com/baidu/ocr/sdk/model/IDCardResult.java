// Stand-in for the Baidu OCR SDK's ID card recognition result. No OCR service is reachable here,
// so none is ever produced.
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word gender;
    private Word birthday;
    private Word idNumber;
    private Word address;

    public Word getName() {
        return name;
    }

    public Word getGender() {
        return gender;
    }

    public Word getBirthday() {
        return birthday;
    }

    public Word getIdNumber() {
        return idNumber;
    }

    public Word getAddress() {
        return address;
    }
}
