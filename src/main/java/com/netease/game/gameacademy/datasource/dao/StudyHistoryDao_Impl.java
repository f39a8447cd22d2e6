/*
 * Carries out StudyHistoryDao against tb_study_history_new through one RoomDatabase. The
 * constructor prepares an INSERT OR REPLACE adapter and a shared DELETE statement that later calls
 * reuse. Each write runs in a transaction that commits only if it finishes without throwing.
 * getAll maps every cursor row onto a new StudyHistoryEntity by column name, while
 * getLiveByCourseId hands the same mapping, for one row, to the invalidation tracker, which reruns
 * it whenever the table changes while the LiveData is observed. The insert, delete and getAll
 * paths first check that no suspending transaction is active on the calling thread.
 */
package com.netease.game.gameacademy.datasource.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class StudyHistoryDao_Impl implements StudyHistoryDao {
  /**
   * Database that every statement, transaction and invalidation tracker call in this class goes
   * through.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the insert once and rebinds it for each entity; a row clashing on a unique key is
   * deleted and the new one written in full, with nothing merged.
   */
  private final EntityInsertionAdapter<StudyHistoryEntity> __insertionAdapterOfStudyHistoryEntity;

  /**
   * acquire hands out the one compiled DELETE while it is free; each acquire needs a matching
   * release, otherwise later calls compile fresh statements instead of reusing it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByCourseIdAndNo;

  public StudyHistoryDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudyHistoryEntity = new EntityInsertionAdapter<StudyHistoryEntity>(__db) {
      @Override
      public String createQuery() {
        // The column list fixes the bind indexes: placeholder 1 is `no` and 14 is webViewHeight,
        // so adding a column means adding a placeholder and a bind at the matching index.
        return "INSERT OR REPLACE INTO `tb_study_history_new` (`no`,`course_id`,`history_id`,`author_json`,`category_id`,`cover`,`type`,`favorite_type`,`study_history_type`,`title`,`updateTime`,`study_history_json`,`scrollPos`,`webViewHeight`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudyHistoryEntity value) {
        stmt.bindLong(1, value.no);
        stmt.bindLong(2, value.courseId);
        stmt.bindLong(3, value.chapterId);
        // Null strings bind SQL NULL because bindString rejects null; the numeric fields are bound
        // with no null case.
        if (value.chapterTitle == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.chapterTitle);
        }
        stmt.bindLong(5, value.lastStudyTime);
        if (value.lessonTitle == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.lessonTitle);
        }
        stmt.bindLong(7, value.progress);
        stmt.bindLong(8, value.duration);
        stmt.bindLong(9, value.finished);
        if (value.courseName == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.courseName);
        }
        stmt.bindLong(11, value.teacherId);
        if (value.teacherName == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.teacherName);
        }
        stmt.bindLong(13, value.studyCount);
        stmt.bindLong(14, value.rating);
      }
    };
    this.__preparedStmtOfDeleteByCourseIdAndNo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM tb_study_history_new WHERE course_id = ? AND `no` = ?";
        return _query;
      }
    };
  }

  public void insert(final StudyHistoryEntity history) {
    // Fails fast when a suspending transaction is open on this thread, where a blocking DAO call
    // is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudyHistoryEntity.insert(history);
      // Only marking success before endTransaction commits; if insert throws, this is skipped and
      // endTransaction rolls the write back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void insertAll(final List<StudyHistoryEntity> histories) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list shares one transaction, so a failure on any element rolls back every row;
      // an empty list commits nothing, and duplicates within the list are written in order, the
      // later one replacing the earlier.
      __insertionAdapterOfStudyHistoryEntity.insert(histories);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  public void deleteByCourseIdAndNo(final long courseId, final int no) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction opens; the statement is released in finally,
    // after endTransaction, so it is freed even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByCourseIdAndNo.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, courseId);
    _argIndex = 2;
    _stmt.bindLong(_argIndex, no);
    __db.beginTransaction();
    try {
      // Matching no row is not an error, and the count of deleted rows is dropped, so callers
      // cannot tell whether anything was removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByCourseIdAndNo.release(_stmt);
    }
  }

  public List<StudyHistoryEntity> getAll() {
    final String _sql = "SELECT * FROM tb_study_history_new";
    // Takes no bindings; the pooled query is released in finally once the cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false keeps the cursor uncopied and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by column name once per query; getColumnIndexOrThrow throws if any
      // column is absent, before any row is read.
      final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
      final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
      final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
      final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "author_json");
      final int _cursorIndexOfLastStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
      final int _cursorIndexOfLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
      final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_type");
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "study_history_type");
      final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
      final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "study_history_json");
      final int _cursorIndexOfStudyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollPos");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewHeight");
      // Presized from the row count; an empty table gives an empty list, never null.
      final List<StudyHistoryEntity> _result = new ArrayList<StudyHistoryEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudyHistoryEntity _item;
        _item = new StudyHistoryEntity();
        _item.no = _cursor.getLong(_cursorIndexOfNo);
        _item.courseId = _cursor.getLong(_cursorIndexOfCourseId);
        _item.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
        // getString yields null for a NULL column, matching the NULL binds on insert.
        _item.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
        _item.lastStudyTime = _cursor.getLong(_cursorIndexOfLastStudyTime);
        _item.lessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
        _item.progress = _cursor.getInt(_cursorIndexOfProgress);
        _item.duration = _cursor.getInt(_cursorIndexOfDuration);
        _item.finished = _cursor.getInt(_cursorIndexOfFinished);
        _item.courseName = _cursor.getString(_cursorIndexOfCourseName);
        _item.teacherId = _cursor.getLong(_cursorIndexOfTeacherId);
        _item.teacherName = _cursor.getString(_cursorIndexOfTeacherName);
        _item.studyCount = _cursor.getInt(_cursorIndexOfStudyCount);
        _item.rating = _cursor.getInt(_cursorIndexOfRating);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public LiveData<StudyHistoryEntity> getLiveByCourseId(final long courseId) {
    final String _sql = "SELECT * FROM tb_study_history_new WHERE course_id = ?";
    // Bound once here and reused by every rerun of the callable, so it cannot be released after a
    // single query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, courseId);
    // Watches tb_study_history_new only: a write to any row, for any course, reruns the query
    // while the LiveData is active; false runs it outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"tb_study_history_new"}, false, new Callable<StudyHistoryEntity>() {
      @Override
      public StudyHistoryEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNo = CursorUtil.getColumnIndexOrThrow(_cursor, "no");
          final int _cursorIndexOfCourseId = CursorUtil.getColumnIndexOrThrow(_cursor, "course_id");
          final int _cursorIndexOfChapterId = CursorUtil.getColumnIndexOrThrow(_cursor, "history_id");
          final int _cursorIndexOfChapterTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "author_json");
          final int _cursorIndexOfLastStudyTime = CursorUtil.getColumnIndexOrThrow(_cursor, "category_id");
          final int _cursorIndexOfLessonTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "favorite_type");
          final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, "study_history_type");
          final int _cursorIndexOfCourseName = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfTeacherId = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
          final int _cursorIndexOfTeacherName = CursorUtil.getColumnIndexOrThrow(_cursor, "study_history_json");
          final int _cursorIndexOfStudyCount = CursorUtil.getColumnIndexOrThrow(_cursor, "scrollPos");
          final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "webViewHeight");
          final StudyHistoryEntity _result;
          // Only the first row is mapped; with no match the value is null, and because the SQL has
          // no ORDER BY, which of several rows for one course comes first is not fixed.
          if(_cursor.moveToFirst()) {
            _result = new StudyHistoryEntity();
            _result.no = _cursor.getLong(_cursorIndexOfNo);
            _result.courseId = _cursor.getLong(_cursorIndexOfCourseId);
            _result.chapterId = _cursor.getLong(_cursorIndexOfChapterId);
            _result.chapterTitle = _cursor.getString(_cursorIndexOfChapterTitle);
            _result.lastStudyTime = _cursor.getLong(_cursorIndexOfLastStudyTime);
            _result.lessonTitle = _cursor.getString(_cursorIndexOfLessonTitle);
            _result.progress = _cursor.getInt(_cursorIndexOfProgress);
            _result.duration = _cursor.getInt(_cursorIndexOfDuration);
            _result.finished = _cursor.getInt(_cursorIndexOfFinished);
            _result.courseName = _cursor.getString(_cursorIndexOfCourseName);
            _result.teacherId = _cursor.getLong(_cursorIndexOfTeacherId);
            _result.teacherName = _cursor.getString(_cursorIndexOfTeacherName);
            _result.studyCount = _cursor.getInt(_cursorIndexOfStudyCount);
            _result.rating = _cursor.getInt(_cursorIndexOfRating);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement must stay bound for the next rerun.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
