package com.netease.game.gameacademy.base.log;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Appends log lines to one file a day in the "logs" folder of the app's external files, the folder
 * that UploadLogs packs for feedback.
 */
public class BaseSaver {

    private final Context context;

    public BaseSaver(Context context) {
        this.context = context;
    }

    public File getLogDir() {
        File dir = context.getExternalFilesDir("logs");
        return dir != null ? dir : new File(context.getFilesDir(), "logs");
    }

    public synchronized void writeLog(String tag, String content) {
        Date now = new Date();
        File dir = getLogDir();
        dir.mkdirs();
        File file = new File(dir, new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(now) + ".log");
        try (Writer out = new FileWriter(file, true)) {
            out.write(new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(now) + " " + tag + ": " + content + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
