/*
 * Gson data holder for one group record, plus a selected flag that the app can toggle. Annotated
 * fields are filled from matching JSON keys. selected has no annotation, so Gson maps it under its
 * own field name, and it stays false when the JSON has no such key. setSelected and setStudentNum
 * return the same instance, so a caller can chain them after building or parsing a group.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.change;

import com.google.gson.annotations.SerializedName;

public  class GroupBean{

    @SerializedName("batchId")
    private int batchId;
    @SerializedName("createUserId")
    private int createUserId;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("firstLetter")
    private String firstLetter;
    /**
     * id is a String while batchId and createUserId are ints, so a JSON id sent as a number is
     * read by Gson into its text form.
     */
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    private boolean selected;

    public int getBatchId() {
        return batchId;
    }

    public int getCreateUserId() {
        return createUserId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * studentNum is declared among the getters but is still a Gson-mapped field like the others;
     * where a field is declared has no effect on parsing.
     */
    @SerializedName("studentNum")
    private int studentNum;

    public int getStudentNum() {
        return studentNum;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }

    public void setCreateUserId(int createUserId) {
        this.createUserId = createUserId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Returns this, so for example group.setSelected(true).setStudentNum(5) sets both fields in
     * one expression.
     */
    public GroupBean setSelected(boolean selected) {
        this.selected = selected;
        return this;
    }

    public GroupBean setStudentNum(int studentNum) {
        this.studentNum = studentNum;
        return this;
    }

    /**
     * Builds a debug string of the fields, with string values in single quotes; a null name prints
     * as name='null'.
     */
    @Override
    public String toString() {
        return "GroupBean{" +
                "batchId=" + batchId +
                ", createUserId=" + createUserId +
                ", createdAt='" + createdAt + '\'' +
                ", firstLetter='" + firstLetter + '\'' +
                ", id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", selected=" + selected +
                '}';
    }
}
