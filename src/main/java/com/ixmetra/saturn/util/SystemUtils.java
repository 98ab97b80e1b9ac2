/*
 * Static helpers that read device and app facts: locale, build fields, the device ID, the name of
 * the running process and whether the app is debuggable. toScroll pads a layout with empty rows in
 * non-debuggable builds, and getDeviceInfo joins build fields into one labelled string.
 */
package com.ixmetra.saturn.util;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import java.util.Locale;

public class SystemUtils {

    public static String getSystemLanguage() {
        return Locale.getDefault().getLanguage();
    }

    public static Locale[] getSystemLanguageList() {
        return Locale.getAvailableLocales();
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    /**
     * Returns "" without READ_PHONE_STATE and null when there is no telephony service. Otherwise
     * it returns whatever getDeviceId gives, or "" if that call is refused.
     */
    public static String getIMEI(Context context) {
        String deviceId = "";
        if(ContextCompat.checkSelfPermission(context,Manifest.permission.READ_PHONE_STATE)!= PackageManager.PERMISSION_GRANTED){
            return deviceId;
        }
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager != null) {
            try {
                return telephonyManager.getDeviceId();
            } catch (SecurityException e) {
                return deviceId;
            }
        }

        return null;
    }

    /**
     * 获得当前进程名
     */
    public static final String getProcessName(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        String processName = null;

        // Scans the running processes for this process's pid. While no entry matches, it sleeps
        // 100 ms and scans again with no limit, so the call blocks its thread until a match
        // appears. An interrupted sleep is printed and the loop goes on.
        while (true) {
            for (ActivityManager.RunningAppProcessInfo app : activityManager.getRunningAppProcesses()) {
                if (app.pid == Process.myPid()) {
                    processName = app.processName;
                    break;
                }
            }

            if (!TextUtils.isEmpty(processName)) {
                return processName;
            }

            //nothing found, wait a moment and try again
            try {
                Thread.sleep(100L);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }

    public static boolean isApkInDebug(Context context) {
        try {
            ApplicationInfo info = context.getApplicationInfo();
            // FLAG_DEBUGGABLE reflects the manifest's debuggable setting, which debug builds
            // normally set. Any exception while reading it counts as not debuggable.
            return (info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 非调试包时添加空行以便滑动到顶部（一般滑动条初始值都是顶部）
     */
    public static void toScroll(Context context, LinearLayout layoutBase) {
        // Adds 33 rows in a non-debuggable build and none in a debuggable one. Each row is an
        // empty LinearLayout at full width and wrap-content height, appended to the end of
        // layoutBase.
        int toTop = 33;
        if (isDebug(context)) {
            toTop = 0;
        }

        for (int i = 0; i < toTop; i++) {
            LinearLayout item = new LinearLayout(context);
            layoutBase.addView(item, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Gives the same result as isApkInDebug; toScroll calls it under this name.
     */
    public static boolean isDebug(final Context context) {
        return isApkInDebug(context);
    }

    public static String getDeviceInfo(Context context) {
        StringBuilder data = new StringBuilder();
        // Each field is followed by a full-width comma, so the result ends with one, as in
        // "brand：A，...manufacturer：B，".
        String BRAND = "brand：" + android.os.Build.BRAND + "，";
        String DEVICE = "device：" + android.os.Build.DEVICE + "，";
        String MODEL = "model：" + android.os.Build.MODEL + "，";
        String PRODUCT = "product：" + android.os.Build.PRODUCT + "，";
        String MANUFACTURER = "manufacturer：" + android.os.Build.MANUFACTURER + "，";
        data.append(BRAND).append(DEVICE).append(MODEL).append(PRODUCT).append(MANUFACTURER);

        return data.toString();
    }
}
