package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): the ticket one-pass (SIM) login signs in with. */
public class OnePassLoginTicket {
    private final String ticket;
    private final String mobile;

    public OnePassLoginTicket(String ticket, String mobile) {
        this.ticket = ticket;
        this.mobile = mobile;
    }

    public String getTicket() {
        return ticket;
    }

    /** The number the ticket signs in. */
    public String getMobile() {
        return mobile;
    }
}
