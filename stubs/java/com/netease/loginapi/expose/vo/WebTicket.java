package com.netease.loginapi.expose.vo;

/** Stand-in for the sign-in SDK (not served): a ticket and the URL that signs a web page in with it. */
public class WebTicket {
    private final String ticket;
    private final String url;

    public WebTicket(String ticket, String url) {
        this.ticket = ticket;
        this.url = url;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUrl() {
        return url;
    }
}
