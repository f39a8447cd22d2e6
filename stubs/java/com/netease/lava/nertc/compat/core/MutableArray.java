package com.netease.lava.nertc.compat.core;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.Collection;

/** Stand-in for the RTC SDK part (not served): a list of values of one type, built from a JSON array or a collection. */
public class MutableArray<T> extends ArrayList<T> {
    @SuppressWarnings("unchecked")
    public static <T> MutableArray<T> convert(Class<T> type, Object source) {
        MutableArray<T> out = new MutableArray<>();
        Iterable<?> items = null;
        if (source instanceof JSONArray) {
            ArrayList<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) source).length(); i++) {
                list.add(((JSONArray) source).opt(i));
            }
            items = list;
        } else if (source instanceof Collection) {
            items = (Collection<?>) source;
        }
        if (items == null) {
            return null;
        }
        for (Object item : items) {
            Object v = type == Integer.class ? TypeConverter.toInteger(item)
                    : type == Long.class ? TypeConverter.toLong(item)
                    : type == Double.class ? TypeConverter.toDouble(item)
                    : type == Boolean.class ? TypeConverter.toBoolean(item)
                    : TypeConverter.toString(item);
            if (v == null) {
                return null;
            }
            out.add((T) v);
        }
        return out;
    }
}
