package com.netease.loginapi.http;

import com.netease.urs.android.http.Header;

import java.util.List;

/** Stand-in for the sign-in SDK (not served): parameters that add request headers. */
public interface RequestInfoProvider {
    List<Header> getHeaders();
}
