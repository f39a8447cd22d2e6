package com.netease.live.middleground.network;

import com.netease.live.middleground.network.bean.LiveVideoInfo;

/** Looks up the replay video of a live from the host app's backend. */
public interface IVideoInfoCallBack {
    LiveVideoInfo getLiveVideoInfo(String liveNo, String wyyuid);
}
