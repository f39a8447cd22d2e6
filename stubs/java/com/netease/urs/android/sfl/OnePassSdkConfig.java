package com.netease.urs.android.sfl;

/** Stand-in for the sign-in SDK's one-pass login (not served): the quick-login business id. */
public class OnePassSdkConfig {
    private final String bizId;

    public OnePassSdkConfig(String bizId) {
        this.bizId = bizId;
    }

    public String getBizId() {
        return bizId;
    }
}
