package com.netease.inner.pushclient.oppo;

import com.netease.push.utils.PushLog;

/** Stand-in for the push client's test-mode log (vendor SDK, not in the first commit): writes to the push log. */
public class TestModeUtil {
    public static void addLogString(String line) {
        PushLog.d("NGPush_TestMode", line);
    }
}
