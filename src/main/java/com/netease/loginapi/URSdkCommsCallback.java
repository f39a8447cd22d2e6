/*
 * Routes the outcome of each asynchronous SDK request to three consumers: registered UI handlers
 * as Android messages, global error handlers, and the per-request callback held by the
 * URSAPIBuilder. onError and onSuccess resolve the URSAPI from the request code or a
 * PretaskException, then call dispatchResult and the callback. Both also run uploadDeviceInfo when
 * the response carries a device-info header and the builder has a config. Subclasses supply
 * interceptSuccess to take over successful results before dispatch.
 */
package com.netease.loginapi;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.SparseArray;

import com.netease.loginapi.expose.URSAPI;
import com.netease.loginapi.expose.URSAPIBuilder;
import com.netease.loginapi.expose.URSErrorHandler;
import com.netease.loginapi.expose.URSException;
import com.netease.loginapi.http.AsyncHttpComms;
import com.netease.loginapi.http.PretaskException;
import com.netease.loginapi.http.URSHttp;
import com.netease.loginapi.library.Exposed;
import com.netease.loginapi.util.CodeMerge;
import com.netease.loginapi.util.Commons;
import com.netease.loginapi.util.SdkUtils;
import com.netease.loginapi.util.Trace;
import com.netease.urs.android.http.Header;
import com.netease.urs.android.http.HttpMessage;

import java.util.List;

public abstract class URSdkCommsCallback implements AsyncHttpComms.AsyncCommsCallback {

    /**
     * Maps an error type to the APIs whose errors skip both global handlers. A type with no entry
     * yields null, so no API is skipped.
     */
    private static SparseArray<URSAPI[]> apisByType = new SparseArray<>();

