/*
 * Declares a Room schema of three entity tables at version 3 and keeps one open instance for the
 * whole process. Call setAppContext before getInstance, which returns null until a context is set
 * or while no name is known. The first name passed in is remembered, and asking for a different
 * name closes the open database and builds a new one. createDatabase names the file db_<name>,
 * opens it through SafeRoom's SQLCipher helper and registers both migrations.
 */
package com.netease.game.gameacademy.datasource;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.commonsware.cwac.saferoom.SafeHelperFactory;
import com.netease.game.gameacademy.datasource.dao.StudyHistoryDao;
import com.netease.game.gameacademy.datasource.dao.VideoCacheDao;
import com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity;
import com.netease.game.gameacademy.datasource.entity.TestEntity;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;

/**
 * Version 3 must stay in step with the migrations below. Files at version 1 or 2 are upgraded by
 * running them in order, and no destructive fallback is set.
 */
@Database(entities = {TestEntity.class, StudyHistoryEntity.class, VideoCacheEntity.class}, version = 3)
public abstract class GameAcademyDatabase extends RoomDatabase {
    public abstract StudyHistoryDao getStudyHistoryDao();
    public abstract VideoCacheDao getVideoCacheDao();
    // Builds the version-2 layout: it adds the video cache table, creates tb_study_history_new and
    // then drops tb_study_history, whose rows are not copied across.
    static final Migration MIGRATION_1_2 = new Migration(1,2) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {
            //缓存表添加
            String dropTableSql = "CREATE TABLE `tb_video_cache`(`id` INTEGER NOT NULL,`time_tag` INTEGER NOT NULL,`video_id` INTEGER NOT NULL,`video_url` TEXT,`video_sharpness` INTEGER NOT NULL,`video_name` TEXT,`cache_size` INTEGER NOT NULL,`video_size` INTEGER NOT NULL," +
                    " `status` INTEGER NOT NULL,`position` INTEGER NOT NULL,`course_id` INTEGER NOT NULL,`course_title` TEXT,`video_count` INTEGER NOT NULL,`favorite_type` INTEGER NOT NULL,`cover_url` TEXT,`category_id` INTEGER NOT NULL,PRIMARY KEY(`time_tag`))";
            database.execSQL(dropTableSql);

            //创建新的学习历史表
            String newTableSql = "CREATE TABLE IF NOT EXISTS tb_study_history_new (`no` INTEGER NOT NULL, `course_id` INTEGER NOT NULL, `history_id` INTEGER NOT NULL, `author_json` TEXT, `category_id` INTEGER NOT NULL, `cover` TEXT, `type` INTEGER NOT NULL, `favorite_type` INTEGER NOT NULL, `study_history_type` INTEGER NOT NULL, `title` TEXT, `updateTime` INTEGER NOT NULL, `study_history_json` TEXT, PRIMARY KEY(`course_id`, `no`))";
            database.execSQL(newTableSql);
            //删除旧的学习历史表
            String dropOldHistoryTable = "DROP TABLE tb_study_history";
            database.execSQL(dropOldHistoryTable);
        }
    };

    // These NOT NULL columns need DEFAULT 0 so that ALTER TABLE can fill rows that already exist.
    static final Migration MIGRATION_2_3 = new Migration(2,3) {
        @Override
        public void migrate(@NonNull SupportSQLiteDatabase database) {

            //学习历史表新增列
            String newTableSql = "ALTER TABLE tb_study_history_new ADD COLUMN scrollPos INTEGER NOT NULL DEFAULT 0";
            database.execSQL(newTableSql);
            newTableSql = "ALTER TABLE tb_study_history_new ADD COLUMN webViewHeight INTEGER NOT NULL DEFAULT 0";
            database.execSQL(newTableSql);
        }
    };

    // The three fields below are shared by every caller: the open database, the context used to
    // build it, and the name it was built for.
    private static GameAcademyDatabase instance;
    private static Context appContext;
    private static String dbName;

    public static GameAcademyDatabase getInstance(String _dataBaseName) {

        // The first non-empty name becomes the current one; with no remembered name and no given
        // name there is nothing to open.
        if (TextUtils.isEmpty(dbName)) {

            dbName = _dataBaseName;

            if (TextUtils.isEmpty(dbName)) {
                return null;
            }
        }

        if (appContext == null) {
            return null;
        }

        // The cached instance is reused only for the same name. For example, after opening "a",
        // calling getInstance("b") closes the "a" database and opens db_b.
        if (instance == null || !TextUtils.equals(dbName, _dataBaseName)) {

            if (null != appContext) {

                if (null != instance && !_dataBaseName.equals(dbName)) {

                    // dbName changed
                    synchronized (GameAcademyDatabase.class) {

                        if (null != instance && !_dataBaseName.equals(dbName)) {

                            if (null != instance) {
                                synchronized (GameAcademyDatabase.class) {
                                    if (null != instance) {
                                        // Both instance and dbName are cleared first, because
                                        // createDatabase builds only while instance is null and
                                        // then records the new name.
                                        instance.close();
                                        instance = null;
                                        dbName = null;
                                    }
                                }
                            }

                            createDatabase(appContext, _dataBaseName);
                        }
                    }
                } else if (null == instance) {
                    synchronized (GameAcademyDatabase.class) {
                        createDatabase(appContext, _dataBaseName);
                    }
                }
            }
        }

        return instance;
    }

    // Must run before getInstance. The context is held in a static field for the life of the
    // process.
    public static void setAppContext(Context context) {
        appContext = context;
    }

    private static void createDatabase(final Context context, String _dataBaseName) {
        if (null == instance) {
            dbName = _dataBaseName;
            // For example, the name "u100" opens the file db_u100.
            String dbPrefix = new StringBuilder("db_").append(dbName).toString();
            String finalDbName = dbPrefix;

            // SafeRoom opens the file with SQLCipher using this passphrase, so a file written with
            // a different key cannot be read.
            SafeHelperFactory factory = new SafeHelperFactory("DB_PASSPHRASE_PLACEHOLDER".toCharArray());
            // The application context stops this long-lived database from holding on to an
            // Activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), GameAcademyDatabase.class, finalDbName)
                    .openHelperFactory(factory)
                    .addMigrations(MIGRATION_1_2, MIGRATION_2_3)
                    .addCallback(new RoomDatabase.Callback() {
                        @Override
                        public void onCreate(@NonNull SupportSQLiteDatabase db) {
                            super.onCreate(db);
                        }

                        @Override
                        public void onOpen(@NonNull SupportSQLiteDatabase db) {
                            super.onOpen(db);
                        }
                    }).build();
        }
    }

}
