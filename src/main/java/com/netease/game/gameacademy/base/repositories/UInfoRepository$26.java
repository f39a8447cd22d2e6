package com.netease.game.gameacademy.base.repositories;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;

import io.reactivex.functions.Consumer;

class UInfoRepository$26 implements Consumer<BaseBean> {

    final HttpUtils.Callback callback;

    UInfoRepository$26(UInfoRepository repository, HttpUtils.Callback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(BaseBean baseBean) {
        if (this.callback != null) {
            this.callback.onSuccess(baseBean);
        }
    }
}
