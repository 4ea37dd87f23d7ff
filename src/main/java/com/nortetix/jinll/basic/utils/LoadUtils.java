package com.nortetix.jinll.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存（SharedPreferences）读写
 */
public class LoadUtils {

    /**
     * One file for the whole app. It is always opened through the application context, so an
     * activity, its base context and the application all read and write the same values.
     */
    private static final String PREFERENCES_NAME = "com.nortetix.jinll.preferences";

    /**
     * Any context may be passed, because it is reduced to the application context.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 读取 boolean，没有时返回默认值
     */
    public static boolean readFromPreferences(Context context, String key, boolean defaultValue) {
        // Reading a key that was stored with another type throws ClassCastException.
        return getPreferences(context).getBoolean(key, defaultValue);
    }

    /**
     * 读取 String，没有时返回默认值
     */
    public static String readFromPreferences(Context context, String key, String defaultValue) {
        return getPreferences(context).getString(key, defaultValue);
    }

    /**
     * 保存 boolean
     */
    public static void saveToPreferences(Context context, String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value.
        getPreferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * 保存 String
     */
    public static void saveToPreferences(Context context, String key, String value) {
        getPreferences(context).edit().putString(key, value).apply();
    }
}
