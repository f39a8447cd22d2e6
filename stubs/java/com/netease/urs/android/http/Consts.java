package com.netease.urs.android.http;

import java.nio.charset.Charset;

/** Stand-in for the sign-in SDK's HTTP layer (not served): charsets (a = UTF-8, the name its callers use). */
public final class Consts {
    public static final Charset a = Charset.forName("UTF-8");
}
