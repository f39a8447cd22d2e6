package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for Huawei HMF tasks (not served): a finished task, which calls its listeners on the main thread. The
 * callers name its members by their short names: c adds a success listener, b a failure listener.
 */
public class Task<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final T result;
    private final Exception failure;

    public Task(T result, Exception failure) {
        this.result = result;
        this.failure = failure;
    }

    public Task<T> c(OnSuccessListener<T> listener) {
        if (failure == null) {
            MAIN.post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> b(OnFailureListener listener) {
        if (failure != null) {
            MAIN.post(() -> listener.onFailure(failure));
        }
        return this;
    }
}
