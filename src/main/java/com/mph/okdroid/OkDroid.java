/*
 * Keeps one OkHttpClient shared by every OkDroid instance, made lazily by the first constructor
 * call, plus a Handler on the main looper that the callbacks use to reach the UI thread.
 */
package com.mph.okdroid;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;

public class OkDroid {

    private static OkHttpClient httpClient;//所有的okhttpclient都利用同一个

    public static Handler mainHandler = new Handler(Looper.getMainLooper());


    public OkDroid() {
        if (httpClient == null) {
            synchronized (OkDroid.class) {
                if (httpClient == null) {
                    httpClient = new OkHttpClient();
                }
            }
        }
    }

    public OkHttpClient getHttpClient() {
        return httpClient;
    }
}
