package com.netease.oauth;

import android.app.Activity;

/** Stand-in for the sign-in SDK's OAuth part (not served): the older third-party sign-in entry (target: 0 Alipay, 1 QQ, 3 Weibo, 13 WeChat). */
public interface IOauth {
    void requestOauthLogin(int targetId, Activity activity);

    /** code: what the third party already answered (WeChat's or Alipay's code). */
    void requestOauthLogin(int targetId, Activity activity, String code);
}
