package com.netease.nimlib.g.a;

import android.util.Base64;
import java.nio.charset.StandardCharsets;

/** Stand-in for an IM SDK string encoder (vendor SDK internals, not in the first commit): Base64 of the UTF-8 text. */
public class c {
    public static String a(String s) {
        return s == null ? "" : Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
