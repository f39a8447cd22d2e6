package com.netease.lava.nertc.compat.parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

/** Stand-in for the RTC SDK part (not served): reads a compat file into a map, each value checked by the verifier. */
public abstract class Parser {
    private final KeyVerifier verifier;

    protected Parser(KeyVerifier verifier) {
        this.verifier = verifier;
    }

    public abstract Map<String, Object> parse(String filename) throws IOException;

    public abstract Map<String, Object> parse(InputStream inputStream) throws IOException;

    protected Object verify(String key, Object value) {
        return verifier == null ? value : verifier.verify(key, value);
    }
}