    /**
     * Reads the local device-info header from the response and, for a fixed set of API ordinals,
     * starts an asynchronous upload. It returns quietly on a missing header or a non-matching API,
     * and swallows every Throwable so a failed upload never affects result delivery.
     */
    private void uploadDeviceInfo(Context context, URSAPI API, HttpMessage result, String id, String product, URSAPIBuilder builder) {
        try {
            Header header = result.getFirstHeader(URSHttp.getLocalHeaderName("LH_DeviceInfo"));
            if (null == header) {
                return;
            }
            // only some APIs trigger the device info upload
            int ordinal = API.ordinal();
            // Ordinals 1, 3, 6, 15, 16 and 18 to 23 fall through to the upload. Any other ordinal
            // returns here.
            if (ordinal != 1 && ordinal != 3 && ordinal != 6 && ordinal != 15 && ordinal != 16) {
                switch (ordinal) {
                    case 18:
                    case 19:
                    case 20:
                    case 21:
                    case 22:
                    case 23:
                        break;
                    default:
                        return;
                }
            }
            DeviceInfoUploader uploader = DeviceInfoUploader.INSTANCE;
            Context appContext = context.getApplicationContext();
            String value = header.getValue();
            // The upload starts only with an application context, an id accepted by
            // SdkUtils.validateId and a header value of exactly 32 characters. Otherwise nothing
            // is sent.
            if (appContext != null && SdkUtils.validateId(id) && !TextUtils.isEmpty(value)
                    && value.length() == 32) {
                new DeviceInfoUploader.Info(appContext, value, id, product)
                        .request(new UploadCallback(uploader, builder));
                Trace.p(DeviceInfoUploader.class, "Do DeviceInfo Upload:%s", value);
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Splits API.code into high and low codes. If either is zero, nothing is posted to the UI
     * layer.
     */
    protected final void dispatchResult(URSAPI API, Object result) {
        final int action = CodeMerge.getHighCode(API.code);
        final int actionCode = CodeMerge.getLowCode(API.code);
        if (0 == action || 0 == actionCode) {
            return;
        }

        int code = 0;
        int ursapi = API.code;
        Object data = null;
        int btwhat = action;

        // On failure the message's what becomes the low code and arg1 the error code. The payload
        // is the exposed error response, or the exception message when none exists. On success
        // what stays the high code and arg1 is 0.
        if (result instanceof URSException) {
            URSException e = (URSException) result;
            code = e.getCode();
            data = null == e.getExposedErrorResponse() ? e.getMessage() : e.getExposedErrorResponse();
            btwhat = actionCode;
        } else if (result instanceof Exposed) {
            data = ((Exposed) result).getExposedData(true);
        }

        // 分发到UI层
        final List<AbstractURSSdk.ReferencedHandler> registered = AbstractURSSdk.handlers;
        try {
            // Handlers are weakly referenced. Entries whose Handler has been collected are
            // skipped, and any exception while posting is logged instead of thrown.
            for (AbstractURSSdk.ReferencedHandler h : AbstractURSSdk.handlers) {
                final Handler handler = h.get();
                if (handler != null) {
                    handler.obtainMessage(btwhat, code, ursapi, data).sendToTarget();
                }
            }
        } catch (Exception e) {
            NELog.e("AbstractURSSdk", Trace.simpleStackTrace(e));
        }
    }

    @Override
    public void onError(URSException exception, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag) {
        URSAPI API = URSAPI.UNKNOWN;
        URSAPIBuilder $ = builder.getURSAPIBuilder();
        // A PretaskException carries its own API. Other errors map from the request code.
        API = exception instanceof PretaskException ? ((PretaskException) exception).getAPI() : URSAPI.from(requestCode);

        NEConfig config = $.getConfig();
        if (null != config) {
            uploadDeviceInfo(SDKManager.getContext(), API, exception, config.getId(), config.getProduct(), builder.getURSAPIBuilder());
        }

        // Runs after uploadDeviceInfo, which reads the device-info header from this same
        // exception, and before the exception reaches any handler or callback.
        exception.setHeaders(null);

        // dispatch to UI layer
        dispatchResult(API, exception);

        Context context = SDKManager.getContext();
        int type = exception.getType();
        Object errorInfo = null == exception.getExposedErrorResponse() ? exception.getUrsErrorInfo() : exception.getExposedErrorResponse();
        if (null == errorInfo) {
            errorInfo = exception;
        }
        boolean interrupted = false;
        URSAPI[] interruptionIgnoredAPIs = apisByType.get(type, null);

        String message = exception.getMessage();
        // 先走全局的error handle
        URSErrorHandler geh = URSdk.getGlobalErrorHandler(7);
        // The handler registered under key 7 gets first chance. A true return marks the error as
        // handled.
        if (null != geh && !$.isInterruptErrorDisallowed() && !Commons.inArray(API, interruptionIgnoredAPIs)) {
            interrupted = geh.handle(context, API, type, exception.getCode(), message, errorInfo);
        }

        // The handler for this error's own type runs next, only if the first one did not handle
        // it.
        geh = URSdk.getGlobalErrorHandler(type); // 再走专业的error handle

        // Both handlers are bypassed when the builder disallows interruption or the API is in the
        // ignore list for this type.
        if (!interrupted && null != geh && !$.isInterruptErrorDisallowed() && !Commons.inArray(API, interruptionIgnoredAPIs)) {
            interrupted = geh.handle(context, API, type, exception.getCode(), message, errorInfo);
        }

        // The request's own callback sees the error only when no global handler returned true.
        if (!interrupted && null != $.getCallback()) {
            $.getCallback().onError(API, type, exception.getCode(), message, errorInfo, $.getTag());
        }
    }

    @Override
    public void onSuccess(Object result, URSHttp.AsyncCommsBuilder builder, int requestCode, Object tag) {
        URSAPI API = URSAPI.from(requestCode);
        URSAPIBuilder $ = builder.getURSAPIBuilder();

        // When interceptSuccess returns true, the UI dispatch and the callback are both skipped.
        // The UI gets getExposedData(true) and the callback getExposedData(false).
        if (!interceptSuccess(result, $, requestCode, tag)) {
            dispatchResult(API, result);

            if (null != $ && null != $.getCallback()) {
                Object out = null;
                if (result instanceof Exposed) {
                    out = ((Exposed) result).getExposedData(false);
                }

                $.getCallback().onSuccess(API, out, $.getTag());
            }
        }

        // The device-info upload runs whether or not the success was intercepted, but only for
        // HttpMessage results.
        if (result instanceof HttpMessage) {
            NEConfig config = null;
            if (null != $) {
                config = $.getConfig();
            }
            if (null != config) {
                uploadDeviceInfo(SDKManager.getContext(), API, (HttpMessage) result, config.getId(), config.getProduct(), $);
            }
        }
    }

    /**
     * Returning true claims the successful result, so neither UI handlers nor the request callback
     * receive it.
     */
    protected abstract boolean interceptSuccess(Object result, URSAPIBuilder builder, int requestCode, Object tag);
}
