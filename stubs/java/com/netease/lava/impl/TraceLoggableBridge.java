package com.netease.lava.impl;

import com.netease.lava.api.Trace;
import com.netease.lava.webrtc.Logging;

/** Stand-in for the RTC SDK part (not served): sends the video layer's log lines to Trace. */
public class TraceLoggableBridge implements Logging.Loggable {
    public static final TraceLoggableBridge INSTANCE = new TraceLoggableBridge();

    @Override
    public void onLogMessage(String message, Logging.Severity severity, String tag) {
        if (severity == Logging.Severity.LS_ERROR) {
            Trace.e(tag, message);
        } else if (severity == Logging.Severity.LS_WARNING) {
            Trace.w(tag, message);
        } else {
            Trace.i(tag, message);
        }
    }
}
