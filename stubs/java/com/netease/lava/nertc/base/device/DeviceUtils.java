package com.netease.lava.nertc.base.device;

import android.content.Context;
import android.provider.Settings;

/** Stand-in for the RTC SDK part (not served): device id. */
public class DeviceUtils {
    public static String getDeviceId(Context context) {
        String id = context == null ? null
                : Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
