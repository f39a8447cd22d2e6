package com.netease.neliveplayer.proxy.log;

import com.netease.neliveplayer.sdk.NELivePlayer;

/** Stand-in for the live player SDK's log listener slot (vendor SDK, not served): the app's listener gets each line. */
public class LogListenerRegistry {
    private static volatile NELivePlayer.OnLogListener listener;

    public static void setListener(NELivePlayer.OnLogListener logListener) {
        listener = logListener;
    }

    public static void dispatch(int level, String tag, String msg) {
        NELivePlayer.OnLogListener current = listener;
        if (current != null) {
            current.onLog(level, tag, msg);
        }
    }
}
