package com.netease.urs.android.http.utils.parameter.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the sign-in SDK's HTTP layer (not served): the parameter name of a field, and whether its value goes as JSON. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Parameter {
    String value() default "";

    String paramName() default "";

    boolean valueToJson() default false;
}
