/*
 * Static getters and setters over the single private preferences file "live_settings". They cover
 * base and host URLs and danmu role name, image and colour. Getters return null when a key is
 * missing, except the colour getters, which default to white. Writes use apply, so the new values
 * can be read back at once while the disk write happens later.
 */
package com.netease.live.middleground.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

public class LiveSettings {

    /**
     * Looked up on every call. Android returns the same cached instance for a given name within a
     * process.
     */
    private static SharedPreferences getSPF(Context context) {
        return context.getSharedPreferences("live_settings", Context.MODE_PRIVATE);
    }

    public static String getBaseUrl(Context context) {
        return getSPF(context).getString("baseUrl", null);
    }

    public static void setBaseUrl(Context context, String baseUrl) {
        getSPF(context).edit().putString("baseUrl", baseUrl).apply();
    }

    public static String getHostUrl(Context context) {
        return getSPF(context).getString("hostUrl", null);
    }

    public static void setHostUrl(Context context, String hostUrl) {
        getSPF(context).edit().putString("hostUrl", hostUrl).apply();
    }

    public static String getDanmuRoleName(Context context) {
        return getSPF(context).getString("roleName", null);
    }

    public static void setDanmuRoleName(Context context, String roleName) {
        getSPF(context).edit().putString("roleName", roleName).apply();
    }

    public static String getDanmuColorStr(Context context) {
        return getSPF(context).getString("colorStr", "#FFFFFF");
    }

    public static int getDanmuColorInt(Context context) {
        return getSPF(context).getInt("colorInt", Color.WHITE);
    }

    /**
     * Colour is stored twice, as a string and as an int under separate keys. The getters read them
     * independently, so callers should pass matching values.
     */
    public static void setDanmuColor(Context context, String colorStr, int colorInt) {
        getSPF(context).edit().putString("colorStr", colorStr).apply();
        getSPF(context).edit().putInt("colorInt", colorInt).apply();
    }

    public static String getDanmuRoleImg(Context context) {
        return getSPF(context).getString("roleImg", null);
    }

    public static void setDanmuRoleImg(Context context, String roleImg) {
        getSPF(context).edit().putString("roleImg", roleImg).apply();
    }
}
