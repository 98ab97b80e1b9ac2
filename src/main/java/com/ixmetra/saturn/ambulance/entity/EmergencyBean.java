package com.ixmetra.saturn.ambulance.entity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixmetra.saturn.util.LanguageUtil;

/**
 * 急救优先级 (emergency priority). Parsed by Gson, sent inside consultation messages and passed
 * between screens as a Parcelable.
 */
public class EmergencyBean implements Parcelable {

    private String id;
    private String name;
    private String name_en;
    /**
     * Text colour of the priority label, "#rrggbb".
     */
    private String font_color;
    /**
     * Background colour of the priority card, "#rrggbb".
     */
    private String bg_color;

    public EmergencyBean() {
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

    public String getFont_color() {
        return font_color;
    }

    public void setFont_color(String font_color) {
        this.font_color = font_color;
    }

    public String getBg_color() {
        return bg_color;
    }

    public void setBg_color(String bg_color) {
        this.bg_color = bg_color;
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
        dest.writeString(this.font_color);
        dest.writeString(this.bg_color);
    }

    protected EmergencyBean(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.name_en = in.readString();
        this.font_color = in.readString();
        this.bg_color = in.readString();
    }

    public static final Creator<EmergencyBean> CREATOR = new Creator<EmergencyBean>() {
        @Override
        public EmergencyBean createFromParcel(Parcel source) {
            return new EmergencyBean(source);
        }

        @Override
        public EmergencyBean[] newArray(int size) {
            return new EmergencyBean[size];
        }
    };
}
