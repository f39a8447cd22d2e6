/*
 * Checks the update prompt against a backend whose catalogue offers version 1.1 with two lines of
 * notes. The class copies the default data, edits its first version entry, serves the edited copy
 * and points the app at it. The test runs a version check from a bare activity and polls until a
 * dialog appears. It then expects the new-version dialog with its title, one list row per note
 * line and a stored showing count of 1.
 */
package com.netease.game.gameacademy.base.utils.version;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.widget.NewVersionDialog;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.Backend;

/** The update check: the server offers a newer version than the app's, and the update prompt lists its notes. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    private static Backend backend;

    @BeforeClass
    public static void startServer() throws Exception {
        // The default data is parsed as JSON, so only the first entry of its versions array is
        // changed.
        JsonObject data = JsonParser.parseString(Files.readString(Backend.defaultData())).getAsJsonObject();
        JsonObject version = data.getAsJsonArray("versions").get(0).getAsJsonObject();
        version.addProperty("version", "1.1");
        // Two lines joined by a newline should give the two rows asserted below.
        version.addProperty("content", "Faster start\nVideos offline");
        // The edited copy goes to a temp file, so the default data file stays unchanged.
        Path file = Files.createTempFile("catalogue", ".json");
        Files.writeString(file, data.toString());
        backend = Backend.start(0, file);
        System.setProperty(Backend.HOST_PROPERTY, backend.url());
    }

    @AfterClass
    public static void stopServer() {
        backend.stop();
        System.clearProperty(Backend.HOST_PROPERTY);
    }

    @Test
    public void aNewerVersionShowsTheUpdatePrompt() throws Exception {
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        VersionViewModel.getInstance().checkVersion(null, false, home, false);

        Dialog shown = null;
        // Polls every 10 ms for up to 10 seconds, idling the main looper so the server's answer
        // can open the dialog.
        for (long end = System.currentTimeMillis() + 10000; shown == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
            shown = ShadowDialog.getLatestDialog();
        }
        assertTrue(shown instanceof NewVersionDialog && shown.isShowing());
        assertEquals(home.getString(R.string.find_new_version), ((TextView) shown.findViewById(R.id.tv_new_version_title)).getText().toString());
        // "Faster start" and "Videos offline" give 2 rows.
        assertEquals(2, ((RecyclerView) shown.findViewById(R.id.rv_content)).getAdapter().getItemCount());
        // Showings are counted in settings: one check gives 1, and 0 is only the fallback for an
        // absent key.
        assertEquals(1, Configuration.getInstance().getIntOrDefault("SHOW_NEW_VERSION_TIMES", 0));
    }
}
