package com.ixmetra.saturn.ambulance.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixmetra.saturn.util.LanguageUtil;

/**
 * Disease entry as carried in consultation messages (disease_list) and passed between screens
 * as a Parcelable.
 */
public class IllnessMsgBean implements Parcelable {

    /**
     * The disease type id (IllnessBean.disease_type_id).
     */
    private String id;
    private String name;
    private String name_en;

    public IllnessMsgBean() {
    }

    /**
     * Chooses between name and name_en through LanguageUtil for the given context.
     */
    public String getNameByLanguage(Context context) {
        return LanguageUtil.getStringByLanguage(context, name, name_en);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the read order in the Parcel constructor, field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeString(this.name_en);
    }

    protected IllnessMsgBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.name_en = in.readString();
    }

    public static final Creator<IllnessMsgBean> CREATOR = new Creator<IllnessMsgBean>() {
        @Override
        public IllnessMsgBean createFromParcel(Parcel source) {
            return new IllnessMsgBean(source);
        }

        @Override
        public IllnessMsgBean[] newArray(int size) {
            return new IllnessMsgBean[size];
        }
    };
}
