package com.netease.lava.nertc.compat.parser;

/** Stand-in for the RTC SDK part (not served): checks and converts one compat value; null rejects it. */
public interface KeyVerifier {
    Object verify(String key, Object value);
}
