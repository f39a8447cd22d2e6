package com.netease.neliveplayer.proxy.log;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for the live player SDK's file log (vendor SDK, not served): once init has named a folder, each line is
 * appended to player.log there (and logged to logcat), rolling over to player.log.1 past the size limit.
 */
public class LogInitializer {
    private static File file;
    private static long maxFileSize;

    public static synchronized void init(String logPath, int workerCount, int backupWorkerCount, long maxSize) {
        if (logPath == null) {
            return;
        }
        File dir = new File(logPath);
        dir.mkdirs();
        file = new File(dir, "player.log");
        maxFileSize = maxSize;
    }

    public static void debug(String tag, String msg) {
        write(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void log(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    public static void write(String tag, String msg) {
        write(Log.INFO, tag, msg);
    }

    private static synchronized void write(int level, String tag, String msg) {
        Log.println(level, tag, String.valueOf(msg));
        if (file == null) {
            return;
        }
        if (maxFileSize > 0 && file.length() > maxFileSize) {
            file.renameTo(new File(file.getPath() + ".1"));
        }
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
        try (FileWriter out = new FileWriter(file, true)) {
            out.write(time + " " + tag + ": " + msg + "\n");
        } catch (IOException ignored) {
        }
    }
}
