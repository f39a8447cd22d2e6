package com.netease.neliveplayer.whitelist;

import android.content.Context;

import com.netease.neliveplayer.sdk.NELivePlayer;

/**
 * Stand-in for the live player SDK's hardware-decoder white list (vendor SDK, not served). State 0 not checked,
 * 1 querying, 2 known. The vendor's white-list server can't be reached here: a query keeps the support flags stored
 * on the device and reports them.
 */
public class WhiteListManager {
    private static final WhiteListManager instance = new WhiteListManager();
    public Context context;
    public WhiteListConfig config;
    public int state;
    public int h264Support;
    public int h265Support;
    public QueryTask queryTask;
    public NELivePlayer.OnSupportDecodeListener supportDecodeListener;

    public static WhiteListManager getInstance() {
        return instance;
    }

    public void notifySupportDecode(boolean supported) {
        if (supportDecodeListener != null) {
            supportDecodeListener.onSupportDecode(supported);
        }
    }

    public String getWhiteList() {
        return "h264:" + h264Support + ",h265:" + h265Support;
    }

    public class QueryTask {
        public void execute(String url) {
            state = 2;
            queryTask = null;
            notifySupportDecode(h265Support == 1);
        }
    }
}
