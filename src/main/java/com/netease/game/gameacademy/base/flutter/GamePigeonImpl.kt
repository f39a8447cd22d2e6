/*
 * Implements the native side of a Flutter platform-channel API. Each override receives a message
 * object from GamePigeon and either returns data directly or answers later through a
 * GamePigeon.Result. Login tokens are shared through the Configuration keys login_access_token and
 * login_refresh_token: setTokenInfo writes them, and getNativeInfo and restartApp read them back.
 * Login and account-binding calls go to the URS SDK and URSOauth, and URSCallback and the nested
 * URSBindListener turn SDK callbacks into pigeon results. Navigation calls reach native screens
 * through ARouter, RouterUtils or Intents, mostly from the activity that ActivityUtils reports as
 * on top.
 */
package com.netease.game.gameacademy.base.flutter

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import aria.apache.commons.net.ftp.FTPReply
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.ToastUtils
import com.netease.enterprise.platform.baseutils.sp.Configuration
import com.netease.game.gameacademy.base.App
import com.netease.game.gameacademy.base.BindingEmail
import com.netease.game.gameacademy.base.R
import com.netease.game.gameacademy.base.log.LogWriter
import com.netease.game.gameacademy.base.network.HttpUtils
import com.netease.game.gameacademy.base.network.bean.BaseBean
import com.netease.game.gameacademy.base.network.bean.BeanFactory
import com.netease.game.gameacademy.base.network.bean.user.LoginResultBean
import com.netease.game.gameacademy.base.repositories.LoginRepository
import com.netease.game.gameacademy.base.repositories.UInfoRepository
import com.netease.game.gameacademy.base.router.RouterUtils
import com.netease.game.gameacademy.base.utils.BitmapUtil
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil
import com.netease.game.gameacademy.base.utils.URSUtils
import com.netease.game.gameacademy.base.utils.UserManager
import com.netease.game.gameacademy.base.utils.file.FileManager
import com.netease.loginapi.URSdk
import com.netease.loginapi.expose.OauthToken
import com.netease.loginapi.expose.URSAPI
import com.netease.loginapi.expose.URSAPICallback
import com.netease.loginapi.expose.vo.LoginOptions
import com.netease.loginapi.expose.vo.URSCaptchaConfiguration
import com.netease.nis.captcha.CaptchaConfiguration
import com.netease.oauth.URSOauth
import com.netease.oauth.expose.AuthConfig
import com.sina.weibo.sdk.api.ImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.share.WbShareHandler
import com.sina.weibo.sdk.WbSdk
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.io.File
import com.netease.enterprise.platform.baseutils.file.FileUtils as PlatformFileUtils

/**
 * Has no fields of its own. Every effect lands in Configuration, HttpUtils or app singletons, so
 * any instance sees the same shared state.
 */
class GamePigeonImpl : GamePigeon.NativeAppApi {

    /**
     * Stores both tokens before anything else, so a later getNativeInfo or restartApp reads them
     * back. It then installs them as HttpUtils.loginInfo and only after that calls fetchUserInfo,
     * so the fetch runs once the new login is in place.
     */
    override fun setTokenInfo(message: GamePigeon.TokenInfoMessage) {
        Configuration.getInstance().putString("login_access_token", message.accessToken)
        Configuration.getInstance().putString("login_refresh_token", message.refreshToken)
        val resultBean = LoginResultBean.ObjectBean()
        resultBean.setAccessToken(message.accessToken)
        resultBean.setRefreshToken(message.refreshToken)
        HttpUtils.loginInfo = resultBean
        UInfoRepository.getInstance().fetchUserInfo(0L)
    }

