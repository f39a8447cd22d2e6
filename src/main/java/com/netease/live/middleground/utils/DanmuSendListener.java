/*
 * Callback that receives danmu text to send, plus a local-add flag.
 */
package com.netease.live.middleground.utils;

public interface DanmuSendListener {

    void onSendDanmu(String text, boolean needAddDanmuToLocal);
}
