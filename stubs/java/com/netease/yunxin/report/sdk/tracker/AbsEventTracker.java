package com.netease.yunxin.report.sdk.tracker;

/** Stand-in for the RTC SDK's event-report component (not served; its report server is remote): names the report an event class goes to. */
public abstract class AbsEventTracker {
    public abstract String eventName();
}
