/*
 * Event for the main activity that carries, besides the key, either a consultation number with its
 * dicom flag or a tab index, each set by its own constructor.
 */
package com.ixmetra.saturn.eventbus;

/**
 * MainActivity的EventBus
 */
public class EventMainActivity extends BaseEventbus {

    public static final String KEY_JOIN_CONSULTATION = "JOIN_CONSULTATION";//加入会诊
    public static final String KEY_REFRESH_LIST = "REFRESH_LIST";//刷新列表
    public static final String KEY_INDEX_OF_TAB = "INDEX_OF_TAB";//设置条目

    private String mConsultationNo;
    private String mIsDicom;

    /**
     * Reads 0 whenever the event was built by a constructor other than the int one.
     */
    private int indexOfTab;//设置条目eventbus

    public EventMainActivity(String keyEvent, String consultationNo, String isdicom) {
        super(keyEvent);
        this.mConsultationNo = consultationNo;
        this.mIsDicom = isdicom;
    }

    /**
     * Key-only constructor: both consultation fields stay null and indexOfTab stays 0.
     */
    public EventMainActivity(String keyEvent) {
        super(keyEvent);
    }

    public EventMainActivity(String keyEvent, int indexOfTab) {
        super(keyEvent);
        this.indexOfTab = indexOfTab;
    }

    public String getConsultationNo() {
        return mConsultationNo;
    }

    public void setConsultationNo(String consultationNo) {
        mConsultationNo = consultationNo;
    }

    public int getIndexOfTab() {
        return indexOfTab;
    }

    public void setIndexOfTab(int indexOfTab) {
        this.indexOfTab = indexOfTab;
    }

    public String getIsDicom() {
        return mIsDicom;
    }

    public void setIsDicom(String isDicom) {
        mIsDicom = isDicom;
    }
}
