package com.huawei.agconnect.config;

import android.content.Context;

/**
 * Stand-in for Huawei AppGallery Connect (not served): the app's service configuration. The callers name its members
 * by their short names: a gets the configuration of a context, c overlays it with a configuration file, which the
 * stand-in HMS does not need.
 */
public class AGConnectServicesConfig {
    public static AGConnectServicesConfig a(Context context) {
        return new AGConnectServicesConfig();
    }

    public void c(LazyInputStream input) {
    }
}
