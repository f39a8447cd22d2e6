package com.tencent.sonic.sdk;

/** Stand-in for Tencent VasSonic (not served): the settings of a page session (the stand-in caches nothing to tune). */
public class SonicSessionConfig {
    public static class Builder {
        public Builder setSupportLocalServer(boolean supportLocalServer) {
            return this;
        }

        public Builder setAutoStartWhenCreate(boolean autoStartWhenCreate) {
            return this;
        }

        public SonicSessionConfig build() {
            return new SonicSessionConfig();
        }
    }
}
