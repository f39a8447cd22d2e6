package com.netease.yunxin.catcher.sdk;

import android.content.Context;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/** Stand-in for the RTC SDK's crash-catcher component (not served; its crash server is remote): catcher settings. */
public class YXCatcherComponent {
    public interface CrashHandler {
        void onCrash(String exceptionName, File crashFile, String sessionId);

        void onOldCrash(List<String> exceptionNames, List<File> crashFiles, String sessionId);
    }

    final List<String> catchablePackages;
    final CrashHandler crashHandler;
    final String logDir;

    private YXCatcherComponent(Builder b) {
        catchablePackages = b.catchable;
        crashHandler = b.handler;
        logDir = b.logDir;
    }

    public static class Builder {
        private final List<String> catchable;
        private final CrashHandler handler;
        private String logDir;

        public Builder(Context context, String sdkType, List<String> catchable, CrashHandler handler) {
            this.catchable = catchable;
            this.handler = handler;
        }

        public Builder crashLogHeader(HashMap<String, String> header) {
            return this;
        }

        public Builder logDir(String dir) {
            logDir = dir;
            return this;
        }

        public YXCatcherComponent build() {
            return new YXCatcherComponent(this);
        }
    }
}
