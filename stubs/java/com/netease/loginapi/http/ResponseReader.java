package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSException;
import com.netease.urs.android.http.HttpResponse;

/** Stand-in for the sign-in SDK (not served): turns a response into the builder's wanted result. */
public interface ResponseReader {
    Object read(URSHttp.HttpCommsBuilder<?, ?> builder, HttpResponse response) throws URSException;

    /** A business error the response carries, or null. */
    Object findBizError(HttpResponse response) throws URSException;
}
