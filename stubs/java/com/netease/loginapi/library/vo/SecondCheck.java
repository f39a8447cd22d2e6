package com.netease.loginapi.library.vo;

/** Stand-in for the sign-in SDK (not served): what an account that must verify again is asked to do. */
public class SecondCheck {
    private final String mobile;
    private final String verifyType;
    private final String verifyMobileTicket;
    private final String upMessage;
    private final String upNumber;

    public SecondCheck(String mobile, String verifyType, String verifyMobileTicket, String upMessage, String upNumber) {
        this.mobile = mobile;
        this.verifyType = verifyType;
        this.verifyMobileTicket = verifyMobileTicket;
        this.upMessage = upMessage;
        this.upNumber = upNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public String getVerifyType() {
        return verifyType;
    }

    public String getVerifyMobileTicket() {
        return verifyMobileTicket;
    }

    public String getUpMessage() {
        return upMessage;
    }

    public String getUpNumber() {
        return upNumber;
    }
}
