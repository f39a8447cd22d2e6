/*
 * Reports an SMS code check from the URS SDK on LoginViewModel.verifyCodeResult: true only when
 * the result is a URSAccount, which is stored through URSUtils first, and false for any error or
 * other result type.
 */
package com.netease.game.gameacademy.login;

import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;
import com.netease.loginapi.expose.vo.URSAccount;

class SmsVerifyCallback implements URSAPICallback {
    final LoginViewModel viewModel;

    SmsVerifyCallback(LoginViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onError(URSAPI api, int act, int resultcode, String message,
                        Object deficient, Object obj) {
        viewModel.verifyCodeResult.postValue(false);
    }

    @Override
    public void onSuccess(URSAPI api, Object result, Object obj) {
        // A success whose result is not a URSAccount is treated like an error.
        if (result instanceof URSAccount) {
            URSUtils.updateAccount(result);
            viewModel.verifyCodeResult.postValue(true);
        } else {
            viewModel.verifyCodeResult.postValue(false);
        }
    }
}
