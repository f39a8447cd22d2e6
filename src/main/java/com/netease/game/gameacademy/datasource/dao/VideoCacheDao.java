/*
 * Declares Room operations on tb_video_cache: a replacing insert of one entry, an in-place update
 * of status, time tag and cached size, deletion and lookup by course and video ids, a full read,
 * and the video sizes for a given status.
 */
package com.netease.game.gameacademy.datasource.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import java.util.List;

@Dao
public interface VideoCacheDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(VideoCacheEntity caches);

    @Query("UPDATE tb_video_cache SET status= :cacheStatus, time_tag= :timeTag , cache_size= :cacheSize WHERE course_id = :courseId AND video_id= :videoId")
    void updateProgress(long courseId, long videoId, int cacheStatus, long timeTag, long cacheSize);

    @Query("DELETE FROM tb_video_cache WHERE course_id= :courseId AND video_id= :videoId")
    void deleteByCourseIdAndVideoId(long courseId, long videoId);

    @Query("SELECT * FROM tb_video_cache where course_id =:courseId")
    List<VideoCacheEntity> getByCourseId(long courseId);

    @Query("SELECT * FROM tb_video_cache")
    List<VideoCacheEntity> getAll();

    /**
     * Returns one size per matching row, duplicates included, in no set order.
     */
    @Query("SELECT video_size FROM tb_video_cache WHERE status= :status")
    List<Long> getVideoSizesByStatus(int status);
}
