package com.netease.lava.nertc.base.reflect;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the RTC SDK part (not served): reflection helpers. */
public class ReflectUtil {
    public static List<Field> getClassStaticField(Class<?> cls) {
        List<Field> fields = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                f.setAccessible(true);
                fields.add(f);
            }
        }
        return fields;
    }

    public static <T extends Annotation> T getFieldAnnotationsByType(Field field, Class<T> type) {
        return field.getAnnotation(type);
    }
}
