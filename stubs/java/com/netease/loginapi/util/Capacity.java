package com.netease.loginapi.util;

/** Stand-in for the sign-in SDK (not served): storage sizes. */
public enum Capacity {
    B(1), KB(1024), MB(1024 * 1024);

    private final long bytes;

    Capacity(long bytes) {
        this.bytes = bytes;
    }

    public double toBytes(double amount) {
        return amount * bytes;
    }
}
