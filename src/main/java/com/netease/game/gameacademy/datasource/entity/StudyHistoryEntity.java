/*
 * Room entity for study-history rows; Room reads and writes its public fields directly, without
 * accessors.
 */
package com.netease.game.gameacademy.datasource.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;

/**
 * Rows are keyed by course_id and no together, so one course can keep several rows that differ
 * only in no.
 */
@Entity(tableName = "tb_study_history_new", primaryKeys = {"course_id", "no"}, indices = {@Index("course_id")})
public class StudyHistoryEntity {
    public long no;

    @ColumnInfo(name = "course_id")
    public long courseId;

    public long teacherId;

    public String courseName;

    public long chapterId;

    public String lessonTitle;

    public int progress;

    public int rating;

    public int studyCount;

    public String chapterTitle;

    public long lastStudyTime;

    public String teacherName;

    public int finished;

    public int duration;
}
