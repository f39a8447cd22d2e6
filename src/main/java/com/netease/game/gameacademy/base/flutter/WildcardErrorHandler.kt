/*
 * Logs failures of URSAPI.SDK_INIT through Trace with the category's type description, the error
 * code and the description, for error type value 7.
 */
package com.netease.game.gameacademy.base.flutter

import android.content.Context
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSErrorHandler
import com.netease.loginapi.expose.URSException
import com.netease.loginapi.util.Trace

internal class WildcardErrorHandler : URSErrorHandler {
    override fun getErrorType(): Int {
        return 7
    }

    override fun handle(
        appContext: Context,
        ursapi: URSAPI,
        category: Int,
        errorCode: Int,
        msg: String,
        errorDescription: Any
    ): Boolean {
        // Returns true only for SDK_INIT; errors from any other API get false and are not logged.
        if (ursapi === URSAPI.SDK_INIT) {
            Trace.p(
                WildcardErrorHandler::class.java, "SDK初始化失败[%s%s]%s",
                URSException.typeDescription(category),
                errorCode, errorDescription
            )
            return true
        }
        return false
    }
}
