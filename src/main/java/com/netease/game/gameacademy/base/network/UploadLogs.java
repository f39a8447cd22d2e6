package com.netease.game.gameacademy.base.network;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Packs the app's log files (the "logs" folder of its external files) into one zip for the feedback
 * upload.
 */
public class UploadLogs {

    /**
     * Returns the path of the zip, or "" when there are no logs or they can't be packed (the upload
     * then sends no log file).
     */
    public static String collectLogs() {
        Context context = Utils.getApp();
        File dir = context.getExternalFilesDir("logs");
        File[] logs = dir == null ? null : dir.listFiles(File::isFile);
        if (logs == null || logs.length == 0) {
            return "";
        }
        File zip = new File(context.getCacheDir(), "logs.zip");
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            for (File log : logs) {
                out.putNextEntry(new ZipEntry(log.getName()));
                Files.copy(log.toPath(), out);
                out.closeEntry();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
        return zip.getAbsolutePath();
    }
}
