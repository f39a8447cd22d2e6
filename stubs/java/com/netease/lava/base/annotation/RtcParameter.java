package com.netease.lava.base.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Stand-in for the RTC SDK part (not served): describes a key of RtcParameters, read by reflection. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface RtcParameter {
    AccessPolicy access() default AccessPolicy.READ;

    Privilege privilege() default Privilege.PRIVATE;

    boolean runtime() default false;

    Class<?> type();

    int[] intDef() default {};

    String[] stringDef() default {};
}
