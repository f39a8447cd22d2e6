package com.netease.androidcrashhandler;

/** Stand-in for the crash reporter's uploader (vendor SDK, not in the first commit): holds the report being built. */
public class MyNetworkUtils {
    private static final MyNetworkUtils instance = new MyNetworkUtils();
    private final MyPostEntity defaultPostEntity = new MyPostEntity();

    public static MyNetworkUtils getInstance() {
        return instance;
    }

    public MyPostEntity getDefaultPostEntity() {
        return defaultPostEntity;
    }
}
