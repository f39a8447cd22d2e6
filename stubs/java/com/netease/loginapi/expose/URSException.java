package com.netease.loginapi.expose;

import com.netease.loginapi.expose.vo.URSErrorInfo;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.message.AbstractHttpMessage;

import java.io.IOException;
import java.util.List;

/** Stand-in for the sign-in SDK (not served): the SDK's error: a type (runtime, IO or business) and a code. */
public class URSException extends RuntimeException implements com.netease.urs.android.http.HttpMessage {
    public static final int RUNTIME = 536870912;
    public static final int IO = 1073741824;
    public static final int BISUNESS = 1610612736;

    private final int type;
    private final int code;
    private Object exposedErrorResponse;
    private URSErrorInfo ursErrorInfo;
    private final AbstractHttpMessage headers = new AbstractHttpMessage() {
    };

    public URSException(int type, int code, String message) {
        super(message);
        this.type = type;
        this.code = code;
    }

    public static URSException ofRuntime(int code, String message) {
        return new URSException(RUNTIME, code, message);
    }

    public static URSException ofIO(int code, String message) {
        return new URSException(IO, code, message);
    }

    public static URSException ofBisuness(int code, String message) {
        return new URSException(BISUNESS, code, message);
    }

    /** The exception itself when it is one, else an IO error (network) or a runtime error. */
    public static URSException from(Exception e) {
        if (e instanceof URSException) return (URSException) e;
        if (e instanceof IOException) return ofIO(1000, String.valueOf(e));
        return ofRuntime(-1, String.valueOf(e));
    }

    public static String typeDescription(int type) {
        switch (type) {
            case RUNTIME: return "RUNTIME:";
            case IO: return "IO:";
            case BISUNESS: return "BISUNESS:";
            default: return type + ":";
        }
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public Object getExposedErrorResponse() {
        return exposedErrorResponse;
    }

    public URSException setExposedErrorResponse(Object exposedErrorResponse) {
        this.exposedErrorResponse = exposedErrorResponse;
        return this;
    }

    public URSErrorInfo getUrsErrorInfo() {
        return ursErrorInfo;
    }

    public void setUrsErrorInfo(URSErrorInfo ursErrorInfo) {
        this.ursErrorInfo = ursErrorInfo;
    }

    @Override
    public Header getFirstHeader(String name) {
        return headers.getFirstHeader(name);
    }

    public void setHeaders(List<Header> list) {
        headers.setHeaders(list);
    }
}
