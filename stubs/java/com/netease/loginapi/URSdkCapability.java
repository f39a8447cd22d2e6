package com.netease.loginapi;

/** Stand-in for the sign-in SDK (not served): an optional capability plugged into the SDK by name. */
public interface URSdkCapability {
    class URSCapabilityException extends Exception {
        public URSCapabilityException(String message) {
            super(message);
        }
    }

    String getName();

    String requiredMinSdkVersion();

    void setup(URSdkEnv env);

    void release() throws URSCapabilityException;
}
