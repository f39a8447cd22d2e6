/*
 * Holds a typed array of boxed scalars or strings, built either from an existing array or from a
 * JSONArray. create requires the runtime component type of the array to equal the given class
 * exactly. convert returns an existing instance unchanged or builds a new one from JSON, using
 * parseJsonArray to convert each element through TypeConverter.
 */
package com.netease.lava.nertc.compat.core;

import java.io.Serializable;
import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class ImmutableArray implements Serializable {
    /**
     * The runtime type of this array is itemClass[], because create checks it and parseJsonArray
     * allocates it that way; create stores the caller's array without copying it.
     */
    public final Object[] mIncludes;

    public static ImmutableArray create(Object[] items, Class<?> itemClass) {
        if (items == null) {
            throw new IllegalArgumentException("parameters is null");
        }
        // The comparison uses exact class identity, so an Integer[] checked against Number.class
        // is rejected even though it is assignable.
        if (items.getClass().getComponentType() != itemClass) {
            throw new IllegalArgumentException("item type is not match");
        }
        return new ImmutableArray(items);
    }

    public static ImmutableArray convert(Class<?> itemClass, Object object) {
        // Float is not in this list, so FLOAT components always give null, and an existing
        // ImmutableArray is returned without checking its element type.
        if (itemClass == Integer.class
                || itemClass == Long.class
                || itemClass == Double.class
                || itemClass == String.class
                || itemClass == Boolean.class) {
            if (object instanceof ImmutableArray) {
                return ImmutableArray.class.cast(object);
            }
            if (object instanceof JSONArray) {
                return new ImmutableArray(itemClass, JSONArray.class.cast(object));
            }
        }
        return null;
    }

    static Object[] parseJsonArray(JSONArray array, Class<?> itemClass) {
        // Null or empty input gives a zero-length typed array, never null.
        if (array == null || array.length() == 0) {
            return (Object[]) Array.newInstance(itemClass, 0);
        }
        int length = array.length();
        List<Object> includes = new ArrayList<>(length);
        for (int i = 0; i < length; ++i) {
            Object value = null;
            if (itemClass == Integer.class) {
                value = TypeConverter.toInteger(array.opt(i));
            } else if (itemClass == Long.class) {
                value = TypeConverter.toLong(array.opt(i));
            } else if (itemClass == Double.class) {
                value = TypeConverter.toDouble(array.opt(i));
            } else if (itemClass == String.class) {
                value = TypeConverter.toString(array.opt(i));
            } else if (itemClass == Boolean.class) {
                value = TypeConverter.toBoolean(array.opt(i));
            }
            // Elements that convert to null are skipped, so the result can be shorter than the
            // JSON array and positions no longer line up.
            if (value != null) {
                includes.add(value);
            }
        }
        // Array.newInstance yields, for example, a Long[] rather than an Object[], which keeps the
        // invariant that create enforces.
        Object[] mediaArray = (Object[]) Array.newInstance(itemClass, includes.size());
        includes.toArray(mediaArray);
        return mediaArray;
    }

    ImmutableArray(Object[] includes) {
        this.mIncludes = includes;
    }

    ImmutableArray(Class<?> clazz, JSONArray array) {
        this.mIncludes = parseJsonArray(array, clazz);
    }
}
