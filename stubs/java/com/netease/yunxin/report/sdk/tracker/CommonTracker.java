package com.netease.yunxin.report.sdk.tracker;

/** Stand-in for the RTC SDK's event-report component (not served; its report server is remote): a tracker with a fixed event name. */
public class CommonTracker extends AbsEventTracker {
    private final String name;

    public CommonTracker(String name) {
        this.name = name;
    }

    @Override
    public String eventName() {
        return name;
    }
}
