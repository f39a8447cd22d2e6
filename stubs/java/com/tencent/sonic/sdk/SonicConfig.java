package com.tencent.sonic.sdk;

/** Stand-in for Tencent VasSonic (not served): the engine's settings (none are needed here). */
public class SonicConfig {
    public static class Builder {
        public SonicConfig build() {
            return new SonicConfig();
        }
    }
}
