package com.netease.game.gameacademy.discover.live;

import android.text.TextUtils;

import com.netease.game.gameacademy.base.widget.DanmuInputDialog;
import com.netease.game.gameacademy.discover.newcomer.live.LiveStreamingRepository;

/**
 * Sends text typed into the danmu input dialog.
 */
class LiveActivity$3 implements DanmuInputDialog.SendBackListener {
    final LiveActivity activity;

    LiveActivity$3(LiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSend(String s) {
        // Empty text, or a channel not loaded yet, is dropped without feedback.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(activity.channelId)) {
            return;
        }
        LiveStreamingRepository.getInstance().sendDanmu(activity.channelId, s);
    }
}