    override fun getNativeInfo(): GamePigeon.NativeInfoMessage {
        // last_version is read before it is written, and 0 is taken to mean it was never stored.
        // The first call stores the current version code, so later calls find a stored value.
        val lastVersion: Int = Configuration.getInstance().getInt("last_version")
        if (lastVersion == 0) {
            Configuration.getInstance().putInt("last_version", AppUtils.getAppVersionCode())
        }
        val nativeInfoMessage = GamePigeon.NativeInfoMessage()
        val appInfoMessage = GamePigeon.AppInfoMessage()
        appInfoMessage.versionCode = AppUtils.getAppVersionCode().toLong()
        appInfoMessage.versionName = AppUtils.getAppVersionName()
        appInfoMessage.buildType = 1L
        // Compares the value read before the write above. A fresh install reports true on its
        // first call. Later calls report false as long as the stored version code is non-zero.
        appInfoMessage.isFirstOpenApp = lastVersion == 0
        nativeInfoMessage.appInfo = appInfoMessage
        val deviceInfoMessage = GamePigeon.DeviceInfoMessage()
        deviceInfoMessage.deviceId = HttpUtils.getDeviceId()
        deviceInfoMessage.deviceType = 2L
        deviceInfoMessage.osVersion = BlurBitmapUtil.getOsVersion()
        deviceInfoMessage.dateUid = DeviceUtils.getUniqueDeviceId()
        deviceInfoMessage.androidSdkInt = Build.VERSION.SDK_INT.toLong()
        nativeInfoMessage.deviceInfo = deviceInfoMessage
        val tokenInfoMessage = GamePigeon.TokenInfoMessage()
        // Reads the same keys setTokenInfo writes, so Flutter can resume a session that was saved
        // earlier.
        tokenInfoMessage.accessToken = Configuration.getInstance().getString("login_access_token")
        tokenInfoMessage.refreshToken = Configuration.getInstance().getString("login_refresh_token")
        nativeInfoMessage.tokenInfo = tokenInfoMessage
        val networkInfoMessage = GamePigeon.NetworkInfoMessage()
        networkInfoMessage.baseUrl = HttpUtils.host("https://api.academy.example/")
        networkInfoMessage.userAgent = HttpUtils.getUserAgent(App.getAppContext())
        nativeInfoMessage.networkInfo = networkInfoMessage
        val visitorInfoMessage = GamePigeon.VisitorInfoMessage()
        visitorInfoMessage.visitorId = Configuration.getInstance().getString("visitor_id_0")
        nativeInfoMessage.visitorInfo = visitorInfoMessage
        return nativeInfoMessage
    }

    /**
     * Does not download anything in-process. It hands the URL to whatever app handles a browsable
     * VIEW intent. The intent starts from the top activity, so no NEW_TASK flag is added.
     */
    override fun downloadFile(message: GamePigeon.DownloadFileMessage) {
        val intent = Intent("android.intent.action.VIEW")
        intent.addCategory("android.intent.category.BROWSABLE")
        intent.data = Uri.parse(message.url)
        ActivityUtils.getTopActivity().startActivity(intent)
    }

    /**
     * Clears state in four places: HTTP login info, the URS session, the Flutter-side URS session
     * and the user manager.
     */
    override fun logout() {
        HttpUtils.clearLoginInfo()
        URSUtils.logout()
        FlutterURSUtils.logout()
        UserManager.getInstance().logout()
    }

    override fun openAboutPage() {
        ARouter.getInstance().build("/me/AboutActivity").navigation()
    }

    /**
     * Answers through the result callback at once rather than by return value. isOpen comes from
     * BlurBitmapUtil.isNotificationEnabled with the application context.
     */
    override fun getMessagePushInfo(result: GamePigeon.Result<GamePigeon.MessagePushInfo>) {
        val info = GamePigeon.MessagePushInfo()
        info.isOpen = BlurBitmapUtil.isNotificationEnabled(App.getAppContext())
        result.success(info)
    }

    override fun openSettings() {
        val context: Context = App.getAppContext()
        val intent = Intent()
        // Needed because the intent is started from the application context rather than an
        // activity, and Android rejects that without NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val sdkInt = Build.VERSION.SDK_INT
        // On 8.0 and later, the package goes in Settings.EXTRA_APP_PACKAGE. Below that, the extras
        // app_package and app_uid carry the package name and the app's uid instead.
        if (sdkInt >= Build.VERSION_CODES.O) {// 8.0
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        } else if (sdkInt < Build.VERSION_CODES.O) {// 8.0以下
            intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            intent.putExtra("app_package", context.packageName)
            intent.putExtra("app_uid", context.applicationInfo.uid)
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            intent.data = Uri.fromParts("package", context.packageName, null)
        }
        context.startActivity(intent)
    }

