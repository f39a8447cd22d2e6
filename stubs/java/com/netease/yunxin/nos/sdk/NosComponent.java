package com.netease.yunxin.nos.sdk;

import android.content.Context;

/** Stand-in for the RTC SDK's file-upload component (not served; its storage service is remote): upload settings. */
public class NosComponent {
    public interface LogCallback {
        void log(int level, String tag, String msg);
    }

    final LogCallback logCallback;

    private NosComponent(LogCallback logCallback) {
        this.logCallback = logCallback;
    }

    public static class Builder {
        private LogCallback logCallback;

        public Builder(Context context, String appKey) {
        }

        public Builder logCallback(LogCallback callback) {
            logCallback = callback;
            return this;
        }

        public NosComponent build() {
            return new NosComponent(logCallback);
        }
    }
}
