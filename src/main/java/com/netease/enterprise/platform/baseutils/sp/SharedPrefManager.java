/*
 * Process-wide singleton that creates one MultiProcessSharedPreferences per name on first request,
 * using the caller's context, and returns the cached one afterwards.
 */
package com.netease.enterprise.platform.baseutils.sp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.WeakHashMap;

public class SharedPrefManager {
    /**
     * The String keys are weak, so an entry can be dropped once its name string is no longer
     * strongly referenced.
     */
    private static final WeakHashMap<String, SharedPreferences> cache = new WeakHashMap();
    private static SharedPrefManager instance = new SharedPrefManager();


    private SharedPrefManager() {
    }

    public static SharedPrefManager getInstance() {
        return instance;
    }

    public synchronized SharedPreferences getPreferences(Context context, String str) {
        SharedPreferences mPref;
        mPref = cache.get(str);
        if (mPref == null) {
            mPref = new MultiProcessSharedPreferences(context, str);
            cache.put(str, mPref);
        }

        return mPref;
    }
}
