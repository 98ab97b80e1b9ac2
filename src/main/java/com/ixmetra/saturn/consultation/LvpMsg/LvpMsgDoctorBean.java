/*
 * Holds one participant entry of a consultation message's member_list;
 * LvpMsgBean.isMemberlistContainMe compares its remote_id with an IM id to tell whether the local
 * user is listed.
 */
package com.ixmetra.saturn.consultation.LvpMsg;

/**
 * One member in a message's member_list.
 */
public class LvpMsgDoctorBean {

    /**
     * IM id of the member.
     */
    private String remote_id;
    private String avatar;
    private String nick_name;
    /**
     * hospital_id, camera_state and muted are not set by the constructor; they stay null or false
     * until a setter or deserialization fills them.
     */
    private String hospital_id;
    private boolean camera_state;
    private boolean muted;

    public LvpMsgDoctorBean(String remote_id, String avatar, String nick_name) {
        this.remote_id = remote_id;
        this.avatar = avatar;
        this.nick_name = nick_name;
    }

    /**
     * Read by LvpMsgBean.isMemberlistContainMe; a null remote_id never matches there, because
     * imId.equals(null) is false.
     */
    public String getRemote_id() {
        return remote_id;
    }

    public void setRemote_id(String remote_id) {
        this.remote_id = remote_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public boolean isCamera_state() {
        return camera_state;
    }

    public void setCamera_state(boolean camera_state) {
        this.camera_state = camera_state;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }
}
