/*
 * Sets up the account login SDK and its third-party OAuth channels, then drives login, logout and
 * product lookup for the Flutter side. initUrsSdk registers the product "game_academy", chooses
 * the key pair, creates the login API, adds error handlers and configures OAuth. getProductId
 * reads the config of that same product name and caches its id in object state. authorize and
 * logout each obtain URSOauth and act on it.
 */
package com.netease.game.gameacademy.base.flutter

import android.content.Context
import com.blankj.utilcode.util.ActivityUtils
import com.netease.loginapi.NEConfig
import com.netease.loginapi.NELoginAPIFactory
import com.netease.loginapi.URSdk
import com.netease.oauth.URSOauth
import com.netease.oauth.expose.AuthConfig
import com.netease.oauth.expose.QQAuthConfig
import com.netease.oauth.expose.QQUnionIdAuthConfig
import com.netease.oauth.expose.SinaWeiboAuthConfig
import com.netease.oauth.expose.WXAuthConfig

/**
 * 网易证sdk相关工具类
 */
object FlutterURSUtils {
    /**
     * Stays null until the first getProductId call. A null id from the config is not cached, so
     * the lookup runs again on the next call.
     */
    private var cachedProductId: String? = null

    /**
     * 授权
     */
    @JvmStatic
    fun authorize(authChannel: AuthConfig.AuthChannel, callback: GamePigeon.Result<GamePigeon.URSResponse>?) {
        val ursOauth = URSOauth.obtain()
        // The OAuth flow starts from whichever activity is on top at this moment. The caller's
        // result callback is wrapped in URSCallback.
        val activity = ActivityUtils.getTopActivity()
        ursOauth.authorize(activity, authChannel, URSCallback(callback))
    }

    @JvmStatic
    fun logout() {
        // The OAuth session is ended before the login service is asked to log out.
        val ursOauth = URSOauth.obtain()
        ursOauth.logout()
        val ursService = URSdk.attach(null)
        ursService.requestLogout()
    }

    /**
     * 获取productId
     */
    @JvmStatic
    fun getProductId(): String? {
        if (cachedProductId == null) {
            val config = URSdk.getConfig("game_academy")
            cachedProductId = config.id
        }

        return cachedProductId
    }

    /**
     * 初始化网易证的sdk
     */
    @JvmStatic
    fun initUrsSdk(context: Context) {
        NEConfig.setDebug(false)
        val builder = NEConfig.NEConfigBuilder()
        builder.product("game_academy")
        builder.ursServerPublicKey("30819f300d06092a864886f70d010101050003818d0030818902818100a050ebb22892947592247b93228dda7ae48d7eb4e235a0bc00dc89c2e55b2cd6ca27684dd2ecf161e90180e74ca1c283506fe498c418e14be2f31b357a5f1de79732b504dd2da899b40cf6f021fd2a0a6ebb6560da0969151a99491aa91c7ce4c18e57737145f406ed7284f9ae7d242cf9d3452ec830fb66851bf2267891ca9d0203010001")
        builder.ursClientPrivateKey("YOUR_URS_CLIENT_PRIVATE_KEY")
        // keys handed in by the host, as URSUtils.init reads them
        val keys = System.getProperty("gameacademy.urs.keys", "").split(",")
        // Only a value that splits into exactly two parts replaces the keys set above. "p,q" makes
        // p the public key and q the private key, while one or three parts leave the earlier keys
        // in place.
        if (keys.size == 2) {
            builder.ursServerPublicKey(keys[0])
            builder.ursClientPrivateKey(keys[1])
        }
        // Called after any key override, so the chosen pair is in the built config. The
        // application context is passed instead of the given one.
        NELoginAPIFactory.createAPI(
            context.applicationContext,
            true, builder.build()
        )

        // 增加全局错误处理
        URSdk.addGlobalErrorHandler(WildcardErrorHandler())
        URSdk.addGlobalErrorHandler(RuntimeErrorHandler())

        // 第三方登录初始化配置
        URSOauth.setup(
            "game_academy",
            WXAuthConfig("YOUR_WX_APP_ID", "YOUR_WX_APP_SECRET"),
            QQAuthConfig("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY"),
            SinaWeiboAuthConfig(
                "YOUR_WEIBO_APP_KEY",
                "YOUR_WEIBO_APP_SECRET",
                "https://api.weibo.com/oauth2/default.html"
            ),
            QQUnionIdAuthConfig("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY")
        )
    }
}
