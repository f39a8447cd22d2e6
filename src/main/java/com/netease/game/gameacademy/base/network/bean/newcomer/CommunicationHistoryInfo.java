/*
 * Holds one entry of a communication history as Gson reads it. It carries ids for the entry, the
 * offer, the student and oaId, plus the teacher's job number and name, a desire level, a status,
 * text content and a creation stamp. Numeric keys missing from the JSON stay at 0 and string keys
 * stay null. The expanded flag sits beside the parsed data. Only setExpanded returns the object,
 * so that flag can be set inline.
 */
package com.netease.game.gameacademy.base.network.bean.newcomer;

import com.google.gson.annotations.SerializedName;

public class CommunicationHistoryInfo {
    @SerializedName("id")
    private int    id;
    @SerializedName("offerId")
    private int    offerId;
    @SerializedName("sourceFrom")
    private int    sourceFrom;
    @SerializedName("teacherJobNumber")
    private String teacherJobNumber;
    @SerializedName("teacherName")
    private String teacherName;
    @SerializedName("studentId")
    private int    studentId;
    @SerializedName("desireLevel")
    private int    desireLevel;
    @SerializedName("status")
    private int    status;
    @SerializedName("content")
    private String content;
    @SerializedName("createdAt")
    private long   createdAt;
    @SerializedName("oaId")
    private int    oaId;

    private boolean expanded;

    public String getContent() {
        return content;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public int getDesireLevel() {
        return desireLevel;
    }

    public int getId() {
        return id;
    }

    public int getOaId() {
        return oaId;
    }

    public int getOfferId() {
        return offerId;
    }

    public int getSourceFrom() {
        return sourceFrom;
    }

    public int getStatus() {
        return status;
    }

    public int getStudentId() {
        return studentId;
    }

    public String getTeacherJobNumber() {
        return teacherJobNumber;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDesireLevel(int desireLevel) {
        this.desireLevel = desireLevel;
    }

    /**
     * Unlike the other setters, this returns this. A caller can set the flag and pass the same
     * object on in one expression, for example list.add(item.setExpanded(true)), without a
     * temporary variable.
     */
    public CommunicationHistoryInfo setExpanded(boolean expanded) {
        this.expanded = expanded;
        return this;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setOaId(int oaId) {
        this.oaId = oaId;
    }

    public void setOfferId(int offerId) {
        this.offerId = offerId;
    }

    public void setSourceFrom(int sourceFrom) {
        this.sourceFrom = sourceFrom;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public void setTeacherJobNumber(String teacherJobNumber) {
        this.teacherJobNumber = teacherJobNumber;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
