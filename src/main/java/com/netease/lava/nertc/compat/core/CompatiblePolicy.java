/*
 * Converts a raw value into the type named by a Compatible field annotation and, for scalar and
 * string targets other than BOOL, keeps it only if it appears in an optional whitelist. The
 * annotation overload unpacks target, component and accepts and delegates to the explicit
 * overload. That overload dispatches on the Type to TypeConverter, ImmutableArray, MutableArray or
 * JsonUtils. A null result means the source was null, could not be converted, or was not in a
 * non-empty whitelist.
 */
package com.netease.lava.nertc.compat.core;

import com.netease.lava.nertc.base.JsonUtils;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Collections;
import java.util.Map;

import org.json.JSONObject;

public class CompatiblePolicy {
    /**
     * Each constant records a Java class, but only IMA and MA read it, and only as the element
     * class handed to the array converters; JSON and COLLECTION share one branch below.
     */
    public enum Type {
        INT(Integer.class),
        LONG(Long.class),
        FLOAT(Float.class),
        DOUBLE(Double.class),
        BOOL(Boolean.class),
        STRING(String.class),
        IMA(ImmutableArray.class),
        MA(MutableArray.class),
        JSON(Map.class),
        COLLECTION(JSONObject.class);

        final Class<?> type;

        Type(Class<?> cls) {
            this.type = cls;
        }
    }

    /**
     * Runtime retention keeps the annotation readable through reflection on fields while the
     * program runs.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.FIELD)
    public @interface Compatible {
        Type target() default Type.STRING;

        /**
         * Read only for IMA and MA targets, where it selects the element type of the array.
         */
        Type component() default Type.STRING;

        /**
         * Each entry is parsed into the target type on every check, and an empty array accepts any
         * converted value.
         */
        String[] accepts() default {};
    }

    public static Object checkAcceptableThenConvert(Object source, Compatible compatible) {
        if (source == null || compatible == null) {
            return null;
        }
        return checkAcceptableThenConvert(
                source, compatible.target(), compatible.component(), compatible.accepts());
    }

    /**
     * A null source gives null before the switch is reached, but a null type would throw when the
     * switch reads it.
     */
    public static Object checkAcceptableThenConvert(
            Object source, Type type, Type componentType, String[] acceptable) {
        if (source == null) {
            return null;
        }
        switch (type) {
            case INT: {
                Integer result = TypeConverter.toInteger(source);
                if (result == null) {
                    return null;
                }
                // Example: with acceptable {"1", "2"}, an Integer source of 2 returns 2 and a
                // source of 3 returns null; an entry that is not a valid int throws
                // NumberFormatException.
                for (String a : acceptable) {
                    // The Integer result is unboxed here, so values are compared numerically
                    // rather than by reference.
                    if (Integer.parseInt(a) == result) {
                        return result;
                    }
                }
                if (acceptable.length == 0) {
                    return result;
                }
                return null;
            }
            case LONG: {
                Long result = TypeConverter.toLong(source);
                if (result == null) {
                    return null;
                }
                for (String a : acceptable) {
                    if (Long.parseLong(a) == result) {
                        return result;
                    }
                }
                if (acceptable.length == 0) {
                    return result;
                }
                return null;
            }
            case FLOAT: {
                Float result = TypeConverter.toFloat(source);
                if (result == null) {
                    return null;
                }
                for (String a : acceptable) {
                    // Float equality is exact, so an entry matches only if it parses to the same
                    // float bits as the converted value.
                    if (Float.parseFloat(a) == result) {
                        return result;
                    }
                }
                if (acceptable.length == 0) {
                    return result;
                }
                return null;
            }
            case DOUBLE: {
                Double result = TypeConverter.toDouble(source);
                if (result == null) {
                    return null;
                }
                for (String a : acceptable) {
                    if (Double.parseDouble(a) == result) {
                        return result;
                    }
                }
                if (acceptable.length == 0) {
                    return result;
                }
                return null;
            }
            // BOOL ignores the acceptable list, so any converted boolean, or null, is returned.
            case BOOL: {
                Boolean result = TypeConverter.toBoolean(source);
                return result;
            }
            case STRING: {
                String result = TypeConverter.toString(source);
                if (result == null) {
                    return null;
                }
                for (String a : acceptable) {
                    // String matching is exact and case-sensitive.
                    if (a.equals(result)) {
                        return result;
                    }
                }
                if (acceptable.length == 0) {
                    return result;
                }
                return null;
            }
            case IMA: {
                // For an element type that ImmutableArray.convert does not support, such as FLOAT,
                // this returns null.
                return ImmutableArray.convert(componentType.type, source);
            }
            case MA: {
                return MutableArray.convert(componentType.type, source);
            }
            // A JSONObject source becomes a Map; any other source yields the shared immutable
            // empty map rather than null.
            case COLLECTION:
            case JSON:
                if (source instanceof JSONObject) {
                    return JsonUtils.parserToMap((JSONObject) source);
                }
                return Collections.EMPTY_MAP;
        }
        // Every enum constant has a branch that returns, so this is reached only by a path the
        // switch does not cover.
        return null;
    }
}
