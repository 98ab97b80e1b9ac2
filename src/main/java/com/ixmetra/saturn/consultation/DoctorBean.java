/*
 * A LitePal-persisted and Parcelable record of one doctor's profile, audit status, money figures
 * and account and device values, almost all held as strings. Plain getters and setters expose
 * every field; only getAUDIT_STATE substitutes a value. writeToParcel and the Parcel constructor
 * carry the same 33 fields in the same fixed order so an instance can be passed between Android
 * components. CREATOR is the entry point Android uses to rebuild instances from a Parcel.
 */
package com.ixmetra.saturn.consultation;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.litepal.annotation.Column;
import org.litepal.crud.DataSupport;

public class DoctorBean extends DataSupport implements Parcelable {

    /**
     * LitePal creates this column with a unique constraint, so two stored rows cannot share a
     * DOCTOR_ID value.
     */
    @Column(unique = true)
    private String DOCTOR_ID;
    private String NAME;
    private String SEX;
    private String HOSPITAL_ID;
    private String DEPT_NAME;
    private String JOB_TITLE;
    private String IS_SPECIALIST;
    private String SPECIALTY;
    private String ABOUT;
    private String AUDIT_STATE;
    private String REFUSE_REASON;
    private String AUDIT_TIME;
    private String AVATAR;
    private String CERTIFICATE;
    private String CERTIFICATE_BACK;
    private String REGISTER_TIME;
    private String MOBILE;
    /**
     * The money fields are kept as text, not numbers, so any arithmetic on them needs parsing by
     * the caller, and a null or non-numeric value must be handled there.
     */
    private String AVALIABLE_MONEY;
    private String TOTAL_MONEY;
    private String TO_BALANCE_MONEY;
    private String HAS_BANK_CARD;
    private String MEMBER_TYPE;
    private String IS_INSTRUCTOR;
    private String IM_ID_PREFIX;
    private String IM_ID;
    private String IM_TOKEN;
    private String HOSPITAL_NAME;
    private String REGISTER_CHANNEL;
    private String TOKEN;
    private String LAST_DEVICE_NUMBER;
    private String LAST_MOBILE_TYPE;
    /**
     * Defaults to 0 on a new instance, since it is a primitive int and cannot be null.
     */
    private int MOST_INVITE_NUM;
    /**
     * Defaults to false on a new instance and travels through a Parcel as a single byte.
     */
    private boolean Checked;


    public String getLAST_MOBILE_TYPE() {
        return LAST_MOBILE_TYPE;
    }

    public void setLAST_MOBILE_TYPE(String LAST_MOBILE_TYPE) {
        this.LAST_MOBILE_TYPE = LAST_MOBILE_TYPE;
    }

    public String getLAST_DEVICE_NUMBER() {
        return LAST_DEVICE_NUMBER;
    }

    public void setLAST_DEVICE_NUMBER(String LAST_DEVICE_NUMBER) {
        this.LAST_DEVICE_NUMBER = LAST_DEVICE_NUMBER;
    }

    public String getDOCTOR_ID() {
        return DOCTOR_ID;
    }

    public void setDOCTOR_ID(String DOCTOR_ID) {
        this.DOCTOR_ID = DOCTOR_ID;
    }

    public String getNAME() {
        return NAME;
    }

    public void setNAME(String NAME) {
        this.NAME = NAME;
    }

    public String getSEX() {
        return SEX;
    }

    public void setSEX(String SEX) {
        this.SEX = SEX;
    }

    public String getHOSPITAL_ID() {
        return HOSPITAL_ID;
    }

    public void setHOSPITAL_ID(String HOSPITAL_ID) {
        this.HOSPITAL_ID = HOSPITAL_ID;
    }

    public String getDEPT_NAME() {
        return DEPT_NAME;
    }

    public void setDEPT_NAME(String DEPT_NAME) {
        this.DEPT_NAME = DEPT_NAME;
    }

    public String getJOB_TITLE() {
        return JOB_TITLE;
    }

    public void setJOB_TITLE(String JOB_TITLE) {
        this.JOB_TITLE = JOB_TITLE;
    }

    public String getIS_SPECIALIST() {
        return IS_SPECIALIST;
    }

    public void setIS_SPECIALIST(String IS_SPECIALIST) {
        this.IS_SPECIALIST = IS_SPECIALIST;
    }

    public String getSPECIALTY() {
        return SPECIALTY;
    }

    public void setSPECIALTY(String SPECIALTY) {
        this.SPECIALTY = SPECIALTY;
    }

    public String getABOUT() {
        return ABOUT;
    }

    public void setABOUT(String ABOUT) {
        this.ABOUT = ABOUT;
    }

    public String getAUDIT_STATE() {
        // TextUtils.isEmpty is true for both null and "", so an unset or blank audit state reads
        // as "1". For example, AUDIT_STATE = "" gives "1", while "2" is returned unchanged.
        return TextUtils.isEmpty(AUDIT_STATE)?"1":AUDIT_STATE;
    }

