package com.netease.live.middleground.yunxin.sdk.model;

/** Options of the player SDK as a whole (set once by PlayerManager.init). */
public class SDKOptions {
    public boolean supportDecodeListener = false;
}
