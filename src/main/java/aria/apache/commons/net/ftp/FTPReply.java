package aria.apache.commons.net.ftp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.netease.game.gameacademy.GlideRequests;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.schedulers.Schedulers;

/**
 * The app's small static helpers: Rx subscription on io with delivery on
 * the main thread, resources and sizes, text checks, image URLs and Glide entry points.
 */
public final class FTPReply {

    private FTPReply() {
    }

    /** Runs the observable on io and delivers items and the error to the consumers on the main thread. */
    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext,
            Consumer<? super Throwable> onError) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError);
    }

    /** {@link #subscribe(Observable, Consumer, Consumer)} without an error consumer: an error is logged and dropped. */
    public static <T> Disposable subscribe(Observable<T> observable, Consumer<? super T> onNext) {
        return subscribe(observable, onNext, FTPReply::logError);
    }

    /** Runs the observable on io for its side effect (database writes); an error is logged. */
    public static Disposable subscribeInBackground(Observable<?> observable) {
        return observable.subscribeOn(Schedulers.io()).subscribe(Functions.emptyConsumer(), FTPReply::logError);
    }

    private static void logError(Throwable e) {
        e.printStackTrace();
    }

    /** The response a request that failed (no answer from the server) stands for: a failure status and the network error text. */
    public static <T> BeanFactory<T> networkFailure() {
        BeanFactory<T> failure = new BeanFactory<>();
        failure.setMessage(getString(com.netease.game.gameacademy.base.R.string.network_error));
        return failure;
    }

    /** dp to px. */
    public static int dp2px(float dp) {
        return SizeUtils.dp2px(dp);
    }

    public static String getString(int resId) {
        return Utils.getApp().getString(resId);
    }

    public static String getString(int resId, Object... formatArgs) {
        return Utils.getApp().getString(resId, formatArgs);
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(Utils.getApp(), colorRes);
    }

    /** Screen height in px. */
    public static int getScreenHeight() {
        return ScreenUtils.getScreenHeight();
    }

    /** Screen width in px. */
    public static int getScreenWidth() {
        return ScreenUtils.getScreenWidth();
    }

    public static boolean isEmpty(CharSequence s) {
        return TextUtils.isEmpty(s);
    }

    /** Empty, or only white space. */
    public static boolean isBlank(CharSequence s) {
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /** An image URL as it is loaded: trimmed, with its scheme made https. */
    public static String trimToHttps(String url) {
        return url == null ? null : toHttps(url.trim());
    }

    /** An image URL with its scheme made https (http and scheme-relative URLs are upgraded). */
    public static String toHttps(String url) {
        if (url == null) {
            return null;
        }
        if (url.startsWith("//")) {
            return "https:" + url;
        }
        return url.startsWith("http://") ? "https://" + url.substring("http://".length()) : url;
    }

    public static GlideRequests glide(View view) {
        return (GlideRequests) Glide.with(view);
    }

    public static GlideRequests glide(Activity activity) {
        return (GlideRequests) Glide.with(activity);
    }

    /** Tells the in-app screens that push messages came: the course title bar lights its notification badge for a nonzero count. */
    public static void broadcastUnreadCount(Context context, int unreadCount) {
        Intent intent = new Intent("INTENT_ACTION_PUSH_MESSAGE");
        intent.putExtra("MESSAGE_UNREAD_COUNT", unreadCount);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
}
