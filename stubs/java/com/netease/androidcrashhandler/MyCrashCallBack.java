package com.netease.androidcrashhandler;

/** Stand-in for the crash reporter's callback (vendor SDK, not in the first commit): told when an ANR is found. */
public interface MyCrashCallBack {
    void crashCallBack();
}
