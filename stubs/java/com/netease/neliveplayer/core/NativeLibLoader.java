package com.netease.neliveplayer.core;

/** Stand-in for the live player SDK's NativeLibLoader (vendor SDK, not served): loads one of the engine's native libraries. */
public interface NativeLibLoader {
    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
