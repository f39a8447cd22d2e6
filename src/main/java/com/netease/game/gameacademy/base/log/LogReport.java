package com.netease.game.gameacademy.base.log;

/**
 * The app's log: App sets the saver that keeps the lines (BaseSaver, the log folder that the
 * feedback upload packs) and starts it; LogWriter writes through it from then on.
 */
public class LogReport {

    private static final LogReport INSTANCE = new LogReport();

    private BaseSaver saver;
    private volatile boolean started;

    public static LogReport getInstance() {
        return INSTANCE;
    }

    public LogReport setSaver(BaseSaver saver) {
        this.saver = saver;
        return this;
    }

    public void start() {
        started = saver != null;
    }

    /** The saver once started, else null (lines then go to logcat only). */
    BaseSaver saver() {
        return started ? saver : null;
    }
}
