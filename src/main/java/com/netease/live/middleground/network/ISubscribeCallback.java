package com.netease.live.middleground.network;

/** The host app keeps the user's live subscriptions (reminders). */
public interface ISubscribeCallback {
    boolean isSubscribe(String wyyuid);

    void onSubscribe(String wyyuid);

    void onUnSubscribe(String wyyuid);
}
