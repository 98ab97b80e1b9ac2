/*
 * Holds what a PickTime builder collects and a PickTimeDialog reads: the title, initial time
 * string, no-future rule, date-only mode and result listener. It is a plain mutable bean with no
 * checks on its values.
 */
package com.ixmetra.saturn.dialog;

public class PickTimeParams {
    private String title;
    /**
     * Null until set; the dialog then keeps its pickers' default date and time. When set, the
     * string must match the format of the mode chosen by withouHMS.
     */
    private String time;
    /**
     * True by default, so times after now are refused unless a caller turns this off.
     */
    private boolean smallOrEqualCurrent = true;
    /**
     * False by default, so the time picker is shown.
     */
    private boolean withouHMS;
    private PickTimeDialog.OnPickTimeListener onPickTimeListener;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isSmallOrEqualCurrent() {
        return smallOrEqualCurrent;
    }

    public void setSmallOrEqualCurrent(boolean smallOrEqualCurrent) {
        this.smallOrEqualCurrent = smallOrEqualCurrent;
    }

    public boolean isWithouHMS() {
        return withouHMS;
    }

    public void setWithouHMS(boolean withouHMS) {
        this.withouHMS = withouHMS;
    }

    public PickTimeDialog.OnPickTimeListener getOnPickTimeListener() {
        return onPickTimeListener;
    }

    public void setOnPickTimeListener(PickTimeDialog.OnPickTimeListener onPickTimeListener) {
        this.onPickTimeListener = onPickTimeListener;
    }
}
