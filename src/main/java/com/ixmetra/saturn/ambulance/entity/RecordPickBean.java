/*
 * Holds a pc_id and a center name in two variants. getCenter_nameByLanguage returns whichever
 * variant LanguageUtil.getStringByLanguage picks for the given Context.
 */
package com.ixmetra.saturn.ambulance.entity;

import android.content.Context;

import com.ixmetra.saturn.util.LanguageUtil;

public class RecordPickBean {

    private String pc_id;
    private String center_name;
    private String center_name_en;

    /**
     * The only constructor takes all three values and there is no empty one, so every instance is
     * built with them explicitly.
     */
    public RecordPickBean(String pc_id, String center_name,String center_name_en) {
        this.pc_id = pc_id;
        this.center_name = center_name;
        this.center_name_en = center_name_en;
    }

    public String getPc_id() {
        return pc_id;
    }

    public void setPc_id(String pc_id) {
        this.pc_id = pc_id;
    }

    /**
     * Needs a Context because the choice is delegated. center_name is passed first and
     * center_name_en second.
     */
    public String getCenter_nameByLanguage(Context context) {
        return LanguageUtil.getStringByLanguage(context,center_name,center_name_en);
    }
    public String getCenter_name() {
        return center_name;
    }

    public void setCenter_name(String center_name) {
        this.center_name = center_name;
    }

    public String getCenter_name_en() {
        return center_name_en;
    }

    public void setCenter_name_en(String center_name_en) {
        this.center_name_en = center_name_en;
    }
}
