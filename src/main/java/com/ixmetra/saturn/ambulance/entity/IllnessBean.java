package com.ixmetra.saturn.ambulance.entity;

import android.content.Context;

import com.ixmetra.saturn.util.LanguageUtil;

/**
 * One disease type of an ambulance entry (disease_type_list) or of the disease type list.
 */
public class IllnessBean {

    private String disease_type_id;
    private String name;
    private String name_en;

    /**
     * Chooses between name and name_en through LanguageUtil for the given context.
     */
    public String getNameByLanguage(Context context) {
        return LanguageUtil.getStringByLanguage(context, name, name_en);
    }

    public String getDisease_type_id() {
        return disease_type_id;
    }

    public void setDisease_type_id(String disease_type_id) {
        this.disease_type_id = disease_type_id;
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
}
