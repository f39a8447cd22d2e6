/*
 * Pairs a stage code with the live's data, with no setters; the list binder reads it to choose the
 * tag, the player view and the click target.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;

public class LiveStreamingData {

    //  1 直播中  ， 2 即将开始 ， 3 回放状态， 4 已经结束
    private int stage;

    private LiveDataBean liveData;

    public LiveStreamingData(int stage, LiveDataBean liveData) {
        this.stage = stage;
        this.liveData = liveData;
    }

    public LiveDataBean getLiveData() {
        return liveData;
    }

    public int getStage() {
        return stage;
    }
}
