package com.netease.live.middleground.yunxin.sdk;

/** A player that reports its progress and events to {@link VodPlayerObserver}s. */
public interface VodPlayer extends LivePlayer {
    void registerPlayerObserver(VodPlayerObserver observer, boolean register);
}
