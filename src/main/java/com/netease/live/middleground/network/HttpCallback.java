package com.netease.live.middleground.network;

/** The result of one live-server request, delivered on the main thread. */
public interface HttpCallback<T> {
    void onSuccess(T data);

    void onFail(String msg);
}