    /**
     * All three share calls delegate to ShareUtils with the current top activity, passing the
     * Flutter configuration unchanged.
     */
    override fun shareToWechatTimeline(configuration: GamePigeon.ShareConfiguration) {
        ShareUtils.shareWechatTimeline(ActivityUtils.getTopActivity(), configuration)
    }

    override fun shareToWechat(configuration: GamePigeon.ShareConfiguration) {
        ShareUtils.shareWechatSession(ActivityUtils.getTopActivity(), configuration)
    }

    override fun shareToQq(configuration: GamePigeon.ShareConfiguration) {
        ShareUtils.shareToQq(ActivityUtils.getTopActivity(), configuration)
    }

    /**
     * The share handler is registered before the install check. If the client is missing, only a
     * toast is shown and nothing is shared.
     */
    override fun shareToWeibo(configuration: GamePigeon.ShareConfiguration) {
        val context = ActivityUtils.getTopActivity()
        val mWbShareHandler = WbShareHandler(context)
        mWbShareHandler.registerApp()
        val isWbInstall: Boolean = WbSdk.isWbInstall(context)
        if (isWbInstall) {//是否安装有新浪微博客户端
            val multiMessage = WeiboMultiMessage()
            // shareType 0 loads a thumbnail from imageUrl asynchronously and passes the message
            // and handler to ShareWeiboCallback, so completing that share depends on the callback.
            // Every other type shares the bytes in imageByteArray immediately.
            when (configuration.shareType) {
                0L -> {
                    val imageUrl = configuration.imageUrl
                    BitmapUtil.loadShareThumbnail(imageUrl, ShareWeiboCallback(context, configuration, multiMessage, mWbShareHandler))
                }
                else -> {
                    val imageObject = ImageObject()
                    imageObject.imageData = configuration.imageByteArray
                    multiMessage.imageObject = imageObject
                    mWbShareHandler.shareMessage(multiMessage, false)
                }
            }
        } else {
            ToastUtils.showShort("您的手机未安装微博，或版本不支持")
        }
    }

    override fun openScannerPage() {
        ARouter.getInstance().build("/qr/ScannerActivity")
            .navigation()
    }

    override fun openFeedbackPage() {
        ARouter.getInstance().build("/me/FeedbackActivity")
            .navigation()
    }

    /**
     * result is nullable, so both outcomes use safe calls and nothing is sent when it is null. A
     * failed upload is still delivered through result.success, with success set to false and a
     * message, rather than as an error.
     */
    override fun uploadLog(result: GamePigeon.Result<GamePigeon.UploadLogMessage>?) {
        val url = "android uploads logs"
        UInfoRepository.getInstance().uploadFeedbackFiles(url, null, object : HttpUtils.Callback<BaseBean> {
            override fun onSuccess(data: BaseBean?) {
                val bean: BaseBean? = data as BaseBean?
                val file = File(FileManager.getInstance().logsDir)
                // The logs directory is emptied only after a successful upload, and only if it
                // exists as a directory. After a failure the logs stay for another try.
                if (file.exists() && file.isDirectory) {
                    FileUtils.deleteAllInDir(file)
                }
                result?.success(GamePigeon.UploadLogMessage().apply {
                    success = true
                    errmsg = ""
                })
            }

            override fun onFailure() {
                result?.success(GamePigeon.UploadLogMessage().apply {
                    success = false
                    errmsg = "上传失败"
                })
            }
        })
    }

    /**
     * Builds the captcha configuration against the top activity. URSCallback, attached before the
     * request, carries the login outcome back to Flutter.
     */
    override fun loginUrs(info: GamePigeon.URSLoginInfo, result: GamePigeon.Result<GamePigeon.URSResponse>?) {
        val account: String = info.account
        val password: String = info.password
        val options = LoginOptions()
        // The account type depends only on whether an @ is present. For example, name@host logs in
        // as EMAIL, and 13800000000 logs in as MOBILE.
        if (account.contains("@")) {
            options.setAccountType(LoginOptions.AccountType.EMAIL)
        } else {
            options.setAccountType(LoginOptions.AccountType.MOBILE)
        }
        val captchaBuilder: CaptchaConfiguration.Builder = CaptchaConfiguration.Builder()
        val context = ActivityUtils.getTopActivity()
        val captchaConfiguration: URSCaptchaConfiguration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(captchaBuilder, context)
        // attach returns the API object the request is sent on, and URSCallback receives its
        // outcome.
        val ursapi = URSdk.attach(URSCallback(result))
        ursapi.requestURSLogin(account, password, options, captchaConfiguration)
    }