    public void setAUDIT_STATE(String AUDIT_STATE) {
        // Stores the raw argument, including null or "". The "1" substitution happens only on
        // read, so the stored field and writeToParcel still see the original value.
        this.AUDIT_STATE = AUDIT_STATE;
    }

    public String getREFUSE_REASON() {
        return REFUSE_REASON;
    }

    public void setREFUSE_REASON(String REFUSE_REASON) {
        this.REFUSE_REASON = REFUSE_REASON;
    }

    public String getAUDIT_TIME() {
        return AUDIT_TIME;
    }

    public void setAUDIT_TIME(String AUDIT_TIME) {
        this.AUDIT_TIME = AUDIT_TIME;
    }

    public String getAVATAR() {
        return AVATAR;
    }

    public void setAVATAR(String AVATAR) {
        this.AVATAR = AVATAR;
    }

    public String getCERTIFICATE() {
        return CERTIFICATE;
    }

    public void setCERTIFICATE(String CERTIFICATE) {
        this.CERTIFICATE = CERTIFICATE;
    }

    public String getCERTIFICATE_BACK() {
        return CERTIFICATE_BACK;
    }

    public void setCERTIFICATE_BACK(String CERTIFICATE_BACK) {
        this.CERTIFICATE_BACK = CERTIFICATE_BACK;
    }

    public String getREGISTER_TIME() {
        return REGISTER_TIME;
    }

    public void setREGISTER_TIME(String REGISTER_TIME) {
        this.REGISTER_TIME = REGISTER_TIME;
    }

    public String getMOBILE() {
        return MOBILE;
    }

    public void setMOBILE(String MOBILE) {
        this.MOBILE = MOBILE;
    }

    public String getAVALIABLE_MONEY() {
        return AVALIABLE_MONEY;
    }

    public void setAVALIABLE_MONEY(String AVALIABLE_MONEY) {
        this.AVALIABLE_MONEY = AVALIABLE_MONEY;
    }

    public String getTOTAL_MONEY() {
        return TOTAL_MONEY;
    }

    public void setTOTAL_MONEY(String TOTAL_MONEY) {
        this.TOTAL_MONEY = TOTAL_MONEY;
    }

    public String getTO_BALANCE_MONEY() {
        return TO_BALANCE_MONEY;
    }

    public void setTO_BALANCE_MONEY(String TO_BALANCE_MONEY) {
        this.TO_BALANCE_MONEY = TO_BALANCE_MONEY;
    }

    public String getHAS_BANK_CARD() {
        return HAS_BANK_CARD;
    }

    public void setHAS_BANK_CARD(String HAS_BANK_CARD) {
        this.HAS_BANK_CARD = HAS_BANK_CARD;
    }

    public String getMEMBER_TYPE() {
        return MEMBER_TYPE;
    }

    public void setMEMBER_TYPE(String MEMBER_TYPE) {
        this.MEMBER_TYPE = MEMBER_TYPE;
    }

    public String getIS_INSTRUCTOR() {
        return IS_INSTRUCTOR;
    }

    public void setIS_INSTRUCTOR(String IS_INSTRUCTOR) {
        this.IS_INSTRUCTOR = IS_INSTRUCTOR;
    }

    public String getIM_ID_PREFIX() {
        return IM_ID_PREFIX;
    }

    public void setIM_ID_PREFIX(String IM_ID_PREFIX) {
        this.IM_ID_PREFIX = IM_ID_PREFIX;
    }

    public String getIM_ID() {
        return IM_ID;
    }

    public void setIM_ID(String IM_ID) {
        this.IM_ID = IM_ID;
    }

    public String getIM_TOKEN() {
        return IM_TOKEN;
    }

    public void setIM_TOKEN(String IM_TOKEN) {
        this.IM_TOKEN = IM_TOKEN;
    }

    public String getHOSPITAL_NAME() {
        return HOSPITAL_NAME;
    }

    public void setHOSPITAL_NAME(String HOSPITAL_NAME) {
        this.HOSPITAL_NAME = HOSPITAL_NAME;
    }

    public String getREGISTER_CHANNEL() {
        return REGISTER_CHANNEL;
    }

    public void setREGISTER_CHANNEL(String REGISTER_CHANNEL) {
        this.REGISTER_CHANNEL = REGISTER_CHANNEL;
    }

    public String getTOKEN() {
        return TOKEN;
    }

    public void setTOKEN(String TOKEN) {
        this.TOKEN = TOKEN;
    }

    public int getMOST_INVITE_NUM() {
        return MOST_INVITE_NUM;
    }

    public void setMOST_INVITE_NUM(int MOST_INVITE_NUM) {
        this.MOST_INVITE_NUM = MOST_INVITE_NUM;
    }

    public boolean isChecked() {
        return Checked;
    }

