/*
 * Keeps named groups of preference values in a single SQLite table and caches each group in
 * memory, one shared instance per group name. Reads are served from the cache. A cached entry
 * marked dirty is re-read from its database row before it is returned. Writes go straight to the
 * table and are followed by broadcasts naming the changed keys, so other copies of the same group
 * can mark entries dirty or reload. Every database access goes through LockedDatabase, which
 * serializes threads with a static lock and processes with a file lock.
 */
package com.netease.enterprise.platform.baseutils.sp;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.Process;
import android.text.TextUtils;

import androidx.core.database.DatabaseUtilsCompat;

import app.text.TextUtils2;

import com.alibaba.android.arouter.facade.enums.EnumTables;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads and writes one preference group, named by spName, through a cache of CachedPreferenceItem
 * objects. The items map is both the cache and the monitor that every public method synchronizes
 * on.
 */
public class SpProviderUtil {
    /**
     * Holds one instance per group name. It is filled only inside the synchronized getInstance, so
     * repeated calls with the same name return the same object.
     */
    private static Map<String, SpProviderUtil> instances = new HashMap<>();
    /**
     * Created once, from the context of the first getInstance call. All groups share it, and with
     * it the same lock file.
     */
    private static LockedDatabaseProvider databaseProvider;

    private Context context;
    private String spName;
    /**
     * Maps each preference key to its cached entry. Entries created by markDirty may have no row
     * behind them until they are refreshed.
     */
    private Map<String, CachedPreferenceItem> items;

    private SpProviderUtil(Context context, String spName) {
        this.context = context;
        this.spName = spName;

        Uri.parse(TextUtils2.newStringBuilder("content://").append(context.getPackageName()).append(".multiprocess.preference").append("/").append(spName).toString());
        items = new HashMap<>();
        // The constructor locks the new map so that loading follows the same rule as the other
        // methods, which only touch items while holding its monitor.
        synchronized (items) {
            loadFromDatabase();
        }
    }

    /**
     * Synchronized, so two threads asking for a new name at the same moment cannot create two
     * instances. The application context is stored, not the caller's context.
     */
    public synchronized static SpProviderUtil getInstance(Context context, String name) {
        if (databaseProvider == null) {
            databaseProvider = new LockedDatabaseProvider(context.getApplicationContext(), context.getFileStreamPath("virgo_mpsp.lock"));
        }
        SpProviderUtil provider = instances.get(name);
        if (provider == null) {
            provider = new SpProviderUtil(context.getApplicationContext(), name);
            instances.put(name, provider);
        }
        return provider;
    }

