/*
 * Reads the pixel width or height of the default display through the window manager service. Both
 * public getters share one private lookup, which builds fresh DisplayMetrics on each call and
 * returns null when the service or display is unavailable; the getters then report 0.
 */
package com.netease.game.gameacademy.base.boxing.utils;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

public class WindowManagerHelper {

    private static DisplayMetrics getDisplayMetrics(Context context) {
        Object windowManagerService = context.getSystemService(Context.WINDOW_SERVICE);
        // Each step tolerates null, so a context with no window service yields null metrics
        // instead of throwing.
        WindowManager windowManager = windowManagerService == null ? null : (WindowManager) windowManagerService;
        Display display  = windowManager == null? null : windowManager.getDefaultDisplay();
        if(display != null) {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            return displayMetrics;
        }
        return null;
    }
    public static int getScreenWidth( Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm != null ? dm.widthPixels : 0;
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = getDisplayMetrics(context);
        return dm != null ? dm.heightPixels : 0;
    }
}
