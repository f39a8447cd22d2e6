/*
 * Hosts Flutter screens in a FlutterActivity and relays native events to Dart through Pigeon APIs.
 * Each engine that gets configured is added to a shared companion list and given a GamePigeonImpl
 * handler, and cleanup removes it again. The static senders deliver token, network, push-register
 * and page-open messages on the UI thread to every listed engine. When no engine is listed, they
 * queue the message until the next engine is configured. onCreate also sets up the status bar,
 * login observation, push and the live SDK, and replays the launch intent's external jump after a
 * delay.
 */
package com.netease.game.gameacademy.base.flutter

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.netease.game.gameacademy.base.App
import com.netease.game.gameacademy.base.externaljump.ExternalJump
import com.netease.game.gameacademy.base.flutter.GamePigeon.FlutterAppApi
import com.netease.game.gameacademy.base.flutter.GamePigeon.OpenPageMessage
import com.netease.game.gameacademy.base.flutter.GamePigeon.PharosInfoMessage
import com.netease.game.gameacademy.base.flutter.GamePigeon.PushRegisterInfo
import com.netease.game.gameacademy.base.flutter.GamePigeon.TokenInfoMessage
import com.netease.game.gameacademy.base.push.PushManager
import com.netease.game.gameacademy.base.utils.BitmapUtil
import com.netease.game.gameacademy.base.utils.UserManager
import com.netease.oauth.URSOauth
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.flutter.embedding.engine.FlutterEngine

