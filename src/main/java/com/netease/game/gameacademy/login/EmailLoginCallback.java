/*
 * Receives the result of a mail login from the URS SDK and reports it on
 * LoginViewModel.emailLoginResult as true or false. On error it also shows a toast chosen by the
 * result code, but only when the entered address contains '@'.
 */
package com.netease.game.gameacademy.login;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPICallback;

class EmailLoginCallback implements URSAPICallback {
    final String email;
    final LoginViewModel viewModel;

    EmailLoginCallback(LoginViewModel viewModel, String email) {
        this.viewModel = viewModel;
        this.email = email;
    }

    @Override
    public void onError(URSAPI api, int act, int resultcode, String message,
                        Object deficient, Object obj) {
        // false is posted before the '@' check, so observers hear of the failure even when no
        // toast is shown.
        viewModel.emailLoginResult.postValue(false);
        if (!email.contains("@")) {
            return;
        }
        // Each listed result code maps to its own string resource from this module; any other code
        // falls to the generic unknown error string from the base module.
        switch (resultcode) {
            case 412:
                ToastUtils.showShort(R.string.toast_email_error);
                break;
            case 460:
                ToastUtils.showShort(R.string.toast_email_password_error);
                break;
            case 420:
                ToastUtils.showShort(R.string.toast_email_user_not_exit);
                break;
            case 422:
                ToastUtils.showShort(R.string.toast_email_disable);
                break;
            default:
                ToastUtils.showShort(com.netease.game.gameacademy.base.R.string.toast_unknown_error);
                break;
        }
    }


    @Override
    public void onSuccess(URSAPI api, Object result, Object obj) {
        // The account is updated through URSUtils before true is posted.
        URSUtils.updateAccount(result);
        viewModel.emailLoginResult.postValue(true);
    }
}
