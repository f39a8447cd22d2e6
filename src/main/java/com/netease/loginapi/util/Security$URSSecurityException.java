/*
 * Checked exception that only wraps a given cause.
 */
package com.netease.loginapi.util;

public class Security$URSSecurityException extends Exception {
    public Security$URSSecurityException(Throwable th) {
        super(th);
    }
}
