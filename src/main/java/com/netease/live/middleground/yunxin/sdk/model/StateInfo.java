package com.netease.live.middleground.yunxin.sdk.model;

import com.netease.live.middleground.yunxin.sdk.LivePlayer;

/** A player's state, with the error (or info) code that led to it. */
public class StateInfo {
    private final LivePlayer.STATE state;
    private final int causeCode;

    public StateInfo(LivePlayer.STATE state, int causeCode) {
        this.state = state;
        this.causeCode = causeCode;
    }

    public LivePlayer.STATE getState() {
        return state;
    }

    public int getCauseCode() {
        return causeCode;
    }
}
