/*
 * Collects settings for the time picker through chained setters into one PickTimeParams object,
 * then opens a PickTimeDialog with it. Each builder owns a single params instance, so every setter
 * called before show() changes the same object the dialog later reads. Setters can come in any
 * order. show() may be called more than once, and each call creates a new dialog over that shared
 * params object.
 */
package com.ixmetra.saturn.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

public class PickTime {

    public static PickTimeBuild Builder(){
        return new PickTimeBuild();
    }


    public static class PickTimeBuild {
        private PickTimeParams pickTimeParams = new PickTimeParams();

        public PickTimeBuild setTitle(String title){
            pickTimeParams.setTitle(title);
            return this;
        }

        public PickTimeBuild setTimeStr(String time){
            // Null or empty input is ignored, so any time set earlier stays; with none set, the
            // dialog keeps its pickers' default date.
            if (!TextUtils.isEmpty(time)) {
                pickTimeParams.setTime(time);
            }
            return this;
        }

        public PickTimeBuild setTimeStr(EditText et_time){
            // The text is trimmed first, so a field holding only spaces counts as empty and is
            // ignored.
            String time = et_time.getText().toString().trim();
            setTimeStr(time);

            return this;
        }

        public PickTimeBuild setSmallOrEqualCurrent(boolean isSmallOrEqual){
            pickTimeParams.setSmallOrEqualCurrent(isSmallOrEqual);
            return this;
        }

        /**
         * 是否不需要时分秒
         * ，默认需要
         */
        public PickTimeBuild setWithoutHMS(boolean withouHMS){
            pickTimeParams.setWithouHMS(withouHMS);
            return this;
        }

        public PickTimeBuild setOnPickTimeListener(PickTimeDialog.OnPickTimeListener onPickTimeListener){
            pickTimeParams.setOnPickTimeListener(onPickTimeListener);
            return this;
        }

        public void show(Context context){
            PickTimeDialog timeDialog = new PickTimeDialog(context, pickTimeParams,
                    pickTimeParams.getOnPickTimeListener());
            timeDialog.show();

        }

    }
}
