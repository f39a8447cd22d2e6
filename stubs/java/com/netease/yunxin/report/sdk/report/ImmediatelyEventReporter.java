package com.netease.yunxin.report.sdk.report;

/** Stand-in for the RTC SDK's event-report component (not served; its report server is remote): marks events sent at once. */
public class ImmediatelyEventReporter {
}
