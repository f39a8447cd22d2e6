package com.netease.loginapi.expose;

import android.os.Handler;

import com.netease.loginapi.expose.vo.LoginOptions;
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration;

/** Stand-in for the sign-in SDK (not served): the SDK's public API. */
public interface URSAPIs {
    void registerHandler(Handler handler);

    void removeHandler(Handler handler);

    void aquireSmsCode(String mobile, URSCaptchaConfiguration captchaConfiguration);

    void vertifySmsCode(String mobile, String code, LoginOptions options);

    void requestURSLogin(String username, String password, LoginOptions options, URSCaptchaConfiguration captchaConfiguration);

    void requestMobileLogin(String mobile, String password, LoginOptions options, URSCaptchaConfiguration captchaConfiguration);

    void requestLogout();

    /** Trades the carrier's one-pass tokens (and the prefetched number) for a login ticket. */
    void getOnePassLoginTicket(String bizId, String ydToken, String accessToken, String mobile);

    void onePassTicketLogin(String ticket, LoginOptions options);
}
