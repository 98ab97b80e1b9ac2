/*
 * Holds a user record made of text fields plus one nested ProjectInfo. The Parcelable methods
 * write and read every field in one fixed order, so the object can be passed between components
 * and rebuilt. Extending LitePalSupport lets LitePal save and load it. The getters and setters do
 * no checking or conversion.
 */
package com.ixmetra.saturn.mine.entity;

import android.os.Parcel;
import android.os.Parcelable;

import org.litepal.crud.LitePalSupport;

/**
 * 登录返回存放model
 */
public class UserBean extends LitePalSupport implements Parcelable {
    /**
     * Every field except projet_info is a String, even flags such as is_admin and counts such as
     * login_fail_times. A null value survives a parcel round trip as null, since writeString and
     * readString both carry null.
     */
    private String doctor_id;
    private String avatar;
    private String sex;
    private String name;
    private String login_account;
    private String user_type;
    private String room_name;
    private String professional;
    private String hospital_id;
    private String hospital_name;
    private String hospital_name_en;
    /**
     * Times and dates such as last_login_time, create_date, modify_date and delete_date are plain
     * strings. No format is enforced and no parsing happens here.
     */
    private String last_login_time;
    private String create_date;
    private String modify_date;
    private String audit_state;
    private String is_deleted;
    private String mobile;
    private String token;
    private String im_account;
    private String im_token;
    private String pc_login_state;
    private String pad_login_state;
    private String is_admin;
    private String is_glasses;
    private String is_guidance;
    private String is_prehospital;
    /**
     * The only field that is not a String. It is written as a nested Parcelable and may be null.
     */
    private ProjectInfo projet_info;
    private String type;
    private String state;
    private String login_fail_times;
    private String email;
    private String ambulance_id;
    private String delete_date;
    private String role;
    private String permit;
    private String his_name;
    private String create_by;


    /**
     * Reads fields in exactly the order writeToParcel writes them. A parcel stores no field names,
     * so adding, dropping or moving a field in only one of the two methods shifts every later
     * value into the wrong field.
     */
    protected UserBean(Parcel in) {
        this.doctor_id = in.readString();
        this.avatar = in.readString();
        this.sex = in.readString();
        this.name = in.readString();
        this.login_account = in.readString();
        this.user_type = in.readString();
        this.room_name = in.readString();
        this.professional = in.readString();
        this.hospital_id = in.readString();
        this.hospital_name = in.readString();
        this.hospital_name_en = in.readString();
        this.last_login_time = in.readString();
        this.create_date = in.readString();
        this.modify_date = in.readString();
        this.audit_state = in.readString();
        this.is_deleted = in.readString();
        this.mobile = in.readString();
        this.token = in.readString();
        this.im_account = in.readString();
        this.im_token = in.readString();
        this.pc_login_state = in.readString();
        this.pad_login_state = in.readString();
        this.is_admin = in.readString();
        this.is_glasses = in.readString();
        this.is_guidance = in.readString();
        this.is_prehospital = in.readString();
        // Passing ProjectInfo's class loader lets readParcelable find that class's creator. A null
        // written by writeParcelable comes back as null.
        this.projet_info = in.readParcelable(ProjectInfo.class.getClassLoader());
        // The remaining fields are read after the nested object's bytes, so they come out right
        // only if ProjectInfo reads back exactly what it wrote.
        this.type = in.readString();
        this.state = in.readString();
        this.login_fail_times = in.readString();
        this.email = in.readString();
        this.ambulance_id = in.readString();
        this.delete_date = in.readString();
        this.role = in.readString();
        this.permit = in.readString();
        this.his_name = in.readString();
        this.create_by = in.readString();
    }

