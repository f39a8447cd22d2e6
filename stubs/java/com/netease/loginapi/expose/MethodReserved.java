package com.netease.loginapi.expose;

/** Stand-in for the sign-in SDK (not served): marker: members kept from obfuscation. */
public interface MethodReserved {
}
