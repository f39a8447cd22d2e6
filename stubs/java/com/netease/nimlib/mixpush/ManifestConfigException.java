package com.netease.nimlib.mixpush;

/** Stand-in for the IM SDK's manifest error (vendor SDK, not in the first commit): a push component is not declared. */
public class ManifestConfigException extends Exception {
    public ManifestConfigException(String message) {
        super(message);
    }
}
