/*
 * Gson data holder for one homework assignment summary: its id, the plan and group it belongs to,
 * its start and end times, an ended flag and three submission counts. Gson fills the annotated
 * fields from JSON keys. setGroupId, setPlanId and setStartAt return the instance for chaining,
 * while the other setters return nothing, so only those three can be strung together.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import com.google.gson.annotations.SerializedName;

public class HomeworkBean {

    /**
     * correctedNum, notCorrectNum and notSubmitNum are three independent counts taken as given
     * from the JSON; nothing here checks them against each other or derives one from the others.
     */
    @SerializedName("correctedNum")
    private int correctedNum;
    @SerializedName("endAt")
    private long endAt;
    @SerializedName("groupId")
    private int groupId;
    @SerializedName("id")
    private int id;
    /**
     * The field is named isEnd, so its getter is isIsEnd and its JSON key is isEnd; a missing key
     * leaves it false.
     */
    @SerializedName("isEnd")
    private boolean isEnd;
    @SerializedName("notCorrectNum")
    private int notCorrectNum;
    @SerializedName("notSubmitNum")
    private int notSubmitNum;
    @SerializedName("planId")
    private int planId;
    @SerializedName("startAt")
    private long startAt;
    @SerializedName("title")
    private String title;

    public int getCorrectedNum() {
        return correctedNum;
    }

    public long getEndAt() {
        return endAt;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getId() {
        return id;
    }

    public int getNotCorrectNum() {
        return notCorrectNum;
    }

    public int getNotSubmitNum() {
        return notSubmitNum;
    }

    public int getPlanId() {
        return planId;
    }

    public long getStartAt() {
        return startAt;
    }

    public String getTitle() {
        return title;
    }

    public boolean isIsEnd() {
        return isEnd;
    }

    public void setCorrectedNum(int correctedNum) {
        this.correctedNum = correctedNum;
    }

    public void setEndAt(long endAt) {
        this.endAt = endAt;
    }

    /**
     * Returns this, so new HomeworkBean().setPlanId(3).setGroupId(7).setStartAt(t) builds a
     * partial record in one expression; a chain cannot continue past a void setter such as
     * setTitle.
     */
    public HomeworkBean setGroupId(int groupId) {
        this.groupId = groupId;
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsEnd(boolean isEnd) {
        this.isEnd = isEnd;
    }

    public void setNotCorrectNum(int notCorrectNum) {
        this.notCorrectNum = notCorrectNum;
    }

    public void setNotSubmitNum(int notSubmitNum) {
        this.notSubmitNum = notSubmitNum;
    }

    public HomeworkBean setPlanId(int planId) {
        this.planId = planId;
        return this;
    }

    public HomeworkBean setStartAt(long startAt) {
        this.startAt = startAt;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
