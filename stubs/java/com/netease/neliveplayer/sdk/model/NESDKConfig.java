package com.netease.neliveplayer.sdk.model;

import com.netease.neliveplayer.proxy.config.NEPlayerConfig;
import com.netease.neliveplayer.sdk.NELivePlayer;

/** Stand-in for the live player SDK's NESDKConfig (vendor SDK, not served): what the app hands to NELivePlayer.init. */
public class NESDKConfig {
    public NEPlayerConfig privateConfig;
    public String thirdUserId;
    public NELivePlayer.OnLogListener logListener;
    public NELivePlayer.OnDataUploadListener dataUploadListener;
    public NELivePlayer.OnSupportDecodeListener supportDecodeListener;
    public long refreshPreLoadDuration = 30 * 60 * 1000L;
    public NEDynamicLoadingConfig dynamicLoadingConfig;
    public boolean isCloseTimeOutProtect;
}
