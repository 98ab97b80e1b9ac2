// Stand-in for the NetEase AV chat kit's log helper: writes to the Android log.
package com.netease.nim.avchatkit.common.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "AVChatKit";

    public static void ui(String msg) {
        Log.i(TAG, msg);
    }
}
