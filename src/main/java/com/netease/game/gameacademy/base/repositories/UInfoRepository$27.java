package com.netease.game.gameacademy.base.repositories;

import com.netease.game.gameacademy.base.network.HttpUtils;

import io.reactivex.functions.Consumer;

class UInfoRepository$27 implements Consumer<Throwable> {

    final HttpUtils.Callback callback;

    UInfoRepository$27(UInfoRepository repository, HttpUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable th) {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
