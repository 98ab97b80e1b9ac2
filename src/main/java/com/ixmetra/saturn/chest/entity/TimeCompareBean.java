/*
 * Binds one date input widget to the labels, tip and warning texts, error flag and module name
 * used when checking it against another date, plus two optional special cases that each carry a
 * minute count and an end label. isBigThanDate and isSmallThanDate both delegate to compare, which
 * reads the widget's picked Date and compares it with the argument. The widget must be set before
 * either comparison runs.
 */
package com.ixmetra.saturn.chest.entity;

import com.ixmetra.saturn.widget.EditTextDiffer;

import java.util.Date;

public class TimeCompareBean{
    private EditTextDiffer etTime;

    private String name; // 名称 肠粘连征 A
    private String promptOfTip; // 展示提示文字
    private String promptOfToast; // 展示超出警告
    private boolean error; // 是否错误

    private String moduleName;

    /**
     * Each special case pairs an on/off flag with a minute count and an end label; nothing in this
     * class reads them, so callers decide what they mean.
     */
    private boolean smallSpecial;
    private int smallSpecialMinutes;
    private String smallSpecialEnd;

    private boolean bigSpecial;
    private int bigSpecialMinutes;
    private String bigSpecialEnd;

    public TimeCompareBean(EditTextDiffer et) {
        etTime = et;
    }

    // 比日期大
    public boolean isBigThanDate(Date compare) {
        // Date.compareTo returns 1 when this date is later, so this is true only for a strictly
        // later date. Equal timestamps, compared to the millisecond, give false here and also in
        // isSmallThanDate. For example, picked 10:05 against 10:00 gives 1, so this returns true
        // and isSmallThanDate returns false.
        return compare(compare) == 1;
    }

    // 比日期小
    public boolean isSmallThanDate(Date compare) {
        return compare(compare) == -1;
    }

    /**
     * Calls getDatePick on every use, so the result follows the widget's current value; a null
     * widget or a null compare argument throws NullPointerException.
     */
    private int compare(Date compare) {
        return etTime.getDatePick().compareTo(compare);
    }

    public EditTextDiffer getEtTime() {
        return etTime;
    }

    public void setEtTime(EditTextDiffer etTime) {
        this.etTime = etTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public String getPromptOfTip() {
        return promptOfTip;
    }

    public void setPromptOfTip(String promptOfTip) {
        this.promptOfTip = promptOfTip;
    }

    public String getPromptOfToast() {
        return promptOfToast;
    }

    public void setPromptOfToast(String promptOfToast) {
        this.promptOfToast = promptOfToast;
    }

    public boolean isSmallSpecial() {
        return smallSpecial;
    }

    public void setSmallSpecial(boolean smallSpecial) {
        this.smallSpecial = smallSpecial;
    }

    public int getSmallSpecialMinutes() {
        return smallSpecialMinutes;
    }

    public void setSmallSpecialMinutes(int smallSpecialMinutes) {
        this.smallSpecialMinutes = smallSpecialMinutes;
    }

    public String getSmallSpecialEnd() {
        return smallSpecialEnd;
    }

    public void setSmallSpecialEnd(String smallSpecialEnd) {
        this.smallSpecialEnd = smallSpecialEnd;
    }

    public boolean isBigSpecial() {
        return bigSpecial;
    }

    public void setBigSpecial(boolean bigSpecial) {
        this.bigSpecial = bigSpecial;
    }

    public int getBigSpecialMinutes() {
        return bigSpecialMinutes;
    }

    public void setBigSpecialMinutes(int bigSpecialMinutes) {
        this.bigSpecialMinutes = bigSpecialMinutes;
    }

    public String getBigSpecialEnd() {
        return bigSpecialEnd;
    }

    public void setBigSpecialEnd(String bigSpecialEnd) {
        this.bigSpecialEnd = bigSpecialEnd;
    }
}
