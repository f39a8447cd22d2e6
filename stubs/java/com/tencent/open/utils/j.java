package com.tencent.open.utils;

import java.nio.charset.StandardCharsets;

/** Stand-in for the Tencent QQ SDK's string utility (not served), under the short name its callers use. */
public class j {
    /** The UTF-8 bytes of a string (null gives none). */
    public static byte[] i(String s) {
        return s == null ? new byte[0] : s.getBytes(StandardCharsets.UTF_8);
    }
}
