package com.netease.loginapi.library.exception;

/** Stand-in for the sign-in SDK (not served): text that could not be decrypted. */
public class DecryptionException extends RuntimeException {
    public DecryptionException(Throwable cause) {
        super(cause);
    }
}