    override fun verifyCode(info: GamePigeon.VerifyCodeInfo, result: GamePigeon.Result<GamePigeon.URSResponse>?) {
        val areaCode: String = info.areaCode
        val phoneNum: String = info.phoneNum
        val code: String = info.code
        // Builds the phone account with formatMobileAccount from area code and number, the same
        // way acquireSmsCode does. The code is therefore verified against the same account string
        // it was sent to.
        val phone: String = BlurBitmapUtil.formatMobileAccount(areaCode, phoneNum)
        LogWriter.d("FlutterURSUtils", "$phone verifySmsCode")
        val urSdk = URSdk.attach(URSCallback(result))
        urSdk.vertifySmsCode(phone, code, LoginOptions(LoginOptions.AccountType.MOBILE))
    }

    /**
     * All authorize calls for QQ, WeChat and Weibo share one path in FlutterURSUtils.authorize and
     * differ only in the channel.
     */
    override fun authorizeQq(result: GamePigeon.Result<GamePigeon.URSResponse>?) {
        val authChannel = AuthConfig.AuthChannel.QQ
        FlutterURSUtils.authorize(authChannel, result)
    }

    override fun bindQq(result: GamePigeon.Result<GamePigeon.BindingResultMessage>?) {
        val authChannel = AuthConfig.AuthChannel.QQ
        // Unlike authorizeQq, this calls URSOauth directly. URSBindListener then feeds the
        // returned token into LoginRepository.bindAccount instead of the login flow.
        URSOauth.obtain().authorize(ActivityUtils.getTopActivity(), authChannel, URSBindListener(result))
    }

    override fun bindWechat(result: GamePigeon.Result<GamePigeon.BindingResultMessage>?) {
        val authChannel = AuthConfig.AuthChannel.WEIXIN
        URSOauth.obtain().authorize(ActivityUtils.getTopActivity(), authChannel, URSBindListener(result))
    }

    override fun bindEmail(result: GamePigeon.Result<GamePigeon.BindingResultMessage>?) {
        // The listener is set on the BindingEmail singleton before the email screen opens, so a
        // change reported there later reaches this call's result.
        BindingEmail.getInstance().setListener(object : BindingEmail.OnListener {
            override fun onChanged(isOpen: Boolean) {
                result?.success(GamePigeon.BindingResultMessage().apply { this.isSuccess = isOpen })
            }
        })
        RouterUtils.openEmailLogin(ActivityUtils.getTopActivity(), 5)
    }

    override fun bindWeibo(result: GamePigeon.Result<GamePigeon.BindingResultMessage>?) {
        val authChannel = AuthConfig.AuthChannel.SINAWEIBO
        URSOauth.obtain().authorize(ActivityUtils.getTopActivity(), authChannel, URSBindListener(result))
    }

    /**
     * Turns an OAuth outcome into a BindingResultMessage. On success it runs the bind request with
     * the token; on error it reports false straight away.
     */
    class URSBindListener(private val result: GamePigeon.Result<GamePigeon.BindingResultMessage>?) : URSAPICallback {

        override fun onSuccess(ursapi: URSAPI?, data: Any?, extra: Any?) {
            val token: String = (data as OauthToken).token
            // result is answered from onNext when the bind response arrives, or with false from
            // onError. onSubscribe and onComplete do nothing.
            LoginRepository.getInstance()
                .bindAccount(URSUtils.getConfigId(), token, null)
                .subscribe(object : Observer<Any> {
                    override fun onSubscribe(d: Disposable) {}

                    override fun onComplete() {}

                    override fun onNext(o: Any) {
                        // Each emitted item is read as a BeanFactory bean. Its isSuccess sets the
                        // reported flag, and a failed bind also shows the server message as a
                        // toast.
                        val bean: BaseBean = o as BeanFactory<*>
                        result?.success(GamePigeon.BindingResultMessage().apply { isSuccess = bean.isSuccess() })
                        if (!bean.isSuccess()) {
                            ToastUtils.showShort(bean.getMessage())
                        }
                    }

                    override fun onError(e: Throwable) {
                        result?.success(GamePigeon.BindingResultMessage().apply { isSuccess = false })
                    }
                })
        }

