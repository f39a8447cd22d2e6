package com.netease.live.middleground.yunxin.receiver;

/** Receives events of one kind. */
public interface Observer<T> {
    void onEvent(T t);
}
