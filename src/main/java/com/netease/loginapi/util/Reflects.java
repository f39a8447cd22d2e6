/*
 * Creates objects from a Class at runtime. Set, List and Map interfaces get HashSet, ArrayList and
 * HashMap, and an array gets its length from the first argument. Other classes go through
 * newInstance's fallbacks in order: a public constructor matched to the arguments by
 * findConstructor, then the no-arg constructor, then the first public constructor fed only nulls.
 * isBasicType checks membership in a fixed list of String, five primitives and their wrappers.
 */
package com.netease.loginapi.util;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Reflects {
    private static HashMap<Class, Class> primitiveToWrapper = new HashMap<Class, Class>() {{
        put(int.class, Integer.class);
        put(float.class, Float.class);
        put(boolean.class, Boolean.class);
        put(long.class, Long.class);
        put(double.class, Double.class);
    }};

    /**
     * Only these eleven classes count as basic. short, byte, char and their wrappers are not in
     * the list, so isBasicType returns false for them.
     */
    private static List<Class<?>> basicTypes = new ArrayList<Class<?>>() {{
        add(String.class);

        add(int.class);
        add(float.class);
        add(boolean.class);
        add(long.class);
        add(double.class);

        add(Integer.class);
        add(Float.class);
        add(Boolean.class);
        add(Long.class);
        add(Double.class);
    }};

    /**
     * Only public constructors are considered, since getConstructor and getConstructors list only
     * those. With no arguments, a public no-arg constructor is required, and NoSuchMethodException
     * is thrown otherwise. With arguments, it returns the first constructor whose parameter count
     * equals args.length and whose parameters each accept the matching argument, or null if none
     * does.
     */
    private static Constructor<?> findConstructor(Class<?> cl, Object[] args)
            throws NoSuchMethodException {
        if (args.length == 0) {
            Constructor<?> constructor = cl.getConstructor();
            constructor.setAccessible(true);
            return constructor;
        }
        for (Constructor<?> constructor : cl
                .getConstructors()) {
            int length = 0;
            Class<?>[] parameterTypes = constructor.getParameterTypes();
            length = parameterTypes == null ? 0 : parameterTypes.length;
            // Zero-parameter constructors are skipped here because args is non-empty at this
            // point.
            if (length > 0 && length == args.length) {
                parameterTypes = constructor.getParameterTypes();
                int i = 0;
                boolean allMatch = true;
                for (Class<?> c : parameterTypes) {
                    Object a = args[i++];
                    // A null argument matches any parameter type.
                    if (a != null) {
                        Class<?> ac = a.getClass();
                        boolean typeMatch = false;
                        // Arguments arrive boxed, so a numeric or boolean parameter matches by
                        // wrapper class: an Integer 5 fits an int parameter. There is no widening,
                        // so a Long argument does not match an int parameter.
                        if (Integer.class.isAssignableFrom(c) || int.class.isAssignableFrom(c)) {
                            typeMatch = Integer.class.isAssignableFrom(ac)
                                    || Integer.class.isAssignableFrom(ac);
                        } else if (Double.class.isAssignableFrom(c) || double.class.isAssignableFrom(c)) {
                            typeMatch = Double.class.isAssignableFrom(ac)
                                    || double.class.isAssignableFrom(ac);
                        } else if (Float.class.isAssignableFrom(c) || float.class.isAssignableFrom(c)) {
                            typeMatch = Float.class.isAssignableFrom(ac)
                                    || float.class.isAssignableFrom(ac);
                        } else if (Long.class.isAssignableFrom(c) || long.class.isAssignableFrom(c)) {
                            typeMatch = Long.class.isAssignableFrom(ac)
                                    || long.class.isAssignableFrom(ac);
                        } else if (Boolean.class.isAssignableFrom(c) || boolean.class.isAssignableFrom(c)) {
                            typeMatch = Boolean.class.isAssignableFrom(ac)
                                    || boolean.class.isAssignableFrom(ac);
                        } else if (c != null) {
                            typeMatch = c.equals(ac);
                        } else if (ac == null) {
                            typeMatch = true;
                        }
                        if (!typeMatch) {
                            allMatch = false;
                            break;
                        }
                    }
                }
                if (allMatch && i == length) {
                    return constructor;
                }
            }
        }
        return null;
    }

    public static boolean isBasicType(Class<?> clazz) {
        return basicTypes.contains(clazz);
    }

    public static Object newInstance(Class<?> clazz, Object... children)
            throws Exception {
        try {
            // Only interfaces get a default implementation here. A concrete collection class such
            // as LinkedList falls through to the constructor steps below.
            if (Set.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    return new HashSet<>();
                }
            } else if (List.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    return new ArrayList<>();
                }
            } else if (Map.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    return new HashMap<>();
                }
            } else if (clazz.isArray()) {
                // The length comes from children[0] cast to Integer, and defaults to 0 with no
                // children. For example, String[].class with 3 gives new String[3].
                return Array.newInstance(clazz.getComponentType(),
                        children.length == 0 ? 0
                                : (Integer) children[0]);
            } else if (Iterator.class.isAssignableFrom(clazz)) {
                if (clazz.isInterface()) {
                    throw new UnsupportedOperationException("Iterator is not implements");
                }
            } else if (clazz.isInterface()) {
                return null;
            }
            // The argument-matched constructor is tried first. If none matches, the arguments are
            // dropped and the no-arg path runs.
            if (children.length > 0) {
                Constructor<?> constructor = findConstructor(clazz, children);
                if (constructor != null) {
                    constructor.setAccessible(true);
                    return constructor.newInstance(children);
                }
            }
            // Failure here is swallowed so the last fallback still runs.
            try {
                return clazz.newInstance();
            } catch (Exception e) {
            }
            // Takes the first constructor in getConstructors order and passes a null for every
            // parameter. A primitive parameter makes this invocation throw, and the exception
            // propagates to the caller.
            Constructor<?>[] constructors = clazz.getConstructors();
            if (constructors != null && constructors.length > 0) {
                Constructor<?> constructor = constructors[0];
                constructor.setAccessible(true);
                return constructor.newInstance(new Object[constructor.getParameterTypes() == null ? 0
                        : constructor.getParameterTypes().length]);
            }
            // Reached when the no-arg attempt failed and the class has no public constructor.
            return null;
        } catch (Exception e) {
            throw e;
        }
    }
}
