package com.netease.urs.one_key_login;

import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.urs.android.sfl.callback.Callback;

/**
 * Adapts the login-ticket Callback to a Pigeon Result. Failure is marked with isSuccess false
 * instead of going through a separate error path.
 */
class OneKeyLoginPlugin$2 implements Callback<OnePassLoginTicket> {
  OneKeyLoginPlugin$2(OneKeyLoginPlugin plugin, PigeonAndroid.Result result) {
    this.result = result;
  }

  final PigeonAndroid.Result result;
  @Override
  public void onError(int errCode, String errMsg) {
  PigeonAndroid.LoginTicketResult loginTicketResult = new PigeonAndroid.LoginTicketResult();
  loginTicketResult.setSuccess(false);
  loginTicketResult.setErrorCode((long) errCode);
  loginTicketResult.setErrorMessage(errMsg);

  this.result.success(loginTicketResult);
  }

  @Override
  public void onSuccess(OnePassLoginTicket data) {
  PigeonAndroid.LoginTicketResult loginTicketResult = new PigeonAndroid.LoginTicketResult();
  loginTicketResult.setSuccess(true);
  loginTicketResult.setTicket(data.getTicket());
  loginTicketResult.setPhoneNumber(data.getMobile());

  this.result.success(loginTicketResult);
  }
}
