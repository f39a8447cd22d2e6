package com.netease.live.middleground.yunxin.sdk;

import android.content.Context;

import com.netease.live.middleground.yunxin.sdk.model.SDKOptions;
import com.netease.live.middleground.yunxin.sdk.model.VideoOptions;
import com.netease.neliveplayer.sdk.NELivePlayer;
import com.netease.neliveplayer.sdk.model.NESDKConfig;

/** Sets the player SDK up once and builds the module's players. */
public class PlayerManager {

    private static boolean inited;

    public static synchronized void init(Context context, SDKOptions options) {
        if (inited) {
            return;
        }
        NELivePlayer.init(context.getApplicationContext(), new NESDKConfig());
        inited = true;
    }

    /** A player of url (not started: start() opens the source). */
    public static LivePlayer buildLivePlayer(Context context, String url, VideoOptions options) {
        return new VodPlayerImpl(context, url, options == null ? VideoOptions.getDefault() : options);
    }
}
