package com.netease.urs.one_key_login;

import com.netease.urs.android.sfl.callback.Callback;

/**
 * Adapts the phone-number Callback to a Pigeon Result. Errors and successes both arrive as a
 * PhoneNumberResult through success.
 */
class OneKeyLoginPlugin$1 implements Callback<String> {
  OneKeyLoginPlugin$1(OneKeyLoginPlugin plugin, PigeonAndroid.Result result) {
    this.result = result;
  }

  final PigeonAndroid.Result result;
  @Override
  public void onError(int errCode, String errMsg) {
  PigeonAndroid.PhoneNumberResult phoneNumberResult = new PigeonAndroid.PhoneNumberResult();
  phoneNumberResult.setSuccess(false);
  phoneNumberResult.setErrorCode((long) errCode);
  phoneNumberResult.setErrorMessage(errMsg);

  this.result.success(phoneNumberResult);
  }

  @Override
  public void onSuccess(String data) {
  PigeonAndroid.PhoneNumberResult phoneNumberResult = new PigeonAndroid.PhoneNumberResult();
  phoneNumberResult.setSuccess(true);
  phoneNumberResult.setPhoneNumber(data);

  this.result.success(phoneNumberResult);
  }
}
