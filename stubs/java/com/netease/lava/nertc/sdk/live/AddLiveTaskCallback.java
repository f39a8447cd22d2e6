package com.netease.lava.nertc.sdk.live;

/** Stand-in for the RTC SDK part (not served): result of adding a live-stream task. */
public interface AddLiveTaskCallback {
    void onAddLiveStreamTask(String taskId, int errCode);
}
