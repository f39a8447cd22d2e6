/*
 * Checks that Configuration's typed reads and writes go through the multi-process store and its
 * SQLite table. The first test covers defaults, puts, a reload from the database, and a row
 * written straight into the table that this process picks up once a "shared_pref_change" broadcast
 * arrives. The second test shows that an edit combining clear() and a put keeps only the put. Both
 * tests start by rebuilding the settings through AppUnderTest.freshSettings, because the stores
 * are process-wide and would otherwise hold earlier tests' values.
 */
package com.netease.enterprise.platform.baseutils.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.os.Process;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ConfigurationTest {
    @Test
    public void valuesGoThroughTheMultiProcessStore() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Drops the Configuration singleton and the provider and manager caches, then re-inits on
        // this application, so the defaults asserted below are not overwritten by earlier tests'
        // puts.
        com.netease.game.gameacademy.base.AppUnderTest.freshSettings(app);
        Configuration config = Configuration.getInstance();

        assertTrue(config.getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG"));
        assertEquals(0, config.getInt("is_login"));
        // A key that was never stored reads back as an empty string, not null.
        assertEquals("", config.getString("unknown_key"));

        config.putBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG", false);
        config.putInt("is_login", 1);
        config.putString("login_uid", "u42");
        config.putLong("last_check_new_answer_time", 7L);
        // These reads come straight after the puts, in the same process, with no reload in
        // between.
        assertFalse(config.getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG"));
        assertEquals(1, config.getInt("is_login"));
        assertEquals("u42", config.getString("login_uid"));
        assertEquals(7L, config.getLong("last_check_new_answer_time"));

        // a fresh provider reads what was stored back from the database, with its types
        SpProviderUtil.getInstance(app, "POPO").reload();
        assertFalse(config.getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG"));
        assertEquals(1, config.getInt("is_login"));
        assertEquals("u42", config.getString("login_uid"));

        // another process writes the row and broadcasts the change: this process reads the new value
        SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("virgo_mpsp.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        ContentValues row = new ContentValues();
        row.put("sp_name", "POPO");
        row.put("sp_key", "login_uid");
        row.put("sp_value", "other");
        row.put("sp_tag", "tag_string");
        db.replace("sp_form", null, row);
        db.close();
        // The database changed, but no broadcast has arrived yet, so the value this process holds
        // is still "u42".
        assertEquals("u42", config.getString("login_uid"));
        Intent change = new Intent("shared_pref_change");
        change.putExtra("sp_name", "POPO");
        change.putExtra("sp_key", "login_uid");
        // Any pid other than this process's marks the change as coming from elsewhere.
        change.putExtra("pid", Process.myPid() + 1);
        app.sendBroadcast(change);
        // The broadcast is delivered on the main looper, so it must run before the read below can
        // see "other".
        ShadowLooper.idleMainLooper();
        assertEquals("other", config.getString("login_uid"));
    }

    @Test
    public void aClearWithPutsInOneEditKeepsThePuts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        com.netease.game.gameacademy.base.AppUnderTest.freshSettings(app);
        SharedPreferences store = new MultiProcessSharedPreferences(app, "clear_then_put");
        store.edit().putString("login_uid", "old").putInt("is_login", 1).commit();

        // In one editor, the clear drops is_login while the put of the new login_uid survives.
        store.edit().clear().putString("login_uid", "new").commit();
        assertEquals("new", store.getString("login_uid", ""));
        assertFalse(store.contains("is_login"));
        // Reloading re-reads the database, which shows the commit wrote the put after the clear
        // rather than the clear alone.
        SpProviderUtil.getInstance(app, "clear_then_put").reload();
        assertEquals("new", store.getString("login_uid", ""));
    }
}
