package com.netease.loginapi.library;

/** Stand-in for the sign-in SDK (not served): a response that hands data to the caller. */
public interface Exposed {
    Object getExposedData(boolean toJson);
}
