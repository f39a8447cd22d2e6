/*
 * Holds lists of accumulated statistic snapshots: system info, send stats, and receive stats
 * grouped under a long key. The final public fields fix each container in place while letting
 * callers add to it directly.
 */
package com.netease.lava.nertc.reporter.statistic;

import android.util.LongSparseArray;

import java.util.ArrayList;

public class StatisticContainer {
    public final ArrayList<StatisticSystemInfo> mSystemInfoList;
    public final ArrayList<StatisticTx> mTxStatsList;
    public final LongSparseArray<ArrayList<StatisticRx> > mRxStatsList;

    public StatisticContainer() {
        mSystemInfoList = new ArrayList<>();
        mTxStatsList = new ArrayList<>();
        mRxStatsList = new LongSparseArray<>();
    }
}
