/*
 * Turns URS login SDK callbacks into GamePigeon.URSResponse values and passes them to the stored
 * result. Success and failure both go through result.success and are told apart by the response's
 * success flag. Both carry the product id from FlutterURSUtils and a fresh AccessToken. On
 * success, the token comes from the payload, and OAuth payloads also fill third-party token fields
 * chosen by the URSAPI ordinal. A null result makes both callbacks return without doing anything.
 */
package com.netease.game.gameacademy.base.flutter

import com.netease.loginapi.expose.OauthToken
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.netease.loginapi.expose.vo.SmsUnlockCode
import com.netease.loginapi.expose.vo.URSAccount
import com.netease.loginapi.expose.vo.URSMailAccount
import com.netease.oauth.QQAuthorizer
import com.netease.oauth.URSOauth
import com.netease.oauth.expose.AuthConfig
import com.netease.oauth.tencent.QQOauthAccessToken
import com.netease.oauth.tencent.WechatAccessToken
import com.sina.weibo.sdk.auth.Oauth2AccessToken

class URSCallback(private val result: GamePigeon.Result<GamePigeon.URSResponse>?) :
    URSAPICallback {

    override fun onSuccess(ursapi: URSAPI?, payload: Any?, extra: Any?) {
        if (this.result == null) {
            return
        }

        val response = GamePigeon.URSResponse()
        response.success = true
        response.appId = FlutterURSUtils.getProductId()
        response.accessToken = GamePigeon.AccessToken()
        // OauthToken is tested first. URSMailAccount and URSAccount only supply a token, and any
        // other payload leaves token unset while still reporting success.
        if (payload is OauthToken) {
            response.token = payload.token
            ursapi?.let {
                // URSAPI ordinals of the WeChat, QQ and Weibo authorization calls
                when (it.ordinal) {
                    18 -> {
                        // Each cast assumes the token object matches the channel of the ordinal; a
                        // token object of another type throws ClassCastException.
                        val wechatAccessToken = payload.oauthTokenObject as WechatAccessToken
                        val accessToken = response.accessToken
                        accessToken.wxAccessToken = wechatAccessToken.accessToken
                        accessToken.wxOpenId = wechatAccessToken.openId
                    }

                    19 -> {
                        val qqAccessToken = payload.oauthTokenObject as QQOauthAccessToken
                        val accessToken = response.accessToken
                        val authorizer = URSOauth.obtain()
                            .getAuthorizer(AuthConfig.AuthChannel.QQ) as QQAuthorizer
                        accessToken.qqAccessToken = qqAccessToken.accessToken
                        accessToken.qqOpenId = qqAccessToken.openId
                        // The QQ app id is read from the registered QQ authorizer, not from the
                        // token object.
                        accessToken.qqAppId = authorizer.get().appId
                    }

                    21 -> {
                        val weiboAccessToken =
                            payload.oauthTokenObject as Oauth2AccessToken
                        val accessToken = response.accessToken
                        accessToken.weiboAccessToken = weiboAccessToken.token
                        accessToken.weiboUid =
                            weiboAccessToken.uid
                    }

                    else -> {}
                }
            }
        } else if (payload is URSMailAccount) {
            response.token = payload.token
        } else if (payload is URSAccount) {
            response.token = payload.token
        }
        this.result.success(response)
    }

    override fun onError(
        ursapi: URSAPI?,
        code: Int,
        statusCode: Int,
        message: String?,
        detail: Any?,
        extra: Any?
    ) {
        if (this.result == null) {
            return
        }

        val response = GamePigeon.URSResponse()
        response.success = false
        response.appId = FlutterURSUtils.getProductId()
        // The Int status code is widened to Long to fit the response field.
        response.statusCode = statusCode.toLong()
        response.message = message
        response.accessToken = GamePigeon.AccessToken()
        // Only an SmsUnlockCode detail adds fields; detail of any other type, and extra, are
        // dropped.
        if (detail is SmsUnlockCode) {
            response.unlockCode = detail.unlockCode
            response.number = detail.number
        }
        this.result.success(response)
    }

}
