package com.netease.loginapi.http;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSException;

/** Stand-in for the sign-in SDK (not served): the failure of a pretask, reported under the pretask's API. */
public class PretaskException extends URSException {
    private final URSAPI api;

    public PretaskException(Pretask task, URSException cause) {
        super(cause.getType(), cause.getCode(), cause.getMessage());
        initCause(cause);
        setExposedErrorResponse(cause.getExposedErrorResponse());
        this.api = task.getAPI();
    }

    public URSAPI getAPI() {
        return api;
    }
}
