/*
 * Measures each call around chain.proceed and logs either the outcome or the IOException.
 */
package com.netease.game.gameacademy.base.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request of the app's client: method, URL, response code and time taken, or the
 * failure.
 */
public class GameLoggingInterceptor implements Interceptor {
    private static final String TAG = "GameHttp";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        try {
            Response response = chain.proceed(request);
            Log.d(TAG, request.method() + " " + request.url() + " -> " + response.code()
                    + " (" + (System.nanoTime() - start) / 1000000 + " ms)");
            return response;
        } catch (IOException e) {
            Log.w(TAG, request.method() + " " + request.url() + " failed: " + e);
            // The exception is rethrown so the caller still fails. Runtime exceptions skip this
            // log.
            throw e;
        }
    }
}
