package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): the ticket one-pass (SIM) login signs in with. */
public class OnePassLoginTicket {
    private final String ticket;

    public OnePassLoginTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }
}
