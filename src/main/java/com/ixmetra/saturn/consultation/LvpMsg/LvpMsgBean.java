package com.ixmetra.saturn.consultation.LvpMsg;

import android.content.Context;

import com.ixmetra.saturn.ambulance.entity.EmergencyBean;
import com.ixmetra.saturn.ambulance.entity.IllnessMsgBean;
import com.ixmetra.saturn.consultation.DicomBean;
import com.ixmetra.saturn.util.LanguageUtil;

import java.util.List;

/**
 * Data of a consultation message (LvpMsgEntity.data). Which fields are set depends on the cmd.
 */
public class LvpMsgBean {

    /**
     * Display name of the sender.
     */
    private String name;
    private String name_en;
    private String nick_name;
    /**
     * "发起方" marks the one who started the consultation.
     */
    private String professional;
    private String hospital;
    private String hospital_en;
    /**
     * Room number of the consultation.
     */
    private String group_name;
    private int consultation_id;
    /**
     * Consultation mode of the invitation.
     */
    private int mode;
    /**
     * Kind of members listed (cmd 26): 1 command centre, 2 hospital doctors.
     */
    private int type;
    /**
     * cmd 22: 2 when another device of the account took the consultation over.
     */
    private int state;
    /**
     * Answer to an invitation (cmd 11 response): 0 received, 1 busy, 2 refused.
     */
    private int result;
    /**
     * Camera control operation (cmd 25).
     */
    private int operation;
    /**
     * Number of videos of the sender.
     */
    private int video_num;
    /**
     * New number of videos (cmd 24).
     */
    private int new_num;
    private int member_count;
    /**
     * The sender is an ambulance.
     */
    private boolean is_amb;
    /**
     * The consultation was booked in advance.
     */
    private boolean is_dated;
    /**
     * The sender shares its screen.
     */
    private boolean is_shared;
    /**
     * The sender has a controllable camera.
     */
    private boolean cam_connected;
    /**
     * The picture is frozen (by frozen_by).
     */
    private boolean cam_frozen;
    private String frozen_by;
    private String frozen_by_en;
    /**
     * IM id of the one who froze the picture.
     */
    private String frozen_by_id;
    /**
     * The sender's camera is on.
     */
    private boolean camera_state;
    private boolean muted;
    /**
     * The message comes from a phone.
     */
    private boolean phone;
    private boolean join_again;
    private boolean host_state;
    /**
     * cmd 18 (swap): start and end point as fractions of the board's size.
     */
    private float x1;
    private float y1;
    private float x2;
    private float y2;
    /**
     * cmd 19 (full screen): the point as fractions of the board's size.
     */
    private float x;
    private float y;
    private List<DicomBean> dicom_list;
    /**
     * The file shared now; host is the one who shares it.
     */
    private DicomBean dicom;
    private List<IllnessMsgBean> disease_list;
    private EmergencyBean emergency;
    private List<LvpMsgDoctorBean> member_list;

    public LvpMsgBean() {
    }

    public LvpMsgBean(String name) {
        this.name = name;
    }

    /**
     * Chooses between name and name_en through LanguageUtil for the given context.
     */
    public String getNameByLanguage(Context context) {
        return LanguageUtil.getStringByLanguage(context, name, name_en);
    }

    /**
     * Chooses between frozen_by and frozen_by_en through LanguageUtil for the given context.
     */
    public String getFrozen_byByLanguage(Context context) {
        return LanguageUtil.getStringByLanguage(context, frozen_by, frozen_by_en);
    }

