package com.netease.lava.nertc.reporter.statistic;

import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.yunxin.report.sdk.event.AbsEvent;
import com.netease.yunxin.report.sdk.report.CycleEventReporter;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RTC SDK part (not served): the heartbeat of collected statistics. */
public class StatisticEvent extends AbsEvent {
    private final StatisticContainer container;

    public StatisticEvent(StatisticContainer container) {
        this.container = container;
        setTime(PluginManager.getEventTimestamp());
    }

    @Override
    public void extraJson(JSONObject json) throws JSONException {
        json.put("sys", container.mSystemInfoList.size());
        json.put("tx", container.mTxStatsList.size());
        json.put("rx_users", container.mRxStatsList.size());
    }

    @Override
    public Class reportClass() {
        return CycleEventReporter.class;
    }
}
