package com.netease.lava.nertc.reporter.crash;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.ImmediatelyEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.Collections;
import java.util.List;

/** Stand-in for the RTC SDK part (not served): a crash of the SDK. */
public class CrashEvent extends AbsEvent {
    private final List<String> exceptionNames;
    private final List<File> crashFiles;
    private final String sessionId;

    public CrashEvent(String exceptionName, File crashFile, String sessionId) {
        this(Collections.singletonList(exceptionName), Collections.singletonList(crashFile), sessionId);
    }

    public CrashEvent(List<String> exceptionNames, List<File> crashFiles, String sessionId) {
        this.exceptionNames = exceptionNames;
        this.crashFiles = crashFiles;
        this.sessionId = sessionId;
        setTime(PluginManager.getEventTimestamp());
    }
    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("exceptions", String.valueOf(exceptionNames));
        json.put("files", String.valueOf(crashFiles));
        json.put("crash_session", sessionId);
    }

    @Override
    public Class reportClass() {
        return ImmediatelyEventReporter.class;
    }
}
