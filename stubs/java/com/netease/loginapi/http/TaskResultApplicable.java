package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;

/** Stand-in for the sign-in SDK (not served): parameters that take a pretask's result. */
public interface TaskResultApplicable {
    void applyTaskResult(URSAPI from, Object data);
}
