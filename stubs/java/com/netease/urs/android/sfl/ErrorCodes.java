package com.netease.urs.android.sfl;

/** Stand-in for the sign-in SDK's one-pass login (not served): error codes of one-pass login. */
public interface ErrorCodes {
    int SERVER_ERROR = 500;
    int QUICK_LOGIN_ERROR = 502;
}
