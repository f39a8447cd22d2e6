package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSException;
import com.netease.urs.android.http.HttpMethod;
import com.netease.urs.android.http.NameValuePair;
import com.netease.urs.android.http.utils.parameter.library.Parameterizable;

import java.util.List;

/** Stand-in for the sign-in SDK (not served): a request run in the background; the answer goes to its builder's callback. */
public interface AsyncHttpComms {
    interface AsyncCommsCallback {
        void onSuccess(Object result, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag);

        void onError(URSException exception, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag);
    }

    void get(String path, List<NameValuePair> params);

    void get(String path, Parameterizable params);

    void post(String path, Object params);

    void request(com.netease.urs.android.http.HttpMethod method, String url, Object params);
}
