package com.netease.inner.pushclient.huawei;

/** Stand-in for the push client's HMS state (vendor SDK, not in the first commit): whether HMS connected. */
public class Huawei {
    private static final Huawei inst = new Huawei();
    private volatile boolean connected;

    public static Huawei getInst() {
        return inst;
    }

    public void hmsSuccess() {
        connected = true;
    }
}
