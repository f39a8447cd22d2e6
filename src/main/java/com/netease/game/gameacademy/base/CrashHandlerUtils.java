package com.netease.game.gameacademy.base;

import android.content.Context;
import android.util.Log;

import com.netease.androidcrashhandler.AndroidCrashHandler;
import com.netease.game.gameacademy.base.log.LogWriter;

/**
 * Starts the crash/ANR reporter, and puts an app crash in the saved log (see LogReport) before the system's handler ends
 * the process.
 */
public class CrashHandlerUtils {

    public static void initCrashHandler(Context context) {
        AndroidCrashHandler.getInstance().init(context);
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
            LogWriter.d("Crash", thread.getName() + " " + Log.getStackTraceString(e));
            if (previous != null) {
                previous.uncaughtException(thread, e);
            }
        });
    }
}
