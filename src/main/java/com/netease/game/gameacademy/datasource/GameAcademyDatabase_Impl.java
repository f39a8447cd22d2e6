/*
 * Implements the abstract database by wiring its three tables into Room's runtime.
 * createOpenHelper gives Room a version-3 delegate that creates, drops, opens and validates the
 * schema. It then hands that delegate to the open helper factory from the configuration, which is
 * the SafeRoom factory set in GameAcademyDatabase.createDatabase. The invalidation tracker watches
 * the same three tables so observers are told when rows change. clearAllTables empties all three
 * tables in one transaction, and each DAO getter lazily creates a single DAO that is shared for
 * this database instance.
 */
package com.netease.game.gameacademy.datasource;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.netease.game.gameacademy.datasource.dao.StudyHistoryDao;
import com.netease.game.gameacademy.datasource.dao.StudyHistoryDao_Impl;
import com.netease.game.gameacademy.datasource.dao.VideoCacheDao;
import com.netease.game.gameacademy.datasource.dao.VideoCacheDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class GameAcademyDatabase_Impl extends GameAcademyDatabase {

    /**
     * Volatile so that the unlocked first read in getStudyHistoryDao sees a fully built DAO
     * published by another thread.
     */
    private volatile StudyHistoryDao studyHistoryDao;

    private volatile VideoCacheDao videoCacheDao;

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries;
        // the deletes and VACUUM below can block.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Inside one transaction, the three deletes commit together or not at all.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `tb_test`");
            _db.execSQL("DELETE FROM `tb_study_history_new`");
            _db.execSQL("DELETE FROM `tb_video_cache`");
            super.setTransactionSuccessful();
        } finally {
            // Commits if setTransactionSuccessful was reached and otherwise rolls all the deletes
            // back; the steps below run in either case.
            super.endTransaction();
            // A full WAL checkpoint copies logged pages into the main file before VACUUM rebuilds
            // it to release the freed space.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
            // transaction is still open.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Change notifications cover these three tables, and the empty maps mean there are no FTS
        // shadow tables or views to map.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tb_test","tb_study_history_new","tb_video_cache");
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // Delegate version 3 matches the @Database version. When the file is opened, the two hash
        // strings are compared with the hash stored in room_master_table to detect a schema that
        // differs from these entities.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_test` (`id` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The key order is course_id and then no, and course_id also gets its own
                // non-unique index, which the validation below expects.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_study_history_new` (`no` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `history_id` INTEGER NOT NULL, `author_json` TEXT, `category_id` INTEGER NOT NULL, `cover` TEXT, `type` INTEGER NOT NULL, `favorite_type` INTEGER NOT NULL, `study_history_type` INTEGER NOT NULL, `title` TEXT, `updateTime` INTEGER NOT NULL, `study_history_json` TEXT, `scrollPos` INTEGER NOT NULL, `webViewHeight` INTEGER NOT NULL, PRIMARY KEY(`course_id`, `no`))");
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_tb_study_history_new_course_id` ON `tb_study_history_new` (`course_id`)");
                // Because id is an AUTOINCREMENT primary key, SQLite never reuses the id of a
                // deleted row.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `tb_video_cache` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time_tag` INTEGER NOT NULL, `video_id` INTEGER NOT NULL, `video_url` TEXT, `video_sharpness` INTEGER NOT NULL, `video_name` TEXT, `cache_size` INTEGER NOT NULL, `video_size` INTEGER NOT NULL, `status` INTEGER NOT NULL, `position` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `course_title` TEXT, `video_count` INTEGER NOT NULL, `favorite_type` INTEGER NOT NULL, `cover_url` TEXT, `category_id` INTEGER NOT NULL)");
                // room_master_table holds the schema hash that later opens are checked against.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'b12d897335fd603ef2e9c3e27162b6c2')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `tb_test`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_study_history_new`");
                _db.execSQL("DROP TABLE IF EXISTS `tb_video_cache`");
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            protected void onCreate(SupportSQLiteDatabase _db) {
                // Passes first-time creation on to the builder callbacks, such as the one added in
                // createDatabase.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open database and the invalidation tracker are set up before the callbacks
                // run, so a callback that queries or observes already has a working tracker.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                // Removes any FTS sync triggers before migrations run; this schema declares no FTS
                // table.
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Compares each table's actual columns, keys and indices with what the entities
            // expect. The first mismatch returns a failure whose message shows Expected and Found,
            // and Room turns that failure into an exception on open.
            @Override
            protected RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                final HashMap<String, TableInfo.Column> _columnsTestEntity = new HashMap<String, TableInfo.Column>(1);
                // The Column arguments are name, type affinity, NOT NULL, primary-key position (0
                // means not part of the key) and default value.
                _columnsTestEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysTestEntity = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesTestEntity = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoTestEntity = new TableInfo("tb_test", _columnsTestEntity, _foreignKeysTestEntity, _indicesTestEntity);
                final TableInfo _existingTestEntity = TableInfo.read(_db, "tb_test");
                if (!_infoTestEntity.equals(_existingTestEntity)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_test(com.netease.game.gameacademy.datasource.entity.TestEntity).\n"
                            + " Expected:\n" + _infoTestEntity + "\n"
                            + " Found:\n" + _existingTestEntity);
                }
                final HashMap<String, TableInfo.Column> _columnsStudyHistoryNew = new HashMap<String, TableInfo.Column>(14);
                _columnsStudyHistoryNew.put("no", new TableInfo.Column("no", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                // course_id has key position 1 and no has position 2, matching the PRIMARY
                // KEY(`course_id`, `no`) order in createAllTables.
                _columnsStudyHistoryNew.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("history_id", new TableInfo.Column("history_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("author_json", new TableInfo.Column("author_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("cover", new TableInfo.Column("cover", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("favorite_type", new TableInfo.Column("favorite_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("study_history_type", new TableInfo.Column("study_history_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("updateTime", new TableInfo.Column("updateTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("study_history_json", new TableInfo.Column("study_history_json", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // These two columns must be NOT NULL, as they are when the 2-to-3 migration adds
                // them.
                _columnsStudyHistoryNew.put("scrollPos", new TableInfo.Column("scrollPos", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsStudyHistoryNew.put("webViewHeight", new TableInfo.Column("webViewHeight", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysStudyHistoryNew = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesStudyHistoryNew = new HashSet<TableInfo.Index>(1);
                // The index name, its uniqueness flag (false) and its column list must equal the
                // CREATE INDEX statement in createAllTables.
                _indicesStudyHistoryNew.add(new TableInfo.Index("index_tb_study_history_new_course_id", false, Arrays.asList("course_id")));
                final TableInfo _infoStudyHistoryNew = new TableInfo("tb_study_history_new", _columnsStudyHistoryNew, _foreignKeysStudyHistoryNew, _indicesStudyHistoryNew);
                final TableInfo _existingStudyHistoryNew = TableInfo.read(_db, "tb_study_history_new");
                if (!_infoStudyHistoryNew.equals(_existingStudyHistoryNew)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_study_history_new(com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity).\n"
                            + " Expected:\n" + _infoStudyHistoryNew + "\n"
                            + " Found:\n" + _existingStudyHistoryNew);
                }
                final HashMap<String, TableInfo.Column> _columnsVideoCache = new HashMap<String, TableInfo.Column>(16);
                // Only id carries a key position in this table.
                _columnsVideoCache.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("time_tag", new TableInfo.Column("time_tag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("video_id", new TableInfo.Column("video_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("video_url", new TableInfo.Column("video_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("video_sharpness", new TableInfo.Column("video_sharpness", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("video_name", new TableInfo.Column("video_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("cache_size", new TableInfo.Column("cache_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("video_size", new TableInfo.Column("video_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("course_id", new TableInfo.Column("course_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("course_title", new TableInfo.Column("course_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("video_count", new TableInfo.Column("video_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("favorite_type", new TableInfo.Column("favorite_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("cover_url", new TableInfo.Column("cover_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsVideoCache.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysVideoCache = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesVideoCache = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoVideoCache = new TableInfo("tb_video_cache", _columnsVideoCache, _foreignKeysVideoCache, _indicesVideoCache);
                final TableInfo _existingVideoCache = TableInfo.read(_db, "tb_video_cache");
                if (!_infoVideoCache.equals(_existingVideoCache)) {
                    return new RoomOpenHelper.ValidationResult(false, "tb_video_cache(com.netease.game.gameacademy.datasource.entity.VideoCacheEntity).\n"
                            + " Expected:\n" + _infoVideoCache + "\n"
                            + " Found:\n" + _existingVideoCache);
                }
                // Reached only when all three tables have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "b12d897335fd603ef2e9c3e27162b6c2", "be95180628ef5fb3091598915f2f8481");
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The configured factory decides how the file is opened; createDatabase supplies
        // SafeRoom's factory, so this helper opens the encrypted file.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    @Override
    public StudyHistoryDao getStudyHistoryDao() {
        // Double-checked lazy creation: once the DAO exists, the fast path skips locking, and the
        // second check inside the lock stops two threads from each building one.
        if (studyHistoryDao != null) {
            return studyHistoryDao;
        } else {
            synchronized(this) {
                if(studyHistoryDao == null) {
                    studyHistoryDao = new StudyHistoryDao_Impl(this);
                }
                return studyHistoryDao;
            }
        }
    }

    @Override
    public VideoCacheDao getVideoCacheDao() {
        // Uses the same lazy creation pattern as the study history DAO, locking on this database
        // instance.
        if (videoCacheDao != null) {
            return videoCacheDao;
        } else {
            synchronized(this) {
                if(videoCacheDao == null) {
                    videoCacheDao = new VideoCacheDao_Impl(this);
                }
                return videoCacheDao;
            }
        }
    }
}
