package com.netease.loginapi.util;

/** Stand-in for the sign-in SDK (not served): two 16-bit codes packed in one int. */
public class CodeMerge {
    public static int merge(int high, int low) {
        return (high << 16) | (low & 0xFFFF);
    }

    public static int getHighCode(int code) {
        return code >>> 16;
    }

    public static int getLowCode(int code) {
        return code & 0xFFFF;
    }
}
