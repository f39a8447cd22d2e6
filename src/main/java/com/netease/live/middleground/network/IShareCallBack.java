package com.netease.live.middleground.network;

import com.netease.live.middleground.network.bean.LiveBaseInfoBean;

/** Shares a live to one target (the host app's share SDKs). */
public interface IShareCallBack {
    void onShare(LiveBaseInfoBean info);
}
