/*
 * Passes replies from an RxJava login stream to LoginViewModel.loginFactoryResult without checking
 * whether they succeeded.
 */
package com.netease.game.gameacademy.login;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.bean.BeanFactory;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Forwards each reply to loginFactoryResult. A stream error posts FTPReply.networkFailure() instead, so
 * observers always receive a value.
 */
class LoginFactoryObserver implements Observer {
    final LoginViewModel viewModel;

    LoginFactoryObserver(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Unchecked cast: the stream must emit BeanFactory, and its element type is not checked
        // against the LiveData's LoginResultBean type.
        BeanFactory beanFactory = (BeanFactory) o;
        viewModel.loginFactoryResult.postValue(beanFactory);
    }

    @Override
    public void onError(Throwable e) {
        viewModel.loginFactoryResult.postValue(FTPReply.networkFailure());
    }

    @Override
    public void onComplete() {

    }
}
