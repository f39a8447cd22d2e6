package com.netease.live.middleground.network;

/** Asks the host app to sign the user in (the live room needs a user for chat, questions and subscribing). */
public interface ILoginCallback {
    void callLogin(String wyyuid);
}
