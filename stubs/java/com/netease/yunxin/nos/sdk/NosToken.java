package com.netease.yunxin.nos.sdk;

/** Stand-in for the RTC SDK's file-upload component (not served; its storage service is remote): an upload token. */
public class NosToken {
    public final String token;

    public NosToken(String token) {
        this.token = token;
    }
}
