package com.netease.cc.ccplayerwrapper.a;

import com.netease.cc.ccplayerwrapper.b.ResponseCallback;

/** Stand-in for the CC player wrapper's HTTP answer handler (vendor SDK, not served): code, body and requested URL. */
public interface ResponseHandler extends ResponseCallback {
    void onHttpResponse(int code, String data, String url);
}
