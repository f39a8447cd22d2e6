/*
 * Handles the URS error type URSException.RUNTIME by logging the API name, error code and error
 * description through Trace; category and msg are not used.
 */
package com.netease.game.gameacademy.base.flutter

import android.content.Context
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSErrorHandler
import com.netease.loginapi.expose.URSException
import com.netease.loginapi.util.Trace

internal class RuntimeErrorHandler : URSErrorHandler {

    override fun getErrorType(): Int {
        return URSException.RUNTIME
    }

    override fun handle(
        appContext: Context, apiName: URSAPI, category: Int, errorCode: Int, msg: String,
        errorDescription: Any
    ): Boolean {
        Trace.p(
            RuntimeErrorHandler::class.java,
            "[%s] Runtime Error:%s, %s",
            apiName,
            errorCode,
            errorDescription
        )
        // Returns true for every call, whatever the API or error code.
        return true
    }
}
