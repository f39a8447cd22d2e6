package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): a response whose content can be checked. */
public interface Verifiable {
    boolean vertify();
}
