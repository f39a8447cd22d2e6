package com.netease.loginapi;

import com.netease.loginapi.expose.URSAPIs;

/** Stand-in for the sign-in SDK (not served): the SDK's API with the token exchanges of third-party sign-in. */
public interface INELoginAPI extends URSAPIs {
    void requestExchangeMobToken(int channel, String accessToken, String openId);

    void requestExAlipayForMobToken(int channel, String authCode);
}
