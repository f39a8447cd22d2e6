package com.netease.push.utils;

/** Stand-in for the push client's hashing helper (vendor SDK, not in the first commit). */
public class Crypto {
    /** A non-negative int that stays the same for the same text (a notify id that is not a number). */
    public static int getUniqueInteger(String text) {
        return text.hashCode() & 0x7fffffff;
    }
}
