package com.netease.loginapi.util.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.netease.loginapi.annotation.SerializedKey;
import com.netease.loginapi.util.json.reflect.TypeToken;
import com.netease.urs.android.http.utils.parameter.annotation.Skip;

/** Stand-in for the sign-in SDK (not served): JSON mapping (by Gson): a field's key is its @SerializedKey, @Skip fields stay out. */
public class SJson {
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingStrategy(f -> {
                SerializedKey k = f.getAnnotation(SerializedKey.class);
                return k != null ? k.value() : f.getName();
            })
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    return f.getAnnotation(Skip.class) != null || f.getDeclaredClass() == com.netease.loginapi.NEConfig.class;
                }

                @Override
                public boolean shouldSkipClass(Class<?> c) {
                    return false;
                }
            })
            .create();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    @SuppressWarnings("unchecked")
    public static <T> T fromJson(String json, Class<?> c) {
        return (T) GSON.fromJson(json, c);
    }

    public static <T> T fromJson(String json, TypeToken<T> type) {
        return GSON.fromJson(json, type.getType());
    }
}
