package com.netease.nimlib.util;

/** Stand-in for the IM SDK's system-property reader (vendor SDK, not in the first commit): the platform's hidden reader. */
public class SystemProperties {
    public static String get(String key, String fallback) {
        try {
            return (String) Class.forName("android.os.SystemProperties")
                    .getMethod("get", String.class, String.class).invoke(null, key, fallback);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return fallback;
        }
    }
}
