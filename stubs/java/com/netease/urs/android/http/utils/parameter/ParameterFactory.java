package com.netease.urs.android.http.utils.parameter;

import java.lang.reflect.Field;

/** Stand-in for the sign-in SDK's HTTP layer (not served): lets a parameter object give a field's value itself (null: the default). */
public interface ParameterFactory {
    String work(Field field, String name, Object value);
}
