/*
 * Carries one question record as Gson maps it from JSON: its author, its live session, its text,
 * its timestamps and its agreement tally. Each field is bound to the key named in its annotation.
 * Every field except content is public and also has a plain getter and setter, so callers can read
 * either way. Content is private and reaches callers only through getContent. Keys missing from
 * the JSON leave the Java defaults of 0, false or null.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer.live_question;

import com.google.gson.annotations.SerializedName;

public class LiveQuestionDataBean {

    @SerializedName("id")
    public long id;
    @SerializedName("freshLiveId")
    public long freshLiveId;
    @SerializedName("studentId")
    public long studentId;
    /**
     * The field is private so that reads go through getContent. setContent stores the value
     * exactly as given, without trimming.
     */
    @SerializedName("content")
    private String content;
    @SerializedName("type")
    public int type;
    @SerializedName("createdAt")
    public long createdAt;
    @SerializedName("updatedAt")
    public long updatedAt;
    @SerializedName("agreeCount")
    public int agreeCount;
    @SerializedName("agreed")
    public boolean agreed;
    @SerializedName("studentName")
    public String studentName;

    public int getAgreeCount() {
        return agreeCount;
    }

    /**
     * Trims on every read rather than on write, so the stored field keeps the server's whitespace.
     * For example, "  hi\n" comes back as "hi", and a null content returns null instead of
     * throwing.
     */
    public String getContent() {
        return content == null ? null : content.trim();
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public long getFreshLiveId() {
        return freshLiveId;
    }

    public long getId() {
        return id;
    }

    public boolean isAgreed() {
        return agreed;
    }

    public long getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public int getType() {
        return type;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public void setAgreeCount(int agreeCount) {
        this.agreeCount = agreeCount;
    }

    public void setAgreed(boolean agreed) {
        this.agreed = agreed;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setFreshLiveId(long freshLiveId) {
        this.freshLiveId = freshLiveId;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
