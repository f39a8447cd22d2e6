/*
 * RxJava success handler for the template fetch: a successful ObjectDataBean has its
 * HtmlMouldBoard text stored and handed to the callback, and an unsuccessful one turns into
 * onFailure.
 */
package com.netease.game.gameacademy.base.network;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.course.HtmlMouldBoard;

import io.reactivex.functions.Consumer;

public final class HtmlMouldBoardSuccessConsumer implements Consumer{
    public final HttpUtils.Callback callback;

    @Override
    public final void accept(Object data) {
        HttpUtils.Callback callback = this.callback;
        // Data that is not an ObjectDataBean carrying an HtmlMouldBoard fails with
        // ClassCastException inside accept.
        ObjectDataBean res = (ObjectDataBean)data;
        if(res.isSuccess()){
            // Stored under "html_mould_board" before the callback check, so the text is kept even
            // with the null callback that initRetrofit passes.
            Configuration.getInstance().putString("html_mould_board", ((HtmlMouldBoard)res.getObjectData()).getMouldBoard());
            ((HtmlMouldBoard)res.getObjectData()).getMouldBoard();
            if(callback != null){
                callback.onSuccess(((HtmlMouldBoard)res.getObjectData()).getMouldBoard());
            }
        }else if(callback != null){
            callback.onFailure();
        }
    }

    public HtmlMouldBoardSuccessConsumer(HttpUtils.Callback callback) {
        this.callback = callback;
    }
}
