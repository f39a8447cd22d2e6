package com.netease.nis.quicklogin.stats;

/** Stand-in for the quick-login SDK (carrier one-pass login, not served): the answer of a stats report. */
public interface ResultCallback {
    void onSuccess(String value);

    void onError(int code, String msg);
}
