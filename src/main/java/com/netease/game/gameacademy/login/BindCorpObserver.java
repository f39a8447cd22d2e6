/*
 * Handles the reply to the login call made on the corp binding path of VerCodeActivity. A
 * successful reply stores the login info, starts a user info fetch and then calls
 * LoginViewModel.loginWithCredentials with the kept mail name and password, so the bindCorp
 * request goes out only after login succeeded. A failed reply is posted as it is.
 */
package com.netease.game.gameacademy.login;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Handles the login reply in the corp binding flow. Its outcome is reported on
 * accountFactoryResult.
 */
class BindCorpObserver implements Observer {
    /**
     * The mail name and password are kept from construction and used only when a login reply
     * succeeds.
     */
    final LoginViewModel viewModel;
    final String mailName;
    final String password;

    BindCorpObserver(LoginViewModel viewModel, String mailName, String password) {
        this.viewModel = viewModel;
        this.mailName = mailName;
        this.password = password;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the stream emits BeanFactory; any other type throws ClassCastException
        // here.
        BeanFactory beanFactory = (BeanFactory) o;
        if (beanFactory.isSuccess()) {
            // Login info is saved and the user info fetch started before the bindCorp call, and
            // loginWithCredentials reports its own outcome on accountFactoryResult.
            HttpUtils.saveLoginInfo(((LoginResultBean) beanFactory.getData()).getObject());
            UInfoRepository.getInstance().fetchUserInfo(0L);
            viewModel.loginWithCredentials(mailName, password);
        } else {
            viewModel.accountFactoryResult.postValue(beanFactory);
        }
    }

    @Override
    public void onError(Throwable e) {
        // A stream error posts FTPReply.networkFailure(), matching the error path of loginWithCredentials.
        viewModel.accountFactoryResult.postValue(FTPReply.networkFailure());
    }

    @Override
    public void onComplete() {

    }
}