        override fun onError(ursapi: URSAPI?, errorCode: Int, statusCode: Int, msg: String?, data: Any?, extra: Any?) {
            // Reports false first, then picks a toast by status code. For example, 410 shows the
            // refused-authorization text, 400 shows the not-installed text, and any other status
            // shows nothing.
            result?.success(GamePigeon.BindingResultMessage().apply { isSuccess = false })
            when (statusCode) {
                //微信授权已拒绝
                409, 410, 411 ->
                    ToastUtils.showShort(R.string.login_error_we_chat_refused)
                //手机未安装微信
                400 -> ToastUtils.showShort(R.string.login_error_we_cha_not_installed)
            }
        }
    }

    override fun authorizeWechat(result: GamePigeon.Result<GamePigeon.URSResponse>?) {
        val authChannel = AuthConfig.AuthChannel.WEIXIN
        FlutterURSUtils.authorize(authChannel, result)
    }

    /**
     * Follows the same pattern as loginUrs: a captcha configuration tied to the top activity, and
     * URSCallback attached to receive the SMS request outcome.
     */
    override fun acquireSmsCode(info: GamePigeon.AcquireSmsCodeInfo, result: GamePigeon.Result<GamePigeon.URSResponse>?) {
        val areaCode: String = info.areaCode
        val phoneNum: String = info.phoneNum
        val captchaBuilder: CaptchaConfiguration.Builder = CaptchaConfiguration.Builder()
        val context = ActivityUtils.getTopActivity()
        val captchaConfiguration: URSCaptchaConfiguration = URSCaptchaConfiguration.createCaptchaConfigurationBuilder(captchaBuilder, context)
        val phone: String = BlurBitmapUtil.formatMobileAccount(areaCode, phoneNum)
        LogWriter.d("FlutterURSUtils", "$phone acquireSmsCode")
        val urSdk = URSdk.attach(URSCallback(result))
        urSdk.aquireSmsCode(phone, captchaConfiguration)
    }

    override fun authorizeApple(result: GamePigeon.Result<GamePigeon.URSResponse>?) {
    }

    override fun authorizeWeibo(result: GamePigeon.Result<GamePigeon.URSResponse>?) {
        val authChannel = AuthConfig.AuthChannel.SINAWEIBO
        FlutterURSUtils.authorize(authChannel, result)
    }

    /**
     * Always returns a message even though the type is nullable. appId is whatever
     * FlutterURSUtils.getProductId gives.
     */
    override fun getUrsAppId(): GamePigeon.URSAppIdMessage? {
        val message = GamePigeon.URSAppIdMessage()
        message.appId = FlutterURSUtils.getProductId()
        return message
    }

    override fun openPage(message: GamePigeon.OpenPageMessage) {
        val resourceType: Int? = message.resourceType?.toInt()
        // resourceId is read only when a branch uses it, so type 25 needs no resourceId.
        // A null or unlisted resourceType opens nothing.
        val resourceId: Long by lazy { message.resourceId!!.toLong() }
        when (resourceType) {
            20 -> RouterUtils.openCourseDetailNewComer(resourceId, 20, true)
            21 -> RouterUtils.openLiveStreamingDetail(resourceId)
            23 -> RouterUtils.openTaskDetail(resourceId)
            // The id is formatted with %d into a path appended to the base URL. For example,
            // resourceId 7 opens the page with id=7.
            22 -> RouterUtils.openWebView(
                StringBuilder()
                    .append("https://api.academy.example/")
                    .append(String.format("api/academy/fresh/v1/investigation/investigation.html?id=%d", resourceId)).toString()
            )
            // The screen depends on role: users with the teacher role open the reply screen with
            // the id as a string, and everyone else opens the question detail with the numeric id.
            24 -> {
                val user = UserManager.getInstance()
                if (user.hasTeacherRole()) {
                    RouterUtils.openQAPeply(resourceId.toString())
                } else {
                    RouterUtils.openQuestionDetail(resourceId)
                }
            }
            25 -> RouterUtils.openNotificationCenter(6)
        }
    }

