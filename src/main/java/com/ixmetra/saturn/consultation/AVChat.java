/*
 * Builds and launches a video consultation screen. builder returns an AVChatBuilder, setRoomId and
 * setDoctors put extras into its Bundle, and startChating copies that Bundle into the Intent and
 * starts the target activity, which is ConsultationActivity by default. Setters must run before
 * startChating, because the Bundle is copied only at that call.
 */
package com.ixmetra.saturn.consultation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;

public class AVChat {
    public static AVChatBuilder builder(Context context) {
        return new AVChatBuilder(context);
    }

    public static class AVChatBuilder {
        private Context mCtx;
        private Intent mIntent;
        private Bundle mBundle;

        public AVChatBuilder(Context ctx) {
            mCtx = ctx;
            mBundle = new Bundle();
            mIntent = new Intent();
        }

        public void startChating() {
            startChating(ConsultationActivity.class);
        }

        public void startChating(Class<?> targetClass) {
            mIntent.putExtras(mBundle);
            mIntent.setClass(mCtx, targetClass);
            mCtx.startActivity(mIntent);
        }

        /**
         * 设置房间号
         */
        public AVChatBuilder setRoomId(String roomId) {
            // Stored under the key "roomid", which the receiving activity must read by the same
            // exact string.
            mBundle.putString("roomid", roomId);
            return this;
        }

        /**
         * 设置参加者列表
         */
        public AVChatBuilder setDoctors(ArrayList<ConsultationDoctor> doctors) {
            // Stored under the key "DOCTORS"; this requires ConsultationDoctor to be Parcelable,
            // and the receiver must read the key in the same case.
            mBundle.putParcelableArrayList("DOCTORS", doctors);
            return this;
        }
    }


}
