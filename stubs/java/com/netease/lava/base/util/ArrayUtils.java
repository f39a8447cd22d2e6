package com.netease.lava.base.util;

/** Stand-in for the RTC SDK part (not served): array lookups. */
public class ArrayUtils {
    public static boolean contains(int[] array, int value) {
        if (array != null) {
            for (int v : array) {
                if (v == value) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean contains(Object[] array, Object value) {
        if (array != null) {
            for (Object v : array) {
                if (v == null ? value == null : v.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }
}
