package com.netease.game.gameacademy.base.utils;

/**
 * Result of a live call: either the value, or an error code with a message.
 */
public interface YunxinLiveUtils$LiveCallback<T> {
     void onSuccess(T t);
     void onError(int code, String msg);
}
