package com.netease.urs.android.http.utils.parameter.library;

/** Stand-in for the sign-in SDK's HTTP layer (not served): an object sent as request parameters. */
public interface Parameterizable {
    boolean addNullValue();
}
