package com.netease.enterprise.platform.baseutils.rx.transform;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Stand-in for the platform base-utils Rx transformers (vendor SDK, not in the first commit): work on io, results on the main thread. */
public class RxUtils {
    public static <T> ObservableTransformer<T, T> transformer() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableTransformer<T, T> responseTransformer() {
        return transformer();
    }

    public static <T> ObservableTransformer<T, T> handleResult() {
        return transformer();
    }
}
