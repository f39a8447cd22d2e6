package com.netease.lava.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the RTC SDK part (not served): marks members the native engine looks up. */
@Retention(RetentionPolicy.CLASS)
public @interface CalledByNative {
    String value() default "";
}
