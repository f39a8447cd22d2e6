package com.heytap.msp.push.callback;

/** Stand-in for the OPPO (HeyTap) push SDK (not served): the answers of the push service (code 0 = done). */
public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onSetPushTime(int code, String result);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);
}
