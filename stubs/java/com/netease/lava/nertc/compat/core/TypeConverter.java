package com.netease.lava.nertc.compat.core;

/** Stand-in for the RTC SDK part (not served): converts a JSON or map value to a type; null when it can't. */
public class TypeConverter {
    public static Integer toInteger(Object o) {
        if (o instanceof Number) {
            return ((Number) o).intValue();
        }
        try {
            return o instanceof String ? Integer.valueOf(((String) o).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Long toLong(Object o) {
        if (o instanceof Number) {
            return ((Number) o).longValue();
        }
        try {
            return o instanceof String ? Long.valueOf(((String) o).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Float toFloat(Object o) {
        Double d = toDouble(o);
        return d == null ? null : d.floatValue();
    }

    public static Double toDouble(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            return o instanceof String ? Double.valueOf(((String) o).trim()) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static Boolean toBoolean(Object o) {
        if (o instanceof Boolean) {
            return (Boolean) o;
        }
        if ("true".equalsIgnoreCase(String.valueOf(o)) || "1".equals(String.valueOf(o))) {
            return true;
        }
        if ("false".equalsIgnoreCase(String.valueOf(o)) || "0".equals(String.valueOf(o))) {
            return false;
        }
        return null;
    }

    public static String toString(Object o) {
        return o == null ? null : String.valueOf(o);
    }
}
