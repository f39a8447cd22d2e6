package com.netease.yunxin.report.sdk;

import android.content.Context;

/** Stand-in for the RTC SDK's event-report component (not served; its report server is remote): report settings. */
public class ReportComponent {
    public interface LogCallback {
        void log(int level, String tag, String msg);
    }

    final LogCallback logCallback;
    final int eventThresholdCount;

    private ReportComponent(Builder b) {
        logCallback = b.logCallback;
        eventThresholdCount = b.eventThresholdCount;
    }

    public static class Builder {
        private LogCallback logCallback;
        private int eventThresholdCount = 100;

        public Builder(Context context, String appKey, String sdkType, String sdkVersion, String deviceId) {
        }

        public Builder logCallback(LogCallback callback) {
            logCallback = callback;
            return this;
        }

        public Builder eventThresholdCount(int count) {
            eventThresholdCount = count;
            return this;
        }

        public Builder dev(boolean dev) {
            return this;
        }

        public ReportComponent build() {
            return new ReportComponent(this);
        }
    }
}
