package com.netease.game.gameacademy.base.web;

/**
 * Hands the outcome of a cookie load (the login token turned into the web cookie, see
 * CookieWebActivity) to the web screen waiting for it. One listener at a time; release drops it.
 */
public class LoadCookieManager {

    private static final LoadCookieManager INSTANCE = new LoadCookieManager();

    private LoadCookieListener listener;

    public static LoadCookieManager getInstance() {
        return INSTANCE;
    }

    public void setListener(LoadCookieListener listener) {
        this.listener = listener;
    }

    public void setLoadCookieListener(LoadCookieListener listener) {
        this.listener = listener;
    }

    /** The cookie load ended: the waiting listener hears it once. */
    public void notifyResult(boolean loaded) {
        LoadCookieListener l = listener;
        listener = null;
        if (l != null) {
            if (loaded) {
                l.onCookieLoaded();
            } else {
                l.onCookieFailed();
            }
        }
    }

    public void release() {
        listener = null;
    }

    /** The screens listen under either pair of names. */
    public interface LoadCookieListener {
        default void onCookieLoaded() {
            onSuccess();
        }

        default void onCookieFailed() {
            onFailure();
        }

        default void onSuccess() {
        }

        default void onFailure() {
        }
    }
}
