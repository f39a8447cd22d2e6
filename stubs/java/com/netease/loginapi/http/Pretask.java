package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;

/** Stand-in for the sign-in SDK (not served): a task run before a request (its result may feed the request's parameters). */
public interface Pretask {
    URSAPI getAPI();

    Object execute() throws PretaskException;
}
