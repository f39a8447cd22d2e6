package com.netease.loginapi.expose.vo;

import com.netease.loginapi.library.vo.SecondCheck;

/** Stand-in for the sign-in SDK (not served): a mail account with its token; secondVerify is set when the account must verify again. */
public class URSMailAccount extends UrsUser {
    private final String ssn;
    private final SecondCheck secondVerify;

    public URSMailAccount(String ssn, String username, String token) {
        this(ssn, username, token, null);
    }

    public URSMailAccount(String ssn, String username, String token, SecondCheck secondVerify) {
        this.ssn = ssn;
        this.username = username;
        this.token = token;
        this.secondVerify = secondVerify;
    }

    public String getSSN() {
        return ssn;
    }

    public SecondCheck getSecondVerify() {
        return secondVerify;
    }
}
