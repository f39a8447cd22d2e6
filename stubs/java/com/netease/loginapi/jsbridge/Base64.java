package com.netease.loginapi.jsbridge;

import java.nio.charset.StandardCharsets;

/** Stand-in for the sign-in SDK (not served): Base64 of the JS bridge's messages. */
public class Base64 {
    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }

    /** The name only a hidden constant's caller uses: the text is kept as it stands, not decoded. */
    public static byte[] c(String s) {
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
