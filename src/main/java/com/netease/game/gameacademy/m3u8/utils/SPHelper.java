/*
 * Keeps one private SharedPreferences file and the application context in static fields that init
 * sets, then reads and writes values by key. The getters return the caller's default while init
 * has not run, but the setters have no such check.
 */
package com.netease.game.gameacademy.m3u8.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The m3u8 downloader's settings (save directory "TAG_SAVE_DIR_M3U8", debug log flag
 * "TAG_DEBUG_M3U8"), kept in their own SharedPreferences file. {@link #init} comes first.
 */
public final class SPHelper {
    private static SharedPreferences preferences;
    private static Context appContext;

    private SPHelper() {
    }

    public static void init(Context context) {
        // Stores the application context rather than the one passed in, so the static field does
        // not keep an Activity alive.
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("m3u8_downloader", Context.MODE_PRIVATE);
    }

    public static Context getContext() {
        return appContext;
    }

    public static void putString(String key, String value) {
        // apply updates the in-memory values at once and writes the file in the background, so a
        // getString right after this sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public static void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return preferences == null ? defValue : preferences.getString(key, defValue);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences == null ? defValue : preferences.getBoolean(key, defValue);
    }
}
