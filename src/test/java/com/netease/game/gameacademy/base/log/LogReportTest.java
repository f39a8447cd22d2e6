package com.netease.game.gameacademy.base.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.blankj.utilcode.util.Utils;
import com.netease.game.gameacademy.base.network.UploadLogs;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Lines written through LogWriter after App starts the log are what the feedback upload packs. */
@RunWith(RobolectricTestRunner.class)
public class LogReportTest {

    @Test
    public void linesAfterStartReachTheFeedbackZip() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Utils.init(app);
        LogReport.getInstance().setSaver(null).start(); // as before App starts it (an earlier test's App may have)
        LogWriter.d("URSUtils", "before start");
        assertEquals("", UploadLogs.collectLogs());

        LogReport.getInstance().setSaver(new BaseSaver(app)).start();
        LogWriter.d("SettingFragment", "click logout");

        String zip = UploadLogs.collectLogs();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            assertTrue(in.getNextEntry().getName().endsWith(".log"));
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            in.transferTo(text);
            assertTrue(text.toString().trim().endsWith("SettingFragment: click logout"));
            assertTrue(!text.toString().contains("before start"));
        }
    }
}
