package com.netease.lava.nertc.reporter.statistic;

import com.netease.lava.nertc.plugin.PluginManager;

import java.util.ArrayList;

/** Stand-in for the RTC SDK part (not served): gathers statistic beans and reports them as one heartbeat. */
public class StatisticManager {
    private StatisticContainer container = new StatisticContainer();
    private int count;

    public synchronized void addStatisticBean(StatisticBean bean) {
        if (bean.getSystemInfo() != null) {
            container.mSystemInfoList.add(bean.getSystemInfo());
        }
        container.mTxStatsList.add(bean.getStatisticTx());
        for (int i = 0; i < bean.getStatisticRxSparseArray().size(); i++) {
            long uid = bean.getStatisticRxSparseArray().keyAt(i);
            ArrayList<StatisticRx> list = container.mRxStatsList.get(uid);
            if (list == null) {
                list = new ArrayList<>();
                container.mRxStatsList.put(uid, list);
            }
            list.add(bean.getStatisticRxSparseArray().valueAt(i));
        }
        count++;
    }

    public synchronized void commit() {
        if (count == 0) {
            return;
        }
        PluginManager.reportEvent(new StatisticEvent(container));
        container = new StatisticContainer();
        count = 0;
    }
}
