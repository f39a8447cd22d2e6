package com.netease.loginapi.jsbridge;

/** Stand-in for the sign-in SDK (not served): a JSON-RPC call from the page. */
public class JSMessage {
    public final int id;
    public final String method;
    public final String params;

    public JSMessage(int id, String method, String params) {
        this.id = id;
        this.method = method;
        this.params = params;
    }
}
