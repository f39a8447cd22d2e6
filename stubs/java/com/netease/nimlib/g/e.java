package com.netease.nimlib.g;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * Stand-in for the IM SDK's local database holder (vendor SDK internals, not in the first commit), under the short
 * names its callers use: {@code e.a()} is the instance, {@code d()} the message database, {@code e()} the push database;
 * each runs a query with {@code b(sql)}. Both databases live in memory.
 */
public class e {
    private static e instance;
    private final Database main = new Database();
    private final Database push = new Database();

    public static synchronized e a() {
        if (instance == null) instance = new e();
        return instance;
    }

    public Database d() {
        return main;
    }

    public Database e() {
        return push;
    }

    public static class Database {
        private final SQLiteDatabase db = SQLiteDatabase.create(null);

        public Cursor b(String sql) {
            return db.rawQuery(sql, null);
        }
    }
}