    /**
     * Reads every row of this group into the cache, with dirty set false. Errors are printed and
     * leave a partly filled cache. The finally block closes the handle, which releases both locks.
     * Callers clear items first when they want a full reload.
     */
    private void loadFromDatabase() {
        LockedDatabase db = databaseProvider.open(false);
        try {
            SQLiteDatabase database = db.getDatabase();
            Cursor cursor = database.query("sp_form", SPMetadata.QUERY_COLUMNS, "sp_name = ? ", new String[]{spName}, null, null, null);
            while (cursor.moveToNext()) {
                CachedPreferenceItem item = new CachedPreferenceItem();
                item.key = cursor.getString(0);
                item.value = parseValue(cursor.getString(1), cursor.getString(2));
                item.dirty = false;
                items.put(item.key, item);
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Re-reads a single key from the database. It returns false and drops the entry from the cache
     * when no row exists, for example after another process deleted it. Otherwise it stores the
     * parsed value and clears the dirty flag.
     */
    private boolean refreshItem(CachedPreferenceItem item) {
        boolean removed = false;
        LockedDatabase db = databaseProvider.open(false);
        try {
            SQLiteDatabase database = db.getDatabase();
            Cursor cursor = database.query("sp_form", SPMetadata.QUERY_COLUMNS, DatabaseUtilsCompat.concatenateWhere("sp_name = ? ", "sp_key= ?"), new String[]{spName, item.key}, null, null, null);
            if (cursor.moveToNext()) {
                item.value = parseValue(cursor.getString(1), cursor.getString(2));
            } else {
                removed = true;
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.close();
            }
        }
        if (removed) {
            items.remove(item.key);
            return false;
        }
        item.dirty = false;
        return true;
    }

    /**
     * Turns the stored text back into a typed value by its tag. Example: tag "tag_long" sets type
     * 4, EnumTables.toOrdinal(4) picks an ordinal, and that ordinal chooses the parser. Any tag
     * not listed keeps type 6.
     */
    private Object parseValue(String value, String tag) {
        int type = 6;
        switch (tag) {
            case "tag_integer":
                type = 1;
                break;
            case "tag_set":
                type = 2;
                break;
            case "tag_boolean":
                type = 3;
                break;
            case "tag_long":
                type = 4;
                break;
            case "tag_float":
                type = 5;
                break;
        }
        // The ordinal returned by EnumTables.toOrdinal selects the parser, so the case numbers
        // here follow that mapping rather than the type numbers set above.
        switch (EnumTables.toOrdinal(type)) {
            case 0:
                return Integer.valueOf(value);
            case 1:
                try {
                    JSONArray array = new JSONArray(value);
                    Set<String> set = new HashSet();
                    for (int i = 0; i < array.length(); ++i) {
                        // Each array element is cast to String, so a set is expected to have been
                        // stored as a JSON array of strings.
                        set.add((String)array.get(i));
                    }
                    return set;
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                return null;
            case 2:
                // Booleans are stored as the text "1" or "0", so "1" gives true and any other
                // integer gives false.
                return Integer.valueOf(value) == 1;
            case 3:
                return Long.valueOf(value);
            case 4:
                return Float.valueOf(value);
            case 5:
                return String.valueOf(value);
            default:
                return null;
        }
    }

    /**
     * Empties the cache, then deletes every row of this group while holding the write lock. The
     * broadcast is sent after the lock is released, and only when at least one row was deleted. It
     * returns true in that case.
     */
    public boolean clear() {
        int removeCount = 0;

        synchronized (items) {
            items.clear();
            LockedDatabase db = databaseProvider.open(true);
            try {
                removeCount = db.getDatabase().delete("sp_form", "sp_name = ? ", new String[]{spName});
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }
        // When the group was already empty, nothing is broadcast and the method returns false.
        if (removeCount > 0) {
            Intent intent = new Intent("shared_pref_clear");
            intent.putExtra("sp_name", spName);
            intent.putExtra("pid", Process.myPid());
            context.sendBroadcast(intent);
            return true;
        }
        return false;
    }

    /**
     * A key is present when it has a cache entry. For a dirty entry, its row must also still
     * exist.
     */
    public boolean contains(String key) {
        synchronized (items) {
            CachedPreferenceItem item = items.get(key);
            if (item == null) {
                return false;
            }
            // refreshItem returning false means the row is gone and the entry has already been
            // removed from the cache.
            if (item.dirty && !refreshItem(item)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns null both for a key that is absent and for a dirty key whose row has disappeared.
     */
    public Object get(String key) {
        synchronized (items) {
            CachedPreferenceItem item = items.get(key);
            if (item == null) {
                return null;
            }
            if (item.dirty && !refreshItem(item)) {
                return null;
            }
            // getValue copies Set values, so a caller that changes the returned set does not
            // change the cache.
            return item.getValue();
        }
    }

    /**
     * Returns a new map from key to value. One dirty entry is enough to reload the whole group,
     * because a dirty placeholder may stand for a key that is not yet in the cache.
     */
    public Map<String, Object> getAll() {
        Map<String, Object> result = new HashMap();
        synchronized (items) {
            boolean dirty = false;

            for (Map.Entry<String, CachedPreferenceItem> item : items.entrySet()) {
                if (item.getValue().dirty) {
                    dirty = true;
                    break;
                }
            }

            if (dirty) {
                items.clear();
                loadFromDatabase();
            }

            for (Map.Entry<String, CachedPreferenceItem> item : items.entrySet()) {
                result.put(item.getKey(), item.getValue().getValue());
            }
        }

        return result;
    }

    /**
     * Applies every entry of data in one database session. A null value, or one that is the same
     * reference as newValue, deletes that key. Any other value is written only when it differs
     * from the stored one. Each key whose row actually changed gets a broadcast, and the method
     * returns true when there was at least one.
     */
    public boolean putAll(Map<String, Object> data, Object newValue) {
        HashSet<String> modifiedKeys = new HashSet<>();

        synchronized (items) {
            LockedDatabase db = databaseProvider.open(true);
            try {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // The identity check (==) means only that exact object works as the removal
                    // marker. An equal but different object is stored as a value.
                    if (value == newValue || value == null) {
                        items.remove(key);
                        // LockedDatabase starts the transaction only on the first call. Every
                        // later call is ignored, and close commits the transaction.
                        db.beginTransaction();
                        String exp = DatabaseUtilsCompat.concatenateWhere("sp_name = ? ", "sp_key= ?");
                        if (db.getDatabase().delete("sp_form", exp, new String[]{spName, key}) > 0) {
                            modifiedKeys.add(key);
                        }

                    } else {
                        CachedPreferenceItem item = items.get(key);
                        if (item == null) {
                            item = new CachedPreferenceItem();
                            items.put(key, item);
                        }
                        // A dirty entry is re-read through the open db, not through refreshItem.
                        // refreshItem would open a second LockedDatabase while this one still
                        // holds the locks.
                        if (item.dirty) {
                            SQLiteDatabase database = db.getDatabase();
                            Cursor cursor = database.query("sp_form", SPMetadata.QUERY_COLUMNS, DatabaseUtilsCompat.concatenateWhere("sp_name = ? ", "sp_key= ?"), new String[]{spName, item.key}, null, null, null);
                            if (cursor.moveToNext()) {
                                item.value = parseValue(cursor.getString(1), cursor.getString(2));
                            } else {
                                // When the row is missing, the value becomes null, so the equals
                                // check below treats any new value as a change. A fresh entry
                                // likewise starts with a null value and is always written.
                                item.value = null;
                            }
                            cursor.close();
                            item.dirty = false;
                        }
                        if (!value.equals(item.value)) {
                            modifiedKeys.add(key);
                            item.key = key;
                            item.value = value;
                            // The transaction begins only once a real change is found, so a call
                            // that changes nothing opens no transaction.
                            db.beginTransaction();
                            ContentValues values = new ContentValues();
                            values.put("sp_key", key);
                            // Sets are stored as a JSON array, for example {"a","b"} becomes
                            // ["a","b"] in the set's iteration order. Booleans are stored as 1 or
                            // 0, and everything else as String.valueOf.
                            values.put("sp_value", value instanceof Set
                                    ? new JSONArray(new ArrayList((Set<String>) value)).toString()
                                    : (value instanceof Boolean ? String.valueOf(((Boolean) value).booleanValue() ? 1 : 0) : String.valueOf(value)));
                            // These type numbers use the same scheme as parseValue, which turns
                            // tags back into them. Types not listed here default to 6.
                            int type = 6;
                            if (value instanceof Integer) {
                                type = 1;
                            } else if (value instanceof String) {
                                type = 6;
                            } else if (value instanceof Float) {
                                type = 5;
                            } else if (value instanceof Long) {
                                type = 4;
                            } else if (value instanceof Set) {
                                type = 2;
                            } else if (value instanceof Boolean) {
                                type = 3;
                            }
                            values.put("sp_tag", EnumTables.tagName(type));
                            values.put("sp_name", spName);
                            // The unique index on (sp_name, sp_key) makes replace overwrite an
                            // existing row for the pair instead of adding a second one.
                            db.getDatabase().replace("sp_form", null, values);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (db != null) {
                    db.close();
                }
            }
        }

        // Broadcasts are sent after the synchronized block has ended, so the items lock is not
        // held while sending. Each one carries the group name, the key and this process id.
        for (String mk : modifiedKeys) {
            Intent intent = new Intent("shared_pref_change");
            intent.putExtra("sp_name", spName);
            intent.putExtra("sp_key", mk);
            intent.putExtra("pid", Process.myPid());
            context.sendBroadcast(intent);
        }

        return modifiedKeys.size() > 0;
    }

    /**
     * Marks a key so that the next read goes back to the database. If the key is unknown, a
     * placeholder entry is made. Such a placeholder makes getAll reload the whole group, and get
     * or contains drop it when no row exists.
     */
    public void markDirty(String key) {
        synchronized (items) {
            CachedPreferenceItem item = items.get(key);
            if (item == null) {
                item = new CachedPreferenceItem();
                items.put(key, item);
            }
            item.key = key;
            item.dirty = true;
        }
    }

    /**
     * Discards the whole cache and reads the group back from the table.
     */
    public void reload() {
        synchronized (items) {
            items.clear();
            loadFromDatabase();
        }
    }

    /**
     * Holds the table schema. QUERY_COLUMNS fixes the column positions 0, 1 and 2 that the read
     * paths use for key, value and tag.
     */
    public static class SPMetadata {
        public static String CREATE_TABLE_SQL = "CREATE TABLE if not exists sp_form (sp_key TEXT, sp_value TEXT ,sp_tag TEXT ,sp_name TEXT )";

        /**
         * The unique index allows only one row per group and key, which is what lets replace work
         * as an insert-or-update.
         */
        public static String CREATE_INDEX_SQL = "CREATE UNIQUE INDEX if not exists sp_index on sp_form (sp_name, sp_key)";

        public static final String DROP_TABLE_SQL = "DROP TABLE IF EXISTS sp_form";
        public static final String[] QUERY_COLUMNS = new String[]{"sp_key", "sp_value", "sp_tag"};
        public static final String[] ALL_COLUMNS = new String[]{"sp_name", "sp_key", "sp_value", "sp_tag"};
    }

    private static class SPDataSQLiteHelper extends SQLiteOpenHelper {

        public SPDataSQLiteHelper(Context context) {
            // Database version 2. Opening a version 1 file runs onUpgrade.
            super(context, "virgo_mpsp.db", null, 2);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            // Dropping first means a table left over without the index is rebuilt with the current
            // schema.
            sqLiteDatabase.execSQL(SPMetadata.DROP_TABLE_SQL);
            sqLiteDatabase.execSQL(SPMetadata.CREATE_TABLE_SQL);
            sqLiteDatabase.execSQL(SPMetadata.CREATE_INDEX_SQL);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // Only a move from version 1 migrates data. Any other old version leaves the table
            // unchanged.
            if (oldVersion == 1) {
                Map<String, Map<String, RawConfig>> cachedConfigs = new HashMap();

                try {
                    Cursor cursor = sqLiteDatabase.query("sp_form", SPMetadata.ALL_COLUMNS, null, null, null, null, null);
                    while (cursor.moveToNext()) {
                        String key = cursor.getString(0);
                        String name = cursor.getString(1);
                        String value = cursor.getString(2);
                        String tag = cursor.getString(3);
                        // Rows with any empty column are skipped. For a duplicate pair, the last
                        // row read wins, because the map entry is overwritten.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(name) && !TextUtils.isEmpty(value) && !TextUtils.isEmpty(tag)) {
                            // The outer map is keyed by column 0 (sp_name) and the inner map by
                            // column 1 (sp_key), following the ALL_COLUMNS order.
                            Map<String, RawConfig> itemMap = cachedConfigs.get(key);
                            if (itemMap == null) {
                                itemMap = new HashMap();
                                cachedConfigs.put(key, itemMap);
                            }
                            RawConfig config = itemMap.get(name);
                            if (config == null) {
                                config = new RawConfig();
                                itemMap.put(name, config);
                            }
                            config.tag = tag;
                            config.value = value;
                        }
                    }
                    cursor.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The table is rebuilt after the rows are read, so that the unique index exists
                // before they are written back.
                sqLiteDatabase.execSQL(SPMetadata.DROP_TABLE_SQL);
                sqLiteDatabase.execSQL(SPMetadata.CREATE_TABLE_SQL);
                sqLiteDatabase.execSQL(SPMetadata.CREATE_INDEX_SQL);

                try {
                    // All rows go back in one transaction, which commits only when
                    // setTransactionSuccessful is reached without an exception.
                    sqLiteDatabase.beginTransaction();
                    for (Map.Entry<String, Map<String, RawConfig>> itemMap : cachedConfigs.entrySet()) {
                        String spName = itemMap.getKey();
                        for (Map.Entry<String, RawConfig> rawConfig : itemMap.getValue().entrySet()) {
                            String configKey = rawConfig.getKey();
                            RawConfig config = rawConfig.getValue();
                            ContentValues values = new ContentValues();
                            values.put("sp_name", spName);
                            values.put("sp_key", configKey);
                            values.put("sp_value", config.value);
                            values.put("sp_tag", config.tag);
                            sqLiteDatabase.replace("sp_form", null, values);
                        }
                    }
                    sqLiteDatabase.setTransactionSuccessful();
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    sqLiteDatabase.endTransaction();
                }
            }
        }

        /**
         * Holds the text value and tag of one row while the table is rebuilt.
         */
        private static class RawConfig {
            public String value;
            public String tag;

            private RawConfig() {
            }
        }
    }

    /**
     * Owns the channel of the lock file shared by all groups. Each open call makes a new
     * LockedDatabase on that channel.
     */
    private static class LockedDatabaseProvider {

        private Context context;
        private FileChannel channel;

        public LockedDatabaseProvider(Context context, File file) {
            this.context = context;

            try {
                // When the file cannot be opened, the error is swallowed and channel stays null.
                this.channel = new RandomAccessFile(file, "rw").getChannel();
            } catch (Exception e) {
            }
        }

        /**
         * Returns null when construction throws. Callers null-check db only before closing; a
         * failure on a null db inside their try block reaches their catch.
         */
        public LockedDatabase open(boolean writable) {
            try {
                return new LockedDatabase(this.context, this.channel, writable);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    // Holds a thread lock and a file lock while open, so only one thread or process uses the database at a time.
    private static class LockedDatabase {

        /**
         * The lock is static, so it is shared by every LockedDatabase in the process. It is
         * reentrant, so the thread that holds it can lock it again.
         */
        private static ReentrantLock threadLock = new ReentrantLock();
        private SQLiteOpenHelper helper;
        private SQLiteDatabase database;
        private FileLock fileLock;
        private boolean closed;
        private boolean transactionStarted;

        /**
         * Takes the thread lock first, then the file lock, then opens a fresh helper and database.
         * The lock order matters: FileChannel.lock is held for the whole JVM, so threads must be
         * serialized before they reach it.
         */
        public LockedDatabase(Context context, FileChannel channel, boolean writable) throws IOException {
            threadLock.lock();
            try {
                // This call blocks until no other process holds a lock on the file.
                this.fileLock = channel.lock();
                this.helper = new SPDataSQLiteHelper(context);
                if (writable) {
                    this.database = this.helper.getWritableDatabase();
                } else {
                    this.database = this.helper.getReadableDatabase();
                }
            } catch (Exception e) {
                // On failure, the locks taken so far are released and the exception is rethrown,
                // so a failed open leaves no lock behind.
                if (this.fileLock != null) {
                    try {
                        this.fileLock.release();
                    } catch (Exception ex) {

                    }
                }
                threadLock.unlock();
                throw e;
            }
        }

        /**
         * Starts at most one transaction per handle, however many writes call this.
         */
        public void beginTransaction() {
            if (!this.transactionStarted) {
                this.transactionStarted = true;
                this.database.beginTransaction();
            }
        }

        public SQLiteDatabase getDatabase() {
            return this.database;
        }

        /**
         * Idempotent because of the closed flag. It commits any open transaction, closes the
         * database and helper, then releases the file lock and the thread lock in reverse order of
         * taking them.
         */
        public void close() {
            if (this.closed) {
                return;
            }

            try {
                // Commit happens here regardless of the statements run, so every change made
                // through this handle becomes durable together.
                if (this.transactionStarted) {
                    this.transactionStarted = false;
                    this.database.setTransactionSuccessful();
                    this.database.endTransaction();
                }
                this.database.close();
                this.helper.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                this.fileLock.release();
            } catch (Exception e) {
            }
            threadLock.unlock();
            this.closed = true;
        }

        /**
         * Closes a handle that was never closed, as a last resort during garbage collection.
         */
        @Override
        protected void finalize() throws Throwable {
            this.close();
        }
    }

    /**
     * Holds one cached preference. The value stays private so that reads go through getValue.
     */
    private static class CachedPreferenceItem {

        public String key;
        /**
         * True means the cached value may be stale and must be re-read from the database before it
         * is used.
         */
        public boolean dirty;
        private Object value;

        /**
         * Returns a new HashSet for Set values. Other values are returned as they are.
         */
        public Object getValue() {
            if (this.value instanceof Set) {
                return new HashSet((Set) this.value);
            }
            return this.value;
        }
    }
}