    /**
     * Writes the 36 string fields and the nested project object in declaration order. This order
     * is the contract with the parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.doctor_id);
        dest.writeString(this.avatar);
        dest.writeString(this.sex);
        dest.writeString(this.name);
        dest.writeString(this.login_account);
        dest.writeString(this.user_type);
        dest.writeString(this.room_name);
        dest.writeString(this.professional);
        dest.writeString(this.hospital_id);
        dest.writeString(this.hospital_name);
        dest.writeString(this.hospital_name_en);
        dest.writeString(this.last_login_time);
        dest.writeString(this.create_date);
        dest.writeString(this.modify_date);
        dest.writeString(this.audit_state);
        dest.writeString(this.is_deleted);
        dest.writeString(this.mobile);
        dest.writeString(this.token);
        dest.writeString(this.im_account);
        dest.writeString(this.im_token);
        dest.writeString(this.pc_login_state);
        dest.writeString(this.pad_login_state);
        dest.writeString(this.is_admin);
        dest.writeString(this.is_glasses);
        dest.writeString(this.is_guidance);
        dest.writeString(this.is_prehospital);
        // flags is passed through, so the nested object is written with the same flags as this
        // one.
        dest.writeParcelable(this.projet_info, flags);
        dest.writeString(this.type);
        dest.writeString(this.state);
        dest.writeString(this.login_fail_times);
        dest.writeString(this.email);
        dest.writeString(this.ambulance_id);
        dest.writeString(this.delete_date);
        dest.writeString(this.role);
        dest.writeString(this.permit);
        dest.writeString(this.his_name);
        dest.writeString(this.create_by);
    }

    public String getDoctor_id() {
        return doctor_id;
    }

    public void setDoctor_id(String doctor_id) {
        this.doctor_id = doctor_id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogin_account() {
        return login_account;
    }

    public void setLogin_account(String login_account) {
        this.login_account = login_account;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getRoom_name() {
        return room_name;
    }

    public void setRoom_name(String room_name) {
        this.room_name = room_name;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getHospital_id() {
        return hospital_id;
    }

    public void setHospital_id(String hospital_id) {
        this.hospital_id = hospital_id;
    }

    public String getHospital_name() {
        return hospital_name;
    }

    public void setHospital_name(String hospital_name) {
        this.hospital_name = hospital_name;
    }

    public String getHospital_name_en() {
        return hospital_name_en;
    }

    public void setHospital_name_en(String hospital_name_en) {
        this.hospital_name_en = hospital_name_en;
    }

    public String getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(String last_login_time) {
        this.last_login_time = last_login_time;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getModify_date() {
        return modify_date;
    }

    public void setModify_date(String modify_date) {
        this.modify_date = modify_date;
    }

    public String getAudit_state() {
        return audit_state;
    }

    public void setAudit_state(String audit_state) {
        this.audit_state = audit_state;
    }

    public String getIs_deleted() {
        return is_deleted;
    }

    public void setIs_deleted(String is_deleted) {
        this.is_deleted = is_deleted;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getIm_account() {
        return im_account;
    }

    public void setIm_account(String im_account) {
        this.im_account = im_account;
    }

    public String getIm_token() {
        return im_token;
    }

    public void setIm_token(String im_token) {
        this.im_token = im_token;
    }

    public String getPc_login_state() {
        return pc_login_state;
    }

    public void setPc_login_state(String pc_login_state) {
        this.pc_login_state = pc_login_state;
    }

    public String getPad_login_state() {
        return pad_login_state;
    }

    public void setPad_login_state(String pad_login_state) {
        this.pad_login_state = pad_login_state;
    }

    /**
     * is_admin is text, not a boolean, so a check has to compare string values. The same holds for
     * is_deleted, is_glasses, is_guidance and is_prehospital.
     */
    public String getIs_admin() {
        return is_admin;
    }

    public void setIs_admin(String is_admin) {
        this.is_admin = is_admin;
    }

    public String getIs_glasses() {
        return is_glasses;
    }

    public void setIs_glasses(String is_glasses) {
        this.is_glasses = is_glasses;
    }

    public String getIs_guidance() {
        return is_guidance;
    }

    public void setIs_guidance(String is_guidance) {
        this.is_guidance = is_guidance;
    }

    public String getIs_prehospital() {
        return is_prehospital;
    }

    public void setIs_prehospital(String is_prehospital) {
        this.is_prehospital = is_prehospital;
    }

    /**
     * May return null, both after a parcel round trip where null was written and on an instance
     * made with the no-argument constructor and never set.
     */
    public ProjectInfo getProjet_info() {
        return projet_info;
    }

    public void setProjet_info(ProjectInfo projet_info) {
        this.projet_info = projet_info;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * The count is held as text. A caller that needs a number must parse it and handle null or
     * non-numeric values.
     */
    public String getLogin_fail_times() {
        return login_fail_times;
    }

    public void setLogin_fail_times(String login_fail_times) {
        this.login_fail_times = login_fail_times;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAmbulance_id() {
        return ambulance_id;
    }

    public void setAmbulance_id(String ambulance_id) {
        this.ambulance_id = ambulance_id;
    }

    public String getDelete_date() {
        return delete_date;
    }

    public void setDelete_date(String delete_date) {
        this.delete_date = delete_date;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getPermit() {
        return permit;
    }

    public void setPermit(String permit) {
        this.permit = permit;
    }

    public String getHis_name() {
        return his_name;
    }

    public void setHis_name(String his_name) {
        this.his_name = his_name;
    }

    public String getCreate_by() {
        return create_by;
    }

    public void setCreate_by(String create_by) {
        this.create_by = create_by;
    }

    /**
     * Declaring the protected parcel constructor removes Java's default constructor. This public
     * one is declared so empty instances can still be created and then filled through the setters.
     */
    public UserBean() {
    }

    /**
     * Parcel looks up this public static field named CREATOR. createFromParcel delegates to the
     * protected constructor, and newArray supplies typed arrays.
     */
    public static final Parcelable.Creator<UserBean> CREATOR = new Parcelable.Creator<UserBean>() {
        @Override
        public UserBean createFromParcel(Parcel source) {
            return new UserBean(source);
        }

        @Override
        public UserBean[] newArray(int size) {
            return new UserBean[size];
        }
    };

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
