package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): progress of a request. */
public interface Progress {
    void onProgress();

    void onDone(boolean success);
}
