package com.netease.game.gameacademy.base.repositories;

import com.netease.game.gameacademy.base.network.HttpUtils;

import io.reactivex.functions.Consumer;

class UInfoRepository$6 implements Consumer<Throwable> {
    final HttpUtils.Callback callback;

    UInfoRepository$6(UInfoRepository repository, HttpUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
