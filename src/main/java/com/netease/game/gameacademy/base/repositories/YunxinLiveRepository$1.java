package com.netease.game.gameacademy.base.repositories;

import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxAccessTokenBean;

import io.reactivex.functions.Consumer;

/**
 * Accepts an access-token response and does nothing with it.
 */
class YunxinLiveRepository$1 implements Consumer<ObjectDataBean<YxAccessTokenBean>>{
    @Override
    public void accept(ObjectDataBean<YxAccessTokenBean> bean) throws Exception {
    }
}
