package com.netease.neliveplayer.proxy.stats;

import com.netease.neliveplayer.sdk.NELivePlayer;

/** Stand-in for the live player SDK's statistics settings (vendor SDK, not served). */
public class StatisticsConfig {
    public boolean disabled;
    public String url;
    public String userId;
    public NELivePlayer.OnDataUploadListener dataUploadListener;
}
