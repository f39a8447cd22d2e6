package com.netease.game.gameacademy.base.repositories;

import com.netease.game.gameacademy.base.network.HttpUtils;

import java.util.Map;

/**
 * Forwards the upload result to submitFeedback. That result must be a Map with key 0 for picture
 * URLs and key 1 for log URLs.
 */
class UInfoRepository$24 implements HttpUtils.Callback {
    final UInfoRepository repository;

    final String feedback;

    final HttpUtils.Callback callback;

    UInfoRepository$24(UInfoRepository repository, String str, HttpUtils.Callback callback) {
        this.repository = repository;
        this.feedback = str;
        this.callback = callback;
    }

    @Override
    public void onFailure() {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        UInfoRepository.submitFeedback(this.repository, this.feedback, (Map) obj, this.callback);
    }
}
