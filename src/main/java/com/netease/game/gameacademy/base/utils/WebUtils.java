package com.netease.game.gameacademy.base.utils;

/**
 * Web page helpers' callback types.
 */
public class WebUtils {

    /**
     * Called with a method name and its result as JSON.
     */
    public interface Listener {
        void onResult(String method, String json);
    }
}
