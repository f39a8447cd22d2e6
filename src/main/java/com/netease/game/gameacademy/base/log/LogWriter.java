package com.netease.game.gameacademy.base.log;

import android.util.Log;

/**
 * Debug lines that also go to the saved log once LogReport is started.
 */
public class LogWriter {

    public static void d(String tag, String content) {
        Log.d(tag, String.valueOf(content));
        BaseSaver saver = LogReport.getInstance().saver();
        if (saver != null) {
            saver.writeLog(tag, String.valueOf(content));
        }
    }
}
