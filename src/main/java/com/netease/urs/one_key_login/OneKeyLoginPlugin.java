/*
 * Flutter plugin that links channel messages to OnePassSdk. On attach it stores the application
 * context and registers itself through OklNativeAppApiSetup; on detach it clears the context and
 * registers null. doTicketLogin2 and the nested callback classes turn SDK callbacks into Pigeon
 * result objects. They always deliver through Result.success and signal failure with isSuccess
 * false and an error code. getOperatorType converts the detected carrier into a numeric code.
 */
package com.netease.urs.one_key_login;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.loginapi.NEConfig;
import com.netease.loginapi.URSdk;
import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.OnePassSdk;
import com.netease.urs.android.sfl.OnePassSdkFactory;
import com.netease.urs.android.sfl.SdkHelper;
import com.netease.urs.android.sfl.callback.Callback;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

public class OneKeyLoginPlugin implements FlutterPlugin, PigeonAndroid.OklNativeAppApi {
    /**
     * Set only while attached and null after detach; getOperatorType passes it to SdkHelper.
     */
    private Context context;

    @Override
    public void onAttachedToEngine(@NonNull FlutterPluginBinding flutterPluginBinding) {
        context = flutterPluginBinding.getApplicationContext();
        OklNativeAppApiSetup.setup(flutterPluginBinding.getBinaryMessenger(), this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        context = null;
        OklNativeAppApiSetup.setup(binding.getBinaryMessenger(), null);
    }

    /**
     * Looks up the SDK by the message's product and logs in with fresh default LoginOptions, which
     * OnePassSdkImpl sets to the MOBILE account type. Both outcomes call callback.success, so the
     * reply is always a result map.
     */
    public void doTicketLogin2(PigeonAndroid.DoTicketLoginMessage message, PigeonAndroid.Result<PigeonAndroid.DoTicketLoginResult> callback) {
        OnePassSdk onePassSdk = OnePassSdkFactory.getInstance(message.getProduct());
        onePassSdk.doTicketLogin(message.getTicket(), new LoginOptions(), new Callback<URSAccount>() {
            @Override
            public void onSuccess(URSAccount data) {
                PigeonAndroid.DoTicketLoginResult result = new PigeonAndroid.DoTicketLoginResult();
                result.setSuccess(true);
                result.setToken(data.getToken());

                // appId is read from the URSdk config of the same product.
                NEConfig config = URSdk.getConfig(message.getProduct());
                result.setAppId(config.getId());

                callback.success(result);
            }

            @Override
            public void onError(int errCode, String errMsg) {
                PigeonAndroid.DoTicketLoginResult result = new PigeonAndroid.DoTicketLoginResult();
                result.setSuccess(false);
                result.setErrorCode((long) errCode);
                result.setErrorMessage(errMsg);

                callback.success(result);
            }
        });
    }

    /**
     * Maps CM to 0, CT to 1 and CU to 2; for any other value the type stays null.
     */
    public PigeonAndroid.GetOperatorTypeResult getOperatorType() {
        SdkHelper.OperatorType operatorType = SdkHelper.getOperatorType(context);
        PigeonAndroid.GetOperatorTypeResult result = new PigeonAndroid.GetOperatorTypeResult();
        if (operatorType == SdkHelper.OperatorType.CM) {
            result.setType((long) 0);
        } else if (operatorType == SdkHelper.OperatorType.CT) {
            result.setType((long) 1);
        } else if (operatorType == SdkHelper.OperatorType.CU) {
            result.setType((long) 2);
        }
        return result;
    }

    /**
     * Converts the phone-number callback into a PhoneNumberResult. On error the int code is
     * widened to Long; on success only the number is set, so errorCode and errorMessage stay null.
     */
    static class PhoneNumberCallback implements Callback<String> {
      PhoneNumberCallback(OneKeyLoginPlugin plugin, PigeonAndroid.Result result) {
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

    /**
     * On success copies the ticket and the mobile number from OnePassLoginTicket; on error fills
     * isSuccess false, the code and the message. Both go through result.success.
     */
    static class LoginTicketCallback implements Callback<OnePassLoginTicket> {
      LoginTicketCallback(OneKeyLoginPlugin plugin, PigeonAndroid.Result result) {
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
}
