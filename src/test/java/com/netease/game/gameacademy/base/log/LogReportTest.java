/*
 * Writes one line through LogWriter and checks the zip returned by UploadLogs.collectLogs. Its
 * first entry must be a .log file whose text ends with that line in tag: message form.
 */
package com.netease.game.gameacademy.base.log;

import static org.junit.Assert.assertTrue;

import com.netease.game.gameacademy.base.network.UploadLogs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lines written through LogWriter once App has started the log (App.onCreate) are what the feedback upload packs. */
@RunWith(RobolectricTestRunner.class)
public class LogReportTest {

    @Test
    public void linesAfterStartReachTheFeedbackZip() throws Exception {
        LogWriter.d("SettingFragment", "click logout");

        // collectLogs returns the path of the zip. Only the first entry is read, so the file
        // holding the new line must come first.
        String zip = UploadLogs.collectLogs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            assertTrue(in.getNextEntry().getName().endsWith(".log"));
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            in.transferTo(text);
            assertTrue(text.toString().trim().endsWith("SettingFragment: click logout"));
        }
    }
}
