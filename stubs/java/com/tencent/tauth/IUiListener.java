package com.tencent.tauth;

/** Stand-in for the Tencent QQ SDK (not served): the listener an authorisation or share answers through. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
