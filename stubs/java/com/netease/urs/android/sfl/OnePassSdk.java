package com.netease.urs.android.sfl;

import com.netease.loginapi.expose.OnePassLoginTicket;
import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSAccount;
import com.netease.urs.android.sfl.callback.Callback;

/** Stand-in for the sign-in SDK's one-pass login (not served): sign-in with the SIM's number. */
public interface OnePassSdk {
    void tryGetPhoneNumber(Callback<String> callback);

    void getOnePassLoginTicket(Callback<OnePassLoginTicket> callback);

    void doTicketLogin(String ticket, LoginOptions loginOptions, Callback<URSAccount> callback);
}
