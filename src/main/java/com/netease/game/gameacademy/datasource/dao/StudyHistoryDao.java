/*
 * Declares Room operations on tb_study_history_new: replacing inserts of one or many rows,
 * deletion by course id and number, a blocking read of all rows, and an observable read per
 * course.
 */
package com.netease.game.gameacademy.datasource.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity;

import java.util.List;

@Dao
public interface StudyHistoryDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StudyHistoryEntity history);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StudyHistoryEntity> histories);

    @Query("DELETE FROM tb_study_history_new WHERE course_id = :courseId AND `no` = :no")
    void deleteByCourseIdAndNo(long courseId, int no);

    @Query("SELECT * FROM tb_study_history_new")
    List<StudyHistoryEntity> getAll();

    /**
     * Delivers one entity, or null while no row matches this course.
     */
    @Query("SELECT * FROM tb_study_history_new WHERE course_id = :courseId")
    LiveData<StudyHistoryEntity> getLiveByCourseId(long courseId);
}
