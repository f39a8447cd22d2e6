package com.netease.live.middleground.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/** Status bar look of the live screens. */
public class StatusBarUtils {

    /** A light status bar: transparent, with dark icons and text. */
    public static void statusBarLightMode(Activity activity) {
        BarUtils.transparentStatusBar(activity);
        BarUtils.setStatusBarLightMode(activity, true);
    }
}