    /**
     * Sums three sizes: the image and download directories through the platform file utils, plus
     * the app cache directory through FileUtils.getLength. For example, sizes of 3, 5 and 2 report
     * 10.
     */
    override fun getCacheSize(result: GamePigeon.Result<GamePigeon.CacheSizeMessage>) {
        // 图片缓存
        val imagesCache = PlatformFileUtils.getDirSize(PlatformFileUtils.getFileByPath(FileManager.getInstance().imagesDir))
        // 媒体缓存
        val mediaCache = PlatformFileUtils.getDirSize(PlatformFileUtils.getFileByPath(FileManager.getInstance().downloadsDir))
        val cacheFiles = imagesCache + mediaCache
        // 系统cache
        val sysCache = FileUtils.getLength(App.getAppContext().cacheDir)
        val fileSize = cacheFiles + sysCache
        val message = GamePigeon.CacheSizeMessage()
        message.size = fileSize
        result.success(message)
    }

    /**
     * Relaunches the Flutter activity with the saved tokens only when the login state is true and
     * both tokens pass the FTPReply.isEmpty checks. Every other case falls through to the phone
     * login screen. The early return ensures only one of the two paths runs.
     */
    override fun restartApp() {
        val liveLoginState = LoginRepository.getInstance().livableLogin
        // The LiveData value can be null before anything is posted to it. The check below
        // therefore treats null the same as false.
        val isLogin = liveLoginState.value as Boolean?
        if (isLogin != null && isLogin) {
            val accessToken = Configuration.getInstance().getString("login_access_token")
            val refreshToken =
                Configuration.getInstance().getString("login_refresh_token")
            if (!FTPReply.isEmpty(accessToken) && !FTPReply.isEmpty(refreshToken)) {
                ToastUtils.showShort("正在登录中……")
                val tokenInfo = GamePigeon.TokenInfoMessage()
                tokenInfo.accessToken = accessToken
                tokenInfo.refreshToken = refreshToken
                GameFlutterActivity.launch(tokenInfo)
                return
            }
        }
        RouterUtils.openPhoneLogin()
    }

    override fun openNewComerPage(message: GamePigeon.UserRoleMessage?) {
        ARouter.getInstance().build("/discover/NewComerActivity")
            .navigation()
    }

    /**
     * Empties the same three directories that getCacheSize measures. deleteAllInDir removes their
     * contents but keeps the directories themselves.
     */
    override fun clearCache() {
        // 图片缓存
        FileUtils.deleteAllInDir(FileManager.getInstance().imagesDir)
        // 媒体缓存（下载）
        FileUtils.deleteAllInDir(FileManager.getInstance().downloadsDir)
        // 系统缓存
        FileUtils.deleteAllInDir(App.getAppContext().cacheDir)
    }

    override fun openLive(arg: GamePigeon.OpenLiveMessage) {
        // Enters the live room named by liveNo from the top activity, which
        // BitmapUtil.enterLiveRoom receives as its context.
        BitmapUtil.enterLiveRoom(ActivityUtils.getTopActivity(), arg.liveNo)
    }

    override fun openJobPage() {
        RouterUtils
            .openJob()
    }

    override fun openMarket() {
        val launchAppDetailIntent = Intent(
            "android.intent.action.VIEW",
            Uri.parse("market://details?id=" + App.getAppContext().packageName)
        )
        // The market package is pinned only when AppUtils.getAppInfo gives a non-null result for it.
        // Otherwise the system picks any handler for the market URI.
        if (AppUtils.getAppInfo("com.huawei.appmarket") != null) {
            launchAppDetailIntent.setPackage("com.huawei.appmarket")
        }
        // Added because the start goes through ActivityUtils rather than a specific activity, so
        // the market opens in its own task.
        launchAppDetailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // If no installed app handles the market URI, the ActivityNotFoundException is caught and
        // only its stack trace is printed, so the call returns without opening anything.
        try {
            ActivityUtils.startActivity(launchAppDetailIntent)
        } catch (exception: ActivityNotFoundException) {
            exception.printStackTrace()
        }
    }
}
