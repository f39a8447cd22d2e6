/*
 * RxJava error handler for the template fetch: any throwable becomes a plain onFailure on the
 * callback, with no error details passed; with a null callback the error is dropped.
 */
package com.netease.game.gameacademy.base.network;

import io.reactivex.functions.Consumer;

public final class HtmlMouldBoardErrorConsumer implements Consumer {
    public final HttpUtils.Callback callback;

    @Override
    public final void accept(Object data) {
        HttpUtils.Callback callback = this.callback;
        Throwable err = (Throwable)data;
        if(callback != null){
            callback.onFailure();
        }
    }

    public HtmlMouldBoardErrorConsumer(HttpUtils.Callback callback) {
        this.callback = callback;
    }
}
