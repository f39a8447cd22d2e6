package com.netease.lava.nertc.compat;

import android.content.Context;
import android.os.Build;

/** Stand-in for the RTC SDK part (not served): the device facts sent with a channel request. */
public class CompatDeviceInfo {
    private final String uvcId;

    private CompatDeviceInfo(String uvcId) {
        this.uvcId = uvcId;
    }

    public static CompatDeviceInfo create(Context context) {
        // No USB (UVC) camera is attached on this host.
        return new CompatDeviceInfo("");
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getBoard() {
        return Build.BOARD;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getUvcId() {
        return uvcId;
    }
}
