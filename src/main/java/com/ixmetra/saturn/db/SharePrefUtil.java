/*
 * Holds the app's default SharedPreferences and one Editor in static fields, fetched once when the
 * class first loads, so App.getInstance() must already return a context by then. Getters read
 * straight from the preferences with fixed defaults. Put methods only stage values on the shared
 * editor, and nothing is written until commit runs.
 */
package com.ixmetra.saturn.db;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixmetra.saturn.App;

import java.io.Serializable;

public class SharePrefUtil implements Serializable {
    
    private static SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(App.getInstance());
    /**
     * One editor shared by all callers: a commit writes every change staged since the last one,
     * including changes staged by other callers.
     */
    private static SharedPreferences.Editor edit = pref.edit();

    public static boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    /**
     * Default true for unset keys; getMsgNotifyBoolean reads the same way.
     */
    public static boolean getBooleanDefValueTrue(String key) {
        return pref.getBoolean(key, true);
    }

    public static void putBoolean(String key, boolean value) {
        edit.putBoolean(key, value);
    }

    public static int getInt(String key) {
        return pref.getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return pref.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        edit.putInt(key, value);
    }

    public static String getString(String key) {
        // Unset keys read as an empty string, not null.
        return pref.getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return pref.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        edit.putString(key, value);
    }

    public static float getFloat(String key) {
        return pref.getFloat(key, 0);
    }

    public static void putFloat(String key, float value) {
        edit.putFloat(key, value);
    }

    public static long getLong(String key) {
        return pref.getLong(key, 0);
    }

    public static void putLong(String key, long value) {
        edit.putLong(key, value);
    }

    public static boolean getMsgNotifyBoolean(String key) {
        return pref.getBoolean(key, true);
    }

    /**
     * ***************************************************************
     * 公用方法
     */
    public static void commit() {
        // Writes synchronously on the calling thread; the returned success flag is ignored.
        edit.commit();
    }

}
