package com.netease.yunxin.catcher.sdk;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the RTC SDK's crash-catcher component (not served; its crash server is remote): keeps the catcher set up per SDK; it installs no crash hook. */
public class YXCatcher {
    private static final Map<String, YXCatcherComponent> COMPONENTS = new HashMap<>();

    public static synchronized void setup(String sdkType, YXCatcherComponent component) {
        COMPONENTS.put(sdkType, component);
    }

    public static synchronized void release(String sdkType) {
        COMPONENTS.remove(sdkType);
    }
}