    public void setChecked(boolean checked) {
        Checked = checked;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the Parcel written below holds only strings, an int and a byte, and no
        // file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in DoctorBean(Parcel) field for field.
        // Inserting, removing or reordering one line on only one side shifts every later value
        // into the wrong field. writeString accepts null, and readString returns null for it.
        dest.writeString(this.DOCTOR_ID);
        dest.writeString(this.NAME);
        dest.writeString(this.SEX);
        dest.writeString(this.HOSPITAL_ID);
        dest.writeString(this.DEPT_NAME);
        dest.writeString(this.JOB_TITLE);
        dest.writeString(this.IS_SPECIALIST);
        dest.writeString(this.SPECIALTY);
        dest.writeString(this.ABOUT);
        // Writes the raw field, not getAUDIT_STATE(), so an empty audit state stays empty after a
        // round trip.
        dest.writeString(this.AUDIT_STATE);
        dest.writeString(this.REFUSE_REASON);
        dest.writeString(this.AUDIT_TIME);
        dest.writeString(this.AVATAR);
        dest.writeString(this.CERTIFICATE);
        dest.writeString(this.CERTIFICATE_BACK);
        dest.writeString(this.REGISTER_TIME);
        dest.writeString(this.MOBILE);
        dest.writeString(this.AVALIABLE_MONEY);
        dest.writeString(this.TOTAL_MONEY);
        dest.writeString(this.TO_BALANCE_MONEY);
        dest.writeString(this.HAS_BANK_CARD);
        dest.writeString(this.MEMBER_TYPE);
        dest.writeString(this.IS_INSTRUCTOR);
        dest.writeString(this.IM_ID_PREFIX);
        dest.writeString(this.IM_ID);
        dest.writeString(this.IM_TOKEN);
        dest.writeString(this.HOSPITAL_NAME);
        dest.writeString(this.REGISTER_CHANNEL);
        dest.writeString(this.TOKEN);
        dest.writeString(this.LAST_DEVICE_NUMBER);
        dest.writeString(this.LAST_MOBILE_TYPE);
        // The int and the byte come last, after all 31 strings. The constructor reads them in that
        // same position.
        dest.writeInt(this.MOST_INVITE_NUM);
        // Encodes the boolean as 1 or 0 because this code writes a byte, not a boolean.
        dest.writeByte(this.Checked ? (byte) 1 : (byte) 0);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit default constructor. This explicit
     * no-argument constructor keeps plain new DoctorBean() available, and LitePal needs one to
     * build objects from stored rows.
     */
    public DoctorBean() {
    }

    /**
     * Restores the fields in exactly the order writeToParcel wrote them. Protected, so outside
     * code normally goes through CREATOR.
     */
    protected DoctorBean(Parcel in) {
        this.DOCTOR_ID = in.readString();
        this.NAME = in.readString();
        this.SEX = in.readString();
        this.HOSPITAL_ID = in.readString();
        this.DEPT_NAME = in.readString();
        this.JOB_TITLE = in.readString();
        this.IS_SPECIALIST = in.readString();
        this.SPECIALTY = in.readString();
        this.ABOUT = in.readString();
        this.AUDIT_STATE = in.readString();
        this.REFUSE_REASON = in.readString();
        this.AUDIT_TIME = in.readString();
        this.AVATAR = in.readString();
        this.CERTIFICATE = in.readString();
        this.CERTIFICATE_BACK = in.readString();
        this.REGISTER_TIME = in.readString();
        this.MOBILE = in.readString();
        this.AVALIABLE_MONEY = in.readString();
        this.TOTAL_MONEY = in.readString();
        this.TO_BALANCE_MONEY = in.readString();
        this.HAS_BANK_CARD = in.readString();
        this.MEMBER_TYPE = in.readString();
        this.IS_INSTRUCTOR = in.readString();
        this.IM_ID_PREFIX = in.readString();
        this.IM_ID = in.readString();
        this.IM_TOKEN = in.readString();
        this.HOSPITAL_NAME = in.readString();
        this.REGISTER_CHANNEL = in.readString();
        this.TOKEN = in.readString();
        this.LAST_DEVICE_NUMBER = in.readString();
        this.LAST_MOBILE_TYPE = in.readString();
        // Reads the int only after all 31 strings, matching its position in writeToParcel.
        this.MOST_INVITE_NUM = in.readInt();
        // Any nonzero byte reads as true. writeToParcel only ever writes 1 or 0.
        this.Checked = in.readByte() != 0;
    }

    /**
     * Android finds this public static field by the name CREATOR when unparcelling a DoctorBean,
     * so the name and modifiers must stay as they are.
     */
    public static final Parcelable.Creator<DoctorBean> CREATOR = new Parcelable.Creator<DoctorBean>() {
        @Override
        public DoctorBean createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor, which does all the field reading.
            return new DoctorBean(source);
        }

        @Override
        public DoctorBean[] newArray(int size) {
            // Returns an array of nulls of the requested length. The framework fills it element by
            // element afterwards.
            return new DoctorBean[size];
        }
    };
}
