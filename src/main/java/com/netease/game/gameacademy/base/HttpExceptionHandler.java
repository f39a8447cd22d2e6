package com.netease.game.gameacademy.base;

import android.util.Log;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Keeps request errors that arrive after their subscriber is gone (a closed screen, a dropped
 * connection) from crashing the app: RxJava hands them here and they are logged.
 */
public class HttpExceptionHandler {

    private static final HttpExceptionHandler INSTANCE = new HttpExceptionHandler();

    public static HttpExceptionHandler getInstance() {
        return INSTANCE;
    }

    public void register() {
        RxJavaPlugins.setErrorHandler(e -> {
            Throwable cause = e instanceof UndeliverableException ? e.getCause() : e;
            Log.w("HttpExceptionHandler", "undelivered error", cause);
        });
    }
}
