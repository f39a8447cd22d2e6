package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): one single-sign-on ticket. */
public class SSOTicket {
    private String product;
    private String ticket;

    public String getProduct() {
        return product;
    }

    public String getTicket() {
        return ticket;
    }
}
