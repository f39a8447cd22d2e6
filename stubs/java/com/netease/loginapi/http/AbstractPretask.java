package com.netease.loginapi.http;

import com.netease.loginapi.NEConfig;

/** Stand-in for the sign-in SDK (not served): base of a pretask working on a config. */
public abstract class AbstractPretask implements Pretask {
    protected final NEConfig config;

    public AbstractPretask(NEConfig config) {
        this.config = config;
    }
}
