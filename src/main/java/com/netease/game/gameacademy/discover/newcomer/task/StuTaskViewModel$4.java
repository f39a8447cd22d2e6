package com.netease.game.gameacademy.discover.newcomer.task;

import com.netease.game.gameacademy.base.network.HttpUtils;

import io.reactivex.functions.Consumer;

class StuTaskViewModel$4 implements Consumer<Throwable> {

    final HttpUtils.Callback callback;

    StuTaskViewModel$4(StuTaskViewModel viewModel, HttpUtils.Callback callback){
        this.callback = callback;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        // The error is printed first, then reported through onFailure when a callback is set.
        throwable.printStackTrace();
        if (this.callback != null) {
            this.callback.onFailure();
        }
    }
}