class GameFlutterActivity : FlutterActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //沉浸式状态栏
        window.apply {
            // The status bar colour only takes effect with this flag, and the two layout flags let
            // content draw underneath the transparent bar.
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }

        //登录状态监听
        UserManager.getInstance().observeLoginState(this)

        //注册推送
        PushManager.init(this@GameFlutterActivity)

        //直播相关初始化
        BitmapUtil.initLiveSdk()
        // The launch intent's jump runs 2500 ms after creation, whereas onNewIntent handles later
        // intents at once.
        window.decorView.postDelayed(
            {
                ExternalJump.handleFlutterIntent(intent)
            },
            2500
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        //处理ExternalJump
        ExternalJump.handleFlutterIntent(intent)
    }


    /**
     * Removing the engine stops later messages from targeting it, and passing null clears its
     * native handlers.
     */
    override fun cleanUpFlutterEngine(flutterEngine: FlutterEngine) {
        super.cleanUpFlutterEngine(flutterEngine)
        engines.remove(flutterEngine)
        NativeAppApiSetup.registerHandlers(flutterEngine.dartExecutor.binaryMessenger, null)
    }

    override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
        super.configureFlutterEngine(flutterEngine)
        // The engine is listed before the queue is flushed, so each replayed message finds a
        // target instead of being queued again.
        engines.add(flutterEngine)
        val impl = GamePigeonImpl()
        NativeAppApiSetup.registerHandlers(flutterEngine.dartExecutor.binaryMessenger, impl)
        if (pendingMessages.isNotEmpty()) {
            pendingMessages.forEach { trySendMessage(it) }
            pendingMessages.clear()
        }
    }

    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // A "route" extra gets a fresh engine from App.getFlutterEngineGroup() started at that route;
        // without one, FlutterActivity's default engine is used.
        getIntent().getStringExtra("route")?.let { route ->
            return App.getFlutterEngineGroup().createAndRunDefaultEngine(context).apply {
                navigationChannel.setInitialRoute(route)
            }
        }
        return super.provideFlutterEngine(context)
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Code 10103 results go to the Tencent SDK with a listener whose callbacks take no action,
        // and every other code goes to URSOauth.
        when (requestCode) {
            10103 -> Tencent.onActivityResultData(requestCode, resultCode, data, object : IUiListener {
                override fun onComplete(response: Any?) {

                }

                override fun onError(error: UiError?) {

                }

                override fun onCancel() {

                }

            })
            else -> URSOauth.obtain().onActivityResult(requestCode, resultCode, data)
        }
    }
    
    companion object {

        /**
         * Shared by every instance of this activity; configure adds to it, cleanup removes from
         * it, and getEngineApis reads it.
         */
        private val engines = ArrayList<FlutterEngine>()

        // Messages queued while no Flutter engine is attached
        private val pendingMessages = ArrayList<Any>()

        /**
         * Builds new API wrappers on each call, one per listed engine, and returns an empty list
         * when none is attached.
         */
        fun getEngineApis(): List<FlutterAppApi> {
            return engines.map { FlutterAppApi(it.dartExecutor.binaryMessenger) }
        }

        /**
         * Four shared instances, one per message kind (0 token, 1 Pharos, 2 push register, 3 open
         * page); reply does nothing for any of these values.
         */
        class ReplyCallback private constructor(private val value: Int) : FlutterAppApi.Reply<Void?> {
            override fun reply(message: Void?) {
                when (value) {
                    0 -> {
                    }
                    1 -> {
                    }
                    2 -> {
                    }
                    3 -> {
                    }
                }
            }

            companion object {
                val replyZero = ReplyCallback(0)
                val replyOne = ReplyCallback(1)
                val replyTwo = ReplyCallback(2)
                val replyThree = ReplyCallback(3)
            }
        }

        fun setTokenInfo(tokenInfo: TokenInfoMessage) {
            trySendMessage(tokenInfo)
        }

        fun setPharosInfo(networkInfo: PharosInfoMessage) {
            trySendMessage(networkInfo)
        }

        fun notifyPushJump(message: OpenPageMessage) {
            trySendMessage(message)
        }

        fun notifyPushRegisterInfo(message: PushRegisterInfo) {
            trySendMessage(message)
        }

        /**
         * Dispatches by runtime type. For example, a TokenInfoMessage with two engines attached is
         * sent twice, once to each engine, while with none attached it is appended to
         * pendingMessages and replayed in order later. An object of another type is ignored when
         * engines exist.
         */
        private fun trySendMessage(message: Any) {
            ThreadUtils.runOnUiThread {
                val apis = getEngineApis()
                if (apis.isNotEmpty()) {
                    when (message) {
                        is TokenInfoMessage -> {
                            apis.forEach { it.setTokenInfo(message, ReplyCallback.replyZero) }
                        }
                        is PharosInfoMessage -> {
                            getEngineApis().forEach { it.setPharosInfo(message, ReplyCallback.replyOne) }
                        }
                        is PushRegisterInfo -> {
                            apis.forEach { it.notifyPushRegisterInfo(message, ReplyCallback.replyTwo) }
                        }
                        is OpenPageMessage -> {
                            getEngineApis().forEach { it.notifyPushJump(message, ReplyCallback.replyThree) }
                        }
                    }
                } else {
                    pendingMessages.add(message)
                }
            }
        }

        /**
         * Unlike trySendMessage, this method and the two below never queue, so a call made with no
         * engine attached reaches nobody.
         */
        fun onReceiveNotifyMessage() {
            getEngineApis().forEach {
                it.notifyReceiveMessage {
                }
            }
        }

        fun h5Jump(message: OpenPageMessage) {
            getEngineApis().forEach {
                it.jumpToH5Page(message) {
                }
            }
        }

        fun logout() {
            getEngineApis().forEach {
                it.logout {
                }
            }
        }

        /** Hands the tokens to Flutter (queued until an engine attaches) and opens the Flutter main page. */
        fun launch(tokenInfo: TokenInfoMessage) {
            // When no engine exists, the token is queued and the new engine receives it on
            // configure. If an engine already exists, the token goes only to that engine and not
            // to the one being launched.
            setTokenInfo(tokenInfo)
            launch(ActivityUtils.getTopActivity())
        }

        fun launch(context: Context) {
            // The route is fixed, so the require check always passes.
            val route = "/"
            require(route == "/") {
                "route must be /"
            }
            // provideFlutterEngine reads the "route" extra to start a fresh engine at "/". The
            // other extras request an opaque background and ask for the engine to be destroyed
            // along with the activity.
            context.startActivity(
                Intent(context, GameFlutterActivity::class.java)
                    .putExtra("route", route)
                    .putExtra("background_mode", FlutterActivityLaunchConfigs.BackgroundMode.opaque.name)
                    .putExtra("destroy_engine_with_activity", true)
            )
        }
    }
}
