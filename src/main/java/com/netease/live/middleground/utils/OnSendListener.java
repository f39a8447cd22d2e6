/*
 * Callback that takes a single inputText string when a send happens.
 */
package com.netease.live.middleground.utils;

public interface OnSendListener {
    void onSend(String inputText);
}
