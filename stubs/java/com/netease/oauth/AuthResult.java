package com.netease.oauth;

import com.netease.loginapi.expose.URSException;

/** Stand-in for the sign-in SDK's OAuth part (not served): the outcome of a third-party authorisation: the third party's token and its own token object, or an error. */
public class AuthResult<T> {
    private final String token;
    private final Object tokenObject;
    private final URSException error;

    private AuthResult(String token, Object tokenObject, URSException error) {
        this.token = token;
        this.tokenObject = tokenObject;
        this.error = error;
    }

    public static <T> AuthResult<T> ofSuccess(String token, Object tokenObject) {
        return new AuthResult<T>(token, tokenObject, null);
    }

    public static <T> AuthResult<T> ofError(URSException error) {
        return new AuthResult<T>(null, null, error);
    }

    public boolean isSuccess() {
        return error == null;
    }

    public String getToken() {
        return token;
    }

    public Object getTokenObject() {
        return tokenObject;
    }

    public URSException getError() {
        return error;
    }
}
