package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): the code to text to a number before SMS codes are sent again. */
public class SmsUnlockCode {
    private final String unlockCode;
    private final String number;

    public SmsUnlockCode(String unlockCode, String number) {
        this.unlockCode = unlockCode;
        this.number = number;
    }

    public String getUnlockCode() {
        return unlockCode;
    }

    public String getNumber() {
        return number;
    }
}
