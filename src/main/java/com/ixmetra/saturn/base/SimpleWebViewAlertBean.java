/*
 * A Parcelable holder of string fields plus two int fields (success and seconds), alongside a set
 * of public string key constants. The class copies itself across a Parcel through a fixed write
 * order in writeToParcel and the matching read order in the protected Parcel constructor. Android
 * rebuilds instances through CREATOR. Two accessors interpret values: isSuccess treats only 1 as
 * success, and getSeconds(int) replaces a zero seconds value with a caller default.
 */
package com.ixmetra.saturn.base;

import android.os.Parcel;
import android.os.Parcelable;

public class SimpleWebViewAlertBean implements Parcelable {

    public static final String KEY_TO_LOGIN = "toLogin";
    public static final String KEY_TO_LIVE = "toLive";
    public static final String KEY_CLOSE_WINDOW = "closeWindow";
    public static final String KEY_TO_SCAN = "to_scan";
    public static final String KEY_TO_SCAN_LOCAL = "to_scan_local";
    public static final String KEY_TO_BACKBTN_SHOW = "to_backbtn_show";
    public static final String KEY_TO_BACKBTN_HIDE = "to_backbtn_hide";
    public static final String KEY_CUSTOMER_SERVICE = "customer_service";

    public static final String KEY_TO_SAVE_PROJECT_ID = "to_save_project_id";
    public static final String KEY_TO_HELP = "to_help";
    public static final String KEY_TO_XUNFEI_INPUT = "to_xunfei_input";
    public static final String KEY_TO_PLAY_SOUND_OF_WARNING = "to_play_sound_of_warning";
    public static final String KEY_TO_SHOW_TOAST_LONG = "to_show_toast_long";


    public static final String KEY_TO_WEBVIEW_LANDSCAPE = "to_webview_landscape";

    /**
     *  webview横屏/竖屏
     */
    public static final String KEY_AUDIT_SUCCESS_GUIDE_AVCHAT_GUIDE = "landscape";

    public static final String KEY_CLEAR_HISTORY = "clear_history";
    public static final String KEY_NEED_SHHARE = "needShare";


    /**
     * 去直播的 cmd 参数
     */
    private String cmd;
    /**
     * 去直播的 broadcast_id 参数
     */
    private String broadcast_id;
    /**
     * 去直播的 day 参数
     */
    private String day;
    /**
     * 去直播的 schedule_id 参数
     */
    private String schedule_id;
    /**
     * 去分享的url
     */
    private String url;

    public String getCmd() {
        return cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getBroadcast_id() {
        return broadcast_id;
    }

    public void setBroadcast_id(String broadcast_id) {
        this.broadcast_id = broadcast_id;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getSchedule_id() {
        return schedule_id;
    }

    public void setSchedule_id(String schedule_id) {
        this.schedule_id = schedule_id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    private String state;

    public String getProject_id() {
        return project_id;
    }

    public void setProject_id(String project_id) {
        this.project_id = project_id;
    }

    /**
     * 保存项目ID
     */
    private String project_id;

    /**
     * The public no-arg constructor is needed because declaring the Parcel constructor removes the
     * implicit one; it leaves every String null and both ints 0.
     */
    public SimpleWebViewAlertBean() {
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    private String message;

    public String getElementId() {
        return elementId;
    }

    public void setElementId(String elementId) {
        this.elementId = elementId;
    }

    private String elementId;

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }

    /**
     * Only exactly 1 counts as success; the default 0, or any other value such as 2 or -1, returns
     * false.
     */
    public boolean isSuccess(){
        return success == 1;
    }
    private int success;

    public String getIs_dicom() {
        return is_dicom;
    }

    public void setIs_dicom(String is_dicom) {
        this.is_dicom = is_dicom;
    }

    private String is_dicom;

    /***
     * 秒
     */
    private int seconds;

    public int getSeconds() {
        return seconds;
    }

    /**
     * A zero seconds value, whether never set or set to 0, is replaced by defValue and stored
     * back, so later calls to getSeconds() also return it. For example, with seconds 0,
     * getSeconds(5) returns 5 and leaves seconds at 5. With seconds 3, it returns 3 and ignores
     * the default. Passing 0 as defValue leaves the field at 0.
     */
    public int getSeconds(int defValue) {
        if (seconds == 0) {
            seconds = defValue;
        }
        return seconds;
    }

    public void setSeconds(int seconds) {
        this.seconds = seconds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cmd);
        dest.writeString(this.broadcast_id);
        dest.writeString(this.day);
        dest.writeString(this.schedule_id);
        dest.writeString(this.url);
        dest.writeString(this.state);
        dest.writeString(this.project_id);
        dest.writeString(this.message);
        dest.writeString(this.elementId);
        dest.writeInt(this.success);
        dest.writeString(this.is_dicom);
        dest.writeInt(this.seconds);
    }

    /**
     * The constructor is reached through CREATOR when Android unparcels the bean; it must read
     * exactly the sequence writeToParcel wrote, with ten strings and two ints interleaved at the
     * same positions.
     */
    protected SimpleWebViewAlertBean(Parcel in) {
        this.cmd = in.readString();
        this.broadcast_id = in.readString();
        this.day = in.readString();
        this.schedule_id = in.readString();
        this.url = in.readString();
        this.state = in.readString();
        this.project_id = in.readString();
        this.message = in.readString();
        this.elementId = in.readString();
        this.success = in.readInt();
        this.is_dicom = in.readString();
        this.seconds = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up the static field named CREATOR to rebuild Parcelable objects, so the name
     * and the public static final modifiers must stay as they are.
     */
    public static final Parcelable.Creator<SimpleWebViewAlertBean> CREATOR = new Parcelable.Creator<SimpleWebViewAlertBean>() {
        @Override
        public SimpleWebViewAlertBean createFromParcel(Parcel source) {
            return new SimpleWebViewAlertBean(source);
        }

        @Override
        public SimpleWebViewAlertBean[] newArray(int size) {
            return new SimpleWebViewAlertBean[size];
        }
    };
}
