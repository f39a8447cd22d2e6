package com.netease.lava.nertc.compat.info;

import com.netease.lava.nertc.compat.parser.Parser;

/** Stand-in for the RTC SDK part (not served): names a compat source and its parser. */
public class CompatInfo {
    public final String key;
    public final Parser parser;

    public CompatInfo(String key, Parser parser) {
        this.key = key;
        this.parser = parser;
    }
}
