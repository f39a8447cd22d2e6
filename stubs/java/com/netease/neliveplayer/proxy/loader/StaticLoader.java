package com.netease.neliveplayer.proxy.loader;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the live player SDK's loader of its bundled native libraries (vendor SDK, not served): the engine is
 * the Java stand-in, so no library file exists; the names asked for are recorded as loaded.
 */
public class StaticLoader {
    private static final Set<String> loaded = new HashSet<>();

    public static synchronized void loadLibrary(String libName) {
        loaded.add(libName);
    }
}
