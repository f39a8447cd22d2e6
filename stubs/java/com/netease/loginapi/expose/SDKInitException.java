package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): SDK init failure. */
public class SDKInitException extends RuntimeException {
    public SDKInitException(String message) {
        super(message);
    }

    public SDKInitException(String message, Throwable cause) {
        super(message, cause);
    }
}
