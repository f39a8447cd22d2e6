package com.netease.loginapi.image;

/** Stand-in for the sign-in SDK (not served): image cache limits. */
public class BitmapConstant {
    /** Bytes the memory cache may hold: an eighth of the heap. */
    public static final long MAX_CACHE_SIZE = Runtime.getRuntime().maxMemory() / 8;
}
