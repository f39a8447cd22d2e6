package com.netease.nimlib.sdk;

/** Stand-in for the IM SDK's request callback (vendor SDK, not served). */
public interface RequestCallback<T> {
    void onSuccess(T result);

    void onFailed(int code);

    void onException(Throwable exception);
}
