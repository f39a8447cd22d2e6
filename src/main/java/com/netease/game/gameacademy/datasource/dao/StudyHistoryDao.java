package com.netease.game.gameacademy.datasource.dao;

import androidx.room.Dao;

/**
 * Room DAO type; every query is a public method of StudyHistoryDao_Impl.
 */
@Dao
public interface StudyHistoryDao {

}
