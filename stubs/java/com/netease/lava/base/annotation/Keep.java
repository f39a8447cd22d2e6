package com.netease.lava.base.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the RTC SDK part (not served): keeps a member from shrinking. */
@Retention(RetentionPolicy.CLASS)
public @interface Keep {
}
