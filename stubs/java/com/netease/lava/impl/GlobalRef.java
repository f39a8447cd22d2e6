package com.netease.lava.impl;

import android.annotation.SuppressLint;
import android.content.Context;

/** Stand-in for the RTC SDK part (not served): the engine's application context. */
public class GlobalRef {
    @SuppressLint("StaticFieldLeak")
    public static Context applicationContext;

    public static void init(Context context) {
        applicationContext = context.getApplicationContext();
    }
}
