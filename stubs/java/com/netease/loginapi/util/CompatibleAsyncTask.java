package com.netease.loginapi.util;

import android.os.AsyncTask;

import java.util.concurrent.Executor;

/** Stand-in for the sign-in SDK (not served): an AsyncTask started the same way on every API level. */
public abstract class CompatibleAsyncTask<P, G, R> extends AsyncTask<P, G, R> {
    public static final Executor THREAD_POOL_EXECUTOR = AsyncTask.THREAD_POOL_EXECUTOR;
}
