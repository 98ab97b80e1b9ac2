/*
 * Describes one participant in a consultation call: its role (TYPE), its call state (STATE),
 * display text in two languages, and per-call flags such as camera, mute and marker. It also keeps
 * a seconds-calling counter. The public constructors start each participant in STATE_WAITING with
 * volume 0 and mute and camera off; callers then update state and advance the counter.
 * isCallingTimeout combines state and counter to spot a participant that stayed waiting past the
 * limit. Localized getters pick between the Chinese and English fields through LanguageUtil.
 * Instances travel as Parcelables whose write and read orders must stay in step.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixmetra.saturn.R;
import com.ixmetra.saturn.util.LanguageUtil;

public class ConsultationDoctor implements Parcelable {

    /**
     * Values held in type; isCreator and isLvp compare against them, and TYPE_DOCTOR_RECEIVE has
     * no helper here.
     */
    public interface TYPE{
        int TYPE_LVP = 0;
        int TYPE_DOCTOR_CREATE = 1;
        int TYPE_DOCTOR_RECEIVE = 2;
    }

    /**
     * Values held in state; within this class only STATE_WAITING is tested, in isCallingTimeout.
     */
    public interface STATE{
        int STATE_WAITING = 0;
        int STATE_MISSING_CALL = 1;
        int STATE_REFUSE = 2;
        int STATE_CHATTING = 3;
        int STATE_HANGUP = 4;
        int STATE_ONLINE = 5;
        int STATE_OFFLINE = 6;
    }

    private int type;
    private int state;
    /**
     * Raw state text. getStateStrHandle may overwrite it in place with a localized string.
     */
    private String stateStr;
    private boolean cameraOpen;
    private int volume;
    private String imId;
    private String name;
    private String avatar;
    private String hospital;
    private String hospital_id;
    private String name_en;
    private String hospital_en;
    private String professional;
    private boolean marker;
    private boolean mute;
    private boolean addRecent;
    /**
     * Counted up by setSecondsCallingPlus and compared with 45 in isSecondsCallingOut.
     */
    private int secondsCalling;
    private boolean cameraSurfaceHide;

    /**
     * type is not set here, so it stays 0; isLvp then reads it as TYPE_LVP and isCreator returns
     * false.
     */
    public ConsultationDoctor(String imId, String name, String hospital, String professional) {
        this.imId = imId;
        this.state = ConsultationDoctor.STATE.STATE_WAITING;
        this.volume = 0;
        this.name = name;
        this.mute = false;
        this.hospital = hospital;
        this.professional = professional;
        this.cameraOpen = false;
    }

    /**
     * The only public constructor that sets type and avatar; hospital and professional stay null.
     */
    public ConsultationDoctor(int type, String imId, String name, String avatar) {
        this.type = type;
        this.imId = imId;
        this.state = ConsultationDoctor.STATE.STATE_WAITING;
        this.volume = 0;
        this.name = name;
        this.avatar = avatar;
        this.mute = false;
        this.cameraOpen = false;
    }

    // Variant carrying both Chinese and English name/hospital
    public ConsultationDoctor(String imId, String name, String name_en, String hospital, String hospital_en, String professional) {
        this.imId = imId;
        this.state = ConsultationDoctor.STATE.STATE_WAITING;
        this.volume = 0;
        this.name = name;
        // The other public constructors leave name_en and hospital_en null, so the language
        // getters pass null as the English value for those objects.
        this.name_en = name_en;
        this.mute = false;
        this.hospital = hospital;
        this.hospital_en = hospital_en;
        this.professional = professional;
        this.cameraOpen = false;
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

    public String getStateStr() {
        return stateStr;
    }

    // Maps the server's Chinese state text to a localized string
    public String getStateStrHandle(Context context) {
        // Compares the current text with four fixed escaped literals. A match replaces stateStr
        // itself with the resource string, so a later call sees localized text that matches none
        // of the literals and returns it unchanged. Unmatched or null text is returned as is.
        if ("\u5728\u7ebf".equals(stateStr)) {
            stateStr = context.getString(R.string.consultation_call);
        } else if ("\u79bb\u7ebf".equals(stateStr)) {
            stateStr = context.getString(R.string.consultation_off_line);
        } else if ("\u547c\u53eb\u4e2d".equals(stateStr)) {
            stateStr = context.getString(R.string.consultation_calling);
        } else if ("\u534f\u4f5c\u4e2d".equals(stateStr)) {
            stateStr = context.getString(R.string.consultation_consultating);
        }
        return stateStr;
    }
    public void setStateStr(String stateStr) {
        this.stateStr = stateStr;
    }

    public boolean isCameraOpen() {
        return cameraOpen;
    }

    public void setCameraOpen(boolean cameraOpen) {
        this.cameraOpen = cameraOpen;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getNameByLanguage(Context context) {
        // LanguageUtil picks name or name_en according to the context's language.
        return LanguageUtil.getStringByLanguage(context, name, name_en);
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

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public boolean isMarker() {
        return marker;
    }

    public void setMarker(boolean marker) {
        this.marker = marker;
    }

    public boolean isCreator() {
        return this.type == TYPE.TYPE_DOCTOR_CREATE;
    }

    public boolean isLvp() {
        return this.type == TYPE.TYPE_LVP;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public int getSecondsCalling() {
        return secondsCalling;
    }

    public boolean isAddRecent() {
        return addRecent;
    }

    public void setAddRecent(boolean addRecent) {
        this.addRecent = addRecent;
    }

    public void setSecondsCalling(int secondsCalling) {
        this.secondsCalling = secondsCalling;
    }

    /**
     * Adds one per call. Starting from 0, the 46th call makes isSecondsCallingOut true, because
     * its test is strictly greater than 45.
     */
    public void setSecondsCallingPlus() {
        this.secondsCalling ++;
    }

    public boolean isCallingTimeout() {
        // Returns true only while the participant is still waiting and past the limit. For
        // example, secondsCalling 50 with STATE_CHATTING gives false, and the same count with
        // STATE_WAITING gives true.
        if (this.state == STATE.STATE_WAITING && isSecondsCallingOut()) {
            return true;
        } else {
            return false;
        }
    }

    public String getHospitalByLanguage(Context context) {
        return LanguageUtil.getStringByLanguage(context, hospital, hospital_en);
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

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getProfessionalByLanuage(Context context) {
        // Only non-Chinese languages translate, and only the single fixed escaped value becomes
        // "Organizer". Every other value, including null, comes back unchanged.
        if (!LanguageUtil.isLangChinese(context)) {
            if ("\u53d1\u8d77\u65b9".equals(professional)) {
                return "Organizer";
            }
        }
        return professional;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public boolean isSecondsCallingOut() {
        // A count of 45 is not yet out; 46 is.
        if (secondsCalling > 45) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isCameraSurfaceHide() {
        return cameraSurfaceHide;
    }

    public void setCameraSurfaceHide(boolean cameraSurfaceHide) {
        this.cameraSurfaceHide = cameraSurfaceHide;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in a fixed order. The Parcel constructor must read them in exactly
        // this order and with the same types, or every later field is read from the wrong bytes.
        dest.writeInt(this.type);
        dest.writeInt(this.state);
        dest.writeString(this.stateStr);
        // Booleans go out as one byte each, 1 for true and 0 for false.
        dest.writeByte(this.cameraOpen ? (byte) 1 : (byte) 0);
        dest.writeInt(this.volume);
        dest.writeString(this.imId);
        dest.writeString(this.name);
        dest.writeString(this.avatar);
        dest.writeString(this.hospital);
        dest.writeString(this.hospital_id);
        dest.writeString(this.name_en);
        dest.writeString(this.hospital_en);
        dest.writeString(this.professional);
        dest.writeByte(this.marker ? (byte) 1 : (byte) 0);
        dest.writeByte(this.mute ? (byte) 1 : (byte) 0);
        dest.writeInt(this.secondsCalling);
        dest.writeByte(this.addRecent ? (byte) 1 : (byte) 0);
        dest.writeByte(this.cameraSurfaceHide ? (byte) 1 : (byte) 0);
    }

    /**
     * Mirrors writeToParcel field for field; any nonzero byte reads back as true.
     */
    protected ConsultationDoctor(Parcel in) {
        this.type = in.readInt();
        this.state = in.readInt();
        this.stateStr = in.readString();
        this.cameraOpen = in.readByte() != 0;
        this.volume = in.readInt();
        this.imId = in.readString();
        this.name = in.readString();
        this.avatar = in.readString();
        this.hospital = in.readString();
        this.hospital_id = in.readString();
        this.name_en = in.readString();
        this.hospital_en = in.readString();
        this.professional = in.readString();
        this.marker = in.readByte() != 0;
        this.mute = in.readByte() != 0;
        this.secondsCalling = in.readInt();
        this.addRecent = in.readByte() != 0;
        this.cameraSurfaceHide = in.readByte() != 0;
    }

    /**
     * Android uses this to rebuild single instances and arrays of them from a Parcel.
     */
    public static final Parcelable.Creator<ConsultationDoctor> CREATOR = new Parcelable.Creator<ConsultationDoctor>() {
        @Override
        public ConsultationDoctor createFromParcel(Parcel source) {
            return new ConsultationDoctor(source);
        }

        @Override
        public ConsultationDoctor[] newArray(int size) {
            return new ConsultationDoctor[size];
        }
    };
}
