package com.netease.loginapi.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/** Stand-in for the sign-in SDK (not served): small helpers. */
public class Commons {
    public static int asInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return fallback;
        }
    }

    public static boolean asBool(String s, boolean fallback) {
        if (s == null) return fallback;
        s = s.trim();
        if (s.equalsIgnoreCase("true") || s.equals("1")) return true;
        if (s.equalsIgnoreCase("false") || s.equals("0")) return false;
        return fallback;
    }

    public static String stringNotNull(String s) {
        return s == null ? "" : s;
    }

    /** True when every value is non-null and, for text, non-empty. */
    public static boolean notEmpty(Object... values) {
        if (values == null) return false;
        for (Object v : values) {
            if (v == null || (v instanceof CharSequence && ((CharSequence) v).length() == 0)) return false;
        }
        return true;
    }

    public static boolean notNull(Object... values) {
        if (values == null) return false;
        for (Object v : values) {
            if (v == null) return false;
        }
        return true;
    }

    /** True when any text is null or empty. */
    public static boolean containEmpty(String... values) {
        for (String v : values) {
            if (v == null || v.isEmpty()) return true;
        }
        return false;
    }

    public static <T> boolean inArray(T value, T[] array) {
        return indexInArray(array, value) >= 0;
    }

    public static boolean inArray(int value, int[] array) {
        if (array == null) return false;
        for (int v : array) {
            if (v == value) return true;
        }
        return false;
    }

    public static <T> int indexInArray(T[] array, T value) {
        if (array == null) return -1;
        for (int i = 0; i < array.length; i++) {
            if (array[i] == null ? value == null : array[i].equals(value)) return i;
        }
        return -1;
    }

    /** The text without line breaks and blanks (as Base64 output carries them). */
    public static String delHiddenStr(String s) {
        return s == null ? null : s.replaceAll("\\s", "");
    }

    public static boolean classInstanceOf(Class<?> c, Class<?> parent) {
        return c != null && parent.isAssignableFrom(c);
    }

    /** name=value&... as a map, values URL-decoded; null for null text. */
    public static Map<String, String> parseURLQueryParam(String query) {
        if (query == null) return null;
        Map<String, String> map = new LinkedHashMap<String, String>();
        for (String part : query.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String name = eq < 0 ? part : part.substring(0, eq);
            String value = eq < 0 ? "" : part.substring(eq + 1);
            try {
                value = URLDecoder.decode(value, "utf-8");
            } catch (Exception ignored) {
            }
            map.put(name, value);
        }
        return map;
    }

    /** An instance of the class with the query's values in the fields of the same names; null if it can't be made. */
    public static <T> T fromUrlQuery(String query, Class<T> c) {
        Map<String, String> map = parseURLQueryParam(query);
        if (map == null) return null;
        try {
            T t = c.getDeclaredConstructor().newInstance();
            for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
                for (Field f : k.getDeclaredFields()) {
                    if (Modifier.isStatic(f.getModifiers()) || f.getType() != String.class || !map.containsKey(f.getName())) continue;
                    f.setAccessible(true);
                    f.set(t, map.get(f.getName()));
                }
            }
            return t;
        } catch (Exception e) {
            return null;
        }
    }

    /** The host's address, or null when the look-up takes longer than the timeout (ms) or fails. */
    public static String getHostIP(final String host, long timeoutMs) {
        ExecutorService ex = Executors.newSingleThreadExecutor();
        try {
            Future<String> f = ex.submit(() -> InetAddress.getByName(host).getHostAddress());
            return f.get(timeoutMs, TimeUnit.MILLISECONDS);
        } catch (Exception e) {
            return null;
        } finally {
            ex.shutdownNow();
        }
    }
}
