package com.netease.yunxin.report.sdk.event;

/** Stand-in for the RTC SDK's event-report component (not served; its report server is remote): an event that may be dropped when sent too often. */
public abstract class AbsFrequencyEvent extends AbsEvent {
    private boolean disableFrequency;

    public void setDisableFrequency(boolean disable) {
        disableFrequency = disable;
    }

    public boolean isDisableFrequency() {
        return disableFrequency;
    }
}
