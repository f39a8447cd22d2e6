/*
 * Carries out VideoCacheDao against tb_video_cache through one RoomDatabase. The constructor
 * prepares an INSERT OR REPLACE adapter plus shared UPDATE and DELETE statements that later calls
 * reuse. Each write binds its arguments, runs in a transaction that commits only if it completes
 * without throwing, and frees any shared statement afterwards. Reads acquire a pooled query, then
 * either map each cursor row onto a new VideoCacheEntity through its setters or collect a single
 * column, and finally close the cursor and release the query. Every public method first checks
 * that no suspending transaction is active on the calling thread.
 */
package com.netease.game.gameacademy.datasource.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

import java.util.ArrayList;
import java.util.List;

public final class VideoCacheDao_Impl implements VideoCacheDao {
  /**
   * Database that every statement, transaction and query here goes through.
   */
  private final RoomDatabase __db;

  /**
   * Prepared once and rebound for each entity; a clash on a unique key deletes the old row and
   * writes all sixteen columns of the new one.
   */
  private final EntityInsertionAdapter<VideoCacheEntity> __insertionAdapterOfVideoCacheEntity;

  /**
   * Handed out by acquire while free; each acquire needs a release so later calls reuse this
   * compiled UPDATE rather than compiling another.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateProgress;

  /**
   * Same acquire-and-release rule as the update statement, here for the DELETE.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCourseIdAndVideoId;

  public VideoCacheDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVideoCacheEntity = new EntityInsertionAdapter<VideoCacheEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an entity whose id is left at 0 is written
        // with NULL in `id`, while any other id is written as given. The other placeholders follow
        // the column list, 2 being time_tag and 16 category_id.
        return "INSERT OR REPLACE INTO `tb_video_cache` (`id`,`time_tag`,`video_id`,`video_url`,`video_sharpness`,`video_name`,`cache_size`,`video_size`,`status`,`position`,`course_id`,`course_title`,`video_count`,`favorite_type`,`cover_url`,`category_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VideoCacheEntity value) {
        // Binds getters by position into that list, e.g. getCacheSize at 7 goes to cache_size and
        // getStatus at 9 to status.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getTimeTag());
        stmt.bindLong(3, value.getVideoId());
        // The four string values bind NULL when absent because bindString rejects null; numbers
        // have no null case.
        if (value.getVideoUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVideoUrl());
        }
        stmt.bindLong(5, value.getVideoSharpness());
        if (value.getVideoName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVideoName());
        }
        stmt.bindLong(7, value.getCacheSize());
        stmt.bindLong(8, value.getVideoSize());
        stmt.bindLong(9, value.getStatus());
        stmt.bindLong(10, value.getPosition());
        stmt.bindLong(11, value.getCourseId());
        if (value.getCourseTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCourseTitle());
        }
        stmt.bindLong(13, value.getVideoCount());
        stmt.bindLong(14, value.getFavoriteType());
        if (value.getCoverUrl() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCoverUrl());
        }
        stmt.bindLong(16, value.getCategoryId());
      }
    };
    this.__preparedStmtOfUpdateProgress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Placeholder order differs from the method parameters: the three SET values come first
        // and the two WHERE keys last.
        final String _query = "UPDATE tb_video_cache SET status= ?, time_tag= ? , cache_size= ? WHERE course_id = ? AND video_id= ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByCourseIdAndVideoId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_video_cache WHERE course_id= ? AND video_id= ?";
        return _query;
      }
    };
  }

  public void insert(final VideoCacheEntity caches) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Even a single entity gets its own transaction; if the insert throws, success is never
      // marked and endTransaction rolls back.
      __insertionAdapterOfVideoCacheEntity.insert(caches);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void updateProgress(final long courseId, final long videoId, final int cacheStatus,
      final long timeTag, final long cacheSize) {
    __db.assertNotSuspendingTransaction();
    // Acquired before binding and released in finally after endTransaction, so the shared
    // statement is freed even when the update throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateProgress.acquire();
    int _argIndex = 1;
    // Binds in SQL order, not parameter order: updateProgress(7, 42, 2, 1000, 5000) puts 2, 1000
    // and 5000 at indexes 1 to 3, and 7 and 42 at 4 and 5.
    _stmt.bindLong(_argIndex, cacheStatus);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, timeTag);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, cacheSize);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, courseId);
    _argIndex = 5;
    _stmt.bindLong(_argIndex, videoId);
    // The transaction opens only after all five values are bound.
    __db.beginTransaction();
    try {
      // Changes every row with this course and video pair; with no match nothing changes, and
      // since the row count is dropped, the caller is not told.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateProgress.release(_stmt);
    }
  }

  public void deleteByCourseIdAndVideoId(final long courseId, final long videoId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCourseIdAndVideoId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, courseId);
    _argIndex = 2;
    // Course id goes to index 1 and video id to 2, following the WHERE clause.
    _stmt.bindLong(_argIndex, videoId);
    __db.beginTransaction();
    try {
      // Removes every row for the pair; zero matches leave the table as it was.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement is freed whether or not the delete
      // succeeds.
      __preparedStmtOfDeleteByCourseIdAndVideoId.release(_stmt);
    }
  }

  public List<VideoCacheEntity> getByCourseId(final long courseId) {
    final String _sql = "SELECT * FROM tb_video_cache where course_id =?";
    // One slot, for course_id; the pooled query goes back in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    __db.assertNotSuspendingTransaction();
    // false leaves the cursor uncopied and null gives no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once per call; any missing column throws before a row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeTag = CursorUtil.getColumnIndexOrThrow(_cursor, "time_tag");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfVideoSharpness = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sharpness");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_size");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "course_title");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
      final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_type");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // Presized to the row count; an unknown course id yields an empty list, never null.
      final List<VideoCacheEntity> _result = new ArrayList<VideoCacheEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoCacheEntity _item;
        // A fresh entity for each row, so list elements never share an instance.
        _item = new VideoCacheEntity();
        final long _tmpId;
        // Each column passes through a local into the matching setter; numeric columns are read
        // without a NULL check.
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimeTag;
        _tmpTimeTag = _cursor.getLong(_cursorIndexOfTimeTag);
        _item.setTimeTag(_tmpTimeTag);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoUrl;
        // getString gives null for a NULL column, mirroring the NULL binds on insert.
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.setVideoUrl(_tmpVideoUrl);
        final int _tmpVideoSharpness;
        _tmpVideoSharpness = _cursor.getInt(_cursorIndexOfVideoSharpness);
        _item.setVideoSharpness(_tmpVideoSharpness);
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.setVideoName(_tmpVideoName);
        final long _tmpCacheSize;
        _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
        _item.setCacheSize(_tmpCacheSize);
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _item.setVideoSize(_tmpVideoSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final long _tmpCourseId;
        _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseTitle;
        _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
        _item.setCourseTitle(_tmpCourseTitle);
        final int _tmpVideoCount;
        _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        _item.setVideoCount(_tmpVideoCount);
        final int _tmpFavoriteType;
        _tmpFavoriteType = _cursor.getInt(_cursorIndexOfFavoriteType);
        _item.setFavoriteType(_tmpFavoriteType);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same row mapping as getByCourseId, applied to every row with no bound argument.
   */
  public List<VideoCacheEntity> getAll() {
    final String _sql = "SELECT * FROM tb_video_cache";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTimeTag = CursorUtil.getColumnIndexOrThrow(_cursor, "time_tag");
      final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "video_id");
      final int _cursorIndexOfVideoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "video_url");
      final int _cursorIndexOfVideoSharpness = CursorUtil.getColumnIndexOrThrow(_cursor, "video_sharpness");
      final int _cursorIndexOfVideoName = CursorUtil.getColumnIndexOrThrow(_cursor, "video_name");
      final int _cursorIndexOfCacheSize = CursorUtil.getColumnIndexOrThrow(_cursor, "cache_size");
      final int _cursorIndexOfVideoSize = CursorUtil.getColumnIndexOrThrow(_cursor, "video_size");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfCourseTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "course_title");
      final int _cursorIndexOfVideoCount = CursorUtil.getColumnIndexOrThrow(_cursor, "video_count");
      final int _cursorIndexOfFavoriteType = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_type");
      final int _cursorIndexOfCoverUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cover_url");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      // An empty table gives an empty list.
      final List<VideoCacheEntity> _result = new ArrayList<VideoCacheEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VideoCacheEntity _item;
        _item = new VideoCacheEntity();
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        _item.setId(_tmpId);
        final long _tmpTimeTag;
        _tmpTimeTag = _cursor.getLong(_cursorIndexOfTimeTag);
        _item.setTimeTag(_tmpTimeTag);
        final long _tmpVideoId;
        _tmpVideoId = _cursor.getLong(_cursorIndexOfVideoId);
        _item.setVideoId(_tmpVideoId);
        final String _tmpVideoUrl;
        _tmpVideoUrl = _cursor.getString(_cursorIndexOfVideoUrl);
        _item.setVideoUrl(_tmpVideoUrl);
        final int _tmpVideoSharpness;
        _tmpVideoSharpness = _cursor.getInt(_cursorIndexOfVideoSharpness);
        _item.setVideoSharpness(_tmpVideoSharpness);
        final String _tmpVideoName;
        _tmpVideoName = _cursor.getString(_cursorIndexOfVideoName);
        _item.setVideoName(_tmpVideoName);
        final long _tmpCacheSize;
        _tmpCacheSize = _cursor.getLong(_cursorIndexOfCacheSize);
        _item.setCacheSize(_tmpCacheSize);
        final long _tmpVideoSize;
        _tmpVideoSize = _cursor.getLong(_cursorIndexOfVideoSize);
        _item.setVideoSize(_tmpVideoSize);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final int _tmpPosition;
        _tmpPosition = _cursor.getInt(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final long _tmpCourseId;
        _tmpCourseId = _cursor.getLong(_cursorIndexOfCourseId);
        _item.setCourseId(_tmpCourseId);
        final String _tmpCourseTitle;
        _tmpCourseTitle = _cursor.getString(_cursorIndexOfCourseTitle);
        _item.setCourseTitle(_tmpCourseTitle);
        final int _tmpVideoCount;
        _tmpVideoCount = _cursor.getInt(_cursorIndexOfVideoCount);
        _item.setVideoCount(_tmpVideoCount);
        final int _tmpFavoriteType;
        _tmpFavoriteType = _cursor.getInt(_cursorIndexOfFavoriteType);
        _item.setFavoriteType(_tmpFavoriteType);
        final String _tmpCoverUrl;
        _tmpCoverUrl = _cursor.getString(_cursorIndexOfCoverUrl);
        _item.setCoverUrl(_tmpCoverUrl);
        final long _tmpCategoryId;
        _tmpCategoryId = _cursor.getLong(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, and both happen even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  public List<Long> getVideoSizesByStatus(final int status) {
    // Selects only video_size, so it is read at column position 0 without a name lookup.
    final String _sql = "SELECT video_size FROM tb_video_cache WHERE status= ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, status);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // One element per matching row, duplicates kept, in no set order since there is no ORDER BY.
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Long _item;
        // A NULL video_size becomes a null element rather than a number, so unboxing the list
        // while summing would throw on it.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally whether or not reading throws.
      _cursor.close();
      _statement.release();
    }
  }
}
