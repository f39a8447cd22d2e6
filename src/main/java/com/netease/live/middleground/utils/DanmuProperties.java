/*
 * Stores danmu display settings (transparency, location, font size and density) as ints in the
 * private "danmu_properties" preferences file, and maps three of them to scale ratios. Each getter
 * reads from SharedPreferences and falls back to its own default. Setters use apply(), which
 * updates the in-memory copy at once, so a get right after a set returns the new value.
 */
package com.netease.live.middleground.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class DanmuProperties {

    public static int getTransparency(Context context) {
        return getSPF(context).getInt("transparency_new", 3);
    }

    /**
     * Level 1 gives 0.5, level 2 gives 0.75, and any other value, including the default 3, gives
     * 1.
     */
    public static float getTransparencyRatio(Context context) {
        int tran = getTransparency(context);
        if (tran == 1) {
            return 0.5f;
        } else if (tran == 2) {
            return 0.75f;
        } else {
            return 1f;
        }
    }

    public static void setTransparency(Context context, int tran) {
        getSPF(context).edit().putInt("transparency_new", tran).apply();
    }

    /**
     * The default is 1. Location has no ratio mapping and is stored under a key without the "_new"
     * suffix.
     */
    public static int getLocation(Context context) {
        return getSPF(context).getInt("location", 1);
    }

    public static void setLocation(Context context, int location) {
        getSPF(context).edit().putInt("location", location).apply();
    }

    public static int getFontSize(Context context) {
        return getSPF(context).getInt("font_size_new", 2);
    }

    /**
     * Same mapping as transparency, but the default level 2 gives 0.75. Values other than 1 and 2
     * fall back to 1.
     */
    public static float getFontSizeRatio(Context context) {
        int fs = getFontSize(context);
        if (fs == 1) {
            return 0.5f;
        } else if (fs == 2) {
            return 0.75f;
        } else {
            return 1f;
        }
    }

    public static void setFontSize(Context context, int fs) {
        getSPF(context).edit().putInt("font_size_new", fs).apply();
    }

    public static int getDensity(Context context) {
        return getSPF(context).getInt("density_new", 2);
    }

    /**
     * With the default level 2 this returns 0.75.
     */
    public static float getDensityRatio(Context context) {
        int ds = getDensity(context);
        if (ds == 1) {
            return 0.5f;
        } else if (ds == 2) {
            return 0.75f;
        } else {
            return 1f;
        }
    }

    public static void setDensity(Context context, int ds) {
        getSPF(context).edit().putInt("density_new", ds).apply();
    }

    private static SharedPreferences getSPF(Context context) {
        SharedPreferences sp;
        sp = context.getSharedPreferences("danmu_properties", Context.MODE_PRIVATE);
        return sp;
    }
}
