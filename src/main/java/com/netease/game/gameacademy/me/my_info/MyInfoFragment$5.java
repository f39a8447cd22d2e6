package com.netease.game.gameacademy.me.my_info;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.loginapi.expose.URSAPI;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the bind response for a third-party account and stores its username in the field for
 * that channel.
 */
class MyInfoFragment$5 implements Observer {
    final URSAPI api;
    final String username;

    MyInfoFragment$5(MyInfoFragment fragment,
                     final URSAPI ursapi,
                     final String username) {
        api = ursapi;
        this.username = username;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        if (((BeanFactory) o).isSuccess()) {
            // The match is by identity against the three auth channels. Any other api changes no
            // field but still posts an update.
            if (api == URSAPI.AUTH_SINA_WEIBO) {
                UInfoRepository.getInstance().userInfo.setmWeibo(username);
            } else if (api == URSAPI.AUTH_WX) {
                UInfoRepository.getInstance().userInfo.setmWeChat(username);
            } else if (api == URSAPI.AUTH_QQ) {
                UInfoRepository.getInstance().userInfo.setmQQ(username);
            }
            UInfoRepository.getInstance().infoUpdated.postValue(true);
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {
    }
}
