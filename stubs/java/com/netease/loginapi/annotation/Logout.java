package com.netease.loginapi.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Stand-in for the sign-in SDK (not served): marks a class by how it behaves at logout. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Logout {
    int value();
}
