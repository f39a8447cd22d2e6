package com.netease.urs.android.http;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the sign-in SDK's HTTP layer (not served): a request body. */
public interface HttpEntity {
    void writeTo(OutputStream out) throws IOException;
}
