package com.netease.game.gameacademy.base.repositories;

import com.netease.game.gameacademy.base.network.HttpUtils;

import java.util.Map;

/**
 * Used when no pictures were given. Otherwise it behaves like UInfoRepository$24: the upload map
 * goes on to submitFeedback.
 */
class UInfoRepository$25 implements HttpUtils.Callback {
    final UInfoRepository repository;

    final String feedback;

    final HttpUtils.Callback callback;

    UInfoRepository$25(UInfoRepository repository, String str, HttpUtils.Callback callback) {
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
