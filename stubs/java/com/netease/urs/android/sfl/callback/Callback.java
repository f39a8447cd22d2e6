package com.netease.urs.android.sfl.callback;

/** Stand-in for the sign-in SDK's one-pass login (not served): the answer of a one-pass step. */
public interface Callback<T> {
    void onSuccess(T result);

    void onError(int code, String message);
}