    /**
     * True when member_list holds a member whose remote_id equals imId.
     */
    public boolean isMemberlistContainMe(String imId) {
        if (member_list == null || imId == null) {
            return false;
        }
        for (LvpMsgDoctorBean member : member_list) {
            if (imId.equals(member.getRemote_id())) {
                return true;
            }
        }
        return false;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_en() {
        return name_en;
    }

    public void setName_en(String name_en) {
        this.name_en = name_en;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getHospital() {
        return hospital;
    }

    public void setHospital(String hospital) {
        this.hospital = hospital;
    }

    public String getHospital_en() {
        return hospital_en;
    }

    public void setHospital_en(String hospital_en) {
        this.hospital_en = hospital_en;
    }

    public String getGroup_name() {
        return group_name;
    }

    public void setGroup_name(String group_name) {
        this.group_name = group_name;
    }

    public int getConsultation_id() {
        return consultation_id;
    }

    public void setConsultation_id(int consultation_id) {
        this.consultation_id = consultation_id;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public int getOperation() {
        return operation;
    }

    public void setOperation(int operation) {
        this.operation = operation;
    }

    public int getVideo_num() {
        return video_num;
    }

    public void setVideo_num(int video_num) {
        this.video_num = video_num;
    }

    public int getNew_num() {
        return new_num;
    }

    public void setNew_num(int new_num) {
        this.new_num = new_num;
    }

    public int getMember_count() {
        return member_count;
    }

    public void setMember_count(int member_count) {
        this.member_count = member_count;
    }

    public boolean isIs_amb() {
        return is_amb;
    }

    public void setIs_amb(boolean is_amb) {
        this.is_amb = is_amb;
    }

    public boolean isIs_dated() {
        return is_dated;
    }

    public void setIs_dated(boolean is_dated) {
        this.is_dated = is_dated;
    }

    public boolean isIs_shared() {
        return is_shared;
    }

    public void setIs_shared(boolean is_shared) {
        this.is_shared = is_shared;
    }

    public boolean isCam_connected() {
        return cam_connected;
    }

    public void setCam_connected(boolean cam_connected) {
        this.cam_connected = cam_connected;
    }

    public boolean isCam_frozen() {
        return cam_frozen;
    }

    public void setCam_frozen(boolean cam_frozen) {
        this.cam_frozen = cam_frozen;
    }

    public String getFrozen_by() {
        return frozen_by;
    }

    public void setFrozen_by(String frozen_by) {
        this.frozen_by = frozen_by;
    }

    public String getFrozen_by_en() {
        return frozen_by_en;
    }

    public void setFrozen_by_en(String frozen_by_en) {
        this.frozen_by_en = frozen_by_en;
    }

    public String getFrozen_by_id() {
        return frozen_by_id;
    }

    public void setFrozen_by_id(String frozen_by_id) {
        this.frozen_by_id = frozen_by_id;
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

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public boolean isJoin_again() {
        return join_again;
    }

    public void setJoin_again(boolean join_again) {
        this.join_again = join_again;
    }

    public boolean isHost_state() {
        return host_state;
    }

    public void setHost_state(boolean host_state) {
        this.host_state = host_state;
    }

    public float getX1() {
        return x1;
    }

    public void setX1(float x1) {
        this.x1 = x1;
    }

    public float getY1() {
        return y1;
    }

    public void setY1(float y1) {
        this.y1 = y1;
    }

    public float getX2() {
        return x2;
    }

    public void setX2(float x2) {
        this.x2 = x2;
    }

    public float getY2() {
        return y2;
    }

    public void setY2(float y2) {
        this.y2 = y2;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public List<DicomBean> getDicom_list() {
        return dicom_list;
    }

    public void setDicom_list(List<DicomBean> dicom_list) {
        this.dicom_list = dicom_list;
    }

    public DicomBean getDicom() {
        return dicom;
    }

    public void setDicom(DicomBean dicom) {
        this.dicom = dicom;
    }

    public List<IllnessMsgBean> getDisease_list() {
        return disease_list;
    }

    public void setDisease_list(List<IllnessMsgBean> disease_list) {
        this.disease_list = disease_list;
    }

    public EmergencyBean getEmergency() {
        return emergency;
    }

    public void setEmergency(EmergencyBean emergency) {
        this.emergency = emergency;
    }

    public List<LvpMsgDoctorBean> getMember_list() {
        return member_list;
    }

    public void setMember_list(List<LvpMsgDoctorBean> member_list) {
        this.member_list = member_list;
    }
}
