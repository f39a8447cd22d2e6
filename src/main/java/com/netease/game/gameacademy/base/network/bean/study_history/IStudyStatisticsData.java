/*
 * Gives statistics entries a numeric value and a time tag, and makes them comparable.
 */
package com.netease.game.gameacademy.base.network.bean.study_history;

public interface IStudyStatisticsData extends Comparable{
    int getValue();
    long getTimetag();
}
