/*
 * Event consumed by ApplyRecordsFragment, where the KEY_TO_TAB key picks which application list to
 * show and refresh. is_dicom is compared as a string: "1" chooses the image list, "0" the normal
 * list, and any other value refreshes the current tab.
 */
package com.ixmetra.saturn.eventbus;

public class EventApplyRecordFragment extends BaseEventbus {

    public static final String KEY_UPDATE_ORDER = "UPDATE_ORDER";
    public static final String KEY_REFRESH_LIST = "REFRESH_HOMEFRAGMENT";
    public static final String KEY_TO_TAB = "TO_TAB";

    private String is_dicom;
    private boolean isRefreshSilent;//是否无刷新动画

    public EventApplyRecordFragment(String keyEvent, String is_dicom) {
        super(keyEvent);
        this.is_dicom = is_dicom;
    }

    /**
     * The two-argument constructor leaves isRefreshSilent at false.
     */
    public EventApplyRecordFragment(String keyEvent, String is_dicom, boolean isRefreshSilent) {
        super(keyEvent);
        this.is_dicom = is_dicom;
        this.isRefreshSilent = isRefreshSilent;
    }

    public String getIs_dicom() {
        return is_dicom;
    }

    public void setIs_dicom(String is_dicom) {
        this.is_dicom = is_dicom;
    }

    public boolean isRefreshSilent() {
        return isRefreshSilent;
    }

    public void setRefreshSilent(boolean refreshSilent) {
        isRefreshSilent = refreshSilent;
    }
}
