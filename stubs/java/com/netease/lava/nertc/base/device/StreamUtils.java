package com.netease.lava.nertc.base.device;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for the RTC SDK part (not served): stream helpers. */
public class StreamUtils {
    public static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
