package com.netease.game.gameacademy.me.my_info;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the e-mail bind response. Success updates the cached mail and posts infoUpdated so
 * MyInfoFragment refreshes. Failure shows the server message.
 */
class MyInfoActivity$1 implements Observer {
    final String email;

    MyInfoActivity$1(MyInfoActivity activity, final String email) {
        this.email = email;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Object o) {
        BeanFactory beanFactory = (BeanFactory) o;
        if (beanFactory.isSuccess()) {
            UInfoRepository.getInstance().userInfo.setMail(email);
            UInfoRepository.getInstance().infoUpdated.postValue(true);
        } else {
            ToastUtils.showShort(beanFactory.getMessage());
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
