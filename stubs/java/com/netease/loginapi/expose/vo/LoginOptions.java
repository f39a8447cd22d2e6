package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): login options: which kind of account signs in. */
public class LoginOptions {
    public enum AccountType {
        UNKNOWN(0), EMAIL(1), MOBILE(2);

        public final int code;

        AccountType(int code) {
            this.code = code;
        }

        public static AccountType from(int code) {
            for (AccountType t : values()) {
                if (t.code == code) return t;
            }
            return UNKNOWN;
        }
    }

    private AccountType accountType = AccountType.UNKNOWN;

    public LoginOptions() {
    }

    public LoginOptions(AccountType accountType) {
        this.accountType = accountType;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }
}
