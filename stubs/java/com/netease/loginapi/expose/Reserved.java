package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): marker: class kept from obfuscation. */
public interface Reserved {
}
