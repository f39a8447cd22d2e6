/*
 * One statistics entry whose value is its duration and whose time tag is its update time.
 */
package com.netease.game.gameacademy.base.network.bean.study_history;

import androidx.annotation.NonNull;

public class StatisticsDistribution implements IStudyStatisticsData {
    public int id;
    public int userId;
    public int categoryId;
    public int duration;
    public int type;
    public long createdAt;
    public long updatedAt;

    @Override
    public int getValue() {
        return this.duration;
    }

    @Override
    public long getTimetag() {
        return this.updatedAt;
    }

    /**
     * Orders larger durations first. If this is 30 and the other is 50, it returns 20, so this
     * sorts after. A null or non-statistics argument compares equal.
     */
    @Override
    public int compareTo(@NonNull Object obj) {
        if (obj != null && obj instanceof IStudyStatisticsData) {
            return ((IStudyStatisticsData) obj).getValue() - duration;
        }
        return 0;
    }

}
