package com.netease.live.middleground.network;

/** Fetches a fresh live access token for the user (called off the main thread); null when it can't. */
public interface IAccessTokenRefresh {
    String refresh(String wyyuid);
}
