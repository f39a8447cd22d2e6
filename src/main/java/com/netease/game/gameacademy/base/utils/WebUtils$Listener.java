package com.netease.game.gameacademy.base.utils;

/**
 * Called with a method name and its result as JSON.
 */
public interface WebUtils$Listener {
    void onResult(String method, String json);
}
