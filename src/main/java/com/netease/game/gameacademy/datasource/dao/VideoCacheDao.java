package com.netease.game.gameacademy.datasource.dao;

import androidx.room.Dao;

/**
 * Room DAO type; every query is a public method of VideoCacheDao_Impl.
 */
@Dao
public interface VideoCacheDao {
}
