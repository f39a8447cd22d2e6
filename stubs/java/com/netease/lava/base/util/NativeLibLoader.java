package com.netease.lava.base.util;

import android.util.Log;

/**
 * Stand-in for the RTC SDK part (not served): loads the engine's native library. The library is not
 * shipped; on this host the engine's native methods are served by the stand-in engine (stubs).
 */
public class NativeLibLoader {
    public static boolean loadLibrary(String name) {
        try {
            System.loadLibrary(name);
            return true;
        } catch (Throwable e) {
            Log.w("NativeLibLoader", "no native " + name + ": " + e.getMessage());
            return false;
        }
    }
}
