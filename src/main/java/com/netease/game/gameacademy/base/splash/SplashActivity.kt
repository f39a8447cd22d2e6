/*
 * Runs the app's launch screen: a startup view is shown, and a callback posted for splashDelay
 * milliseconds then chooses the next screen. First launches go to the boot page; later launches
 * either show an ad image from SplashViewModel or go straight to GameFlutterActivity. When the ad
 * image loads, SplashImageViewTarget starts an RxJava countdown that ends in gotoMainPage. Its
 * Disposable is kept in timeoutDisposable, so the skip, redirect and back paths can cancel it. It
 * also counts today's splashes in Configuration under SPLASH_SAVE_KEY.
 */
package com.netease.game.gameacademy.base.splash

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import aria.apache.commons.net.ftp.FTPReply
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.gif.GifDrawable
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.netease.enterprise.platform.baseutils.sp.Configuration
import com.netease.game.gameacademy.GlideRequests
import com.netease.game.gameacademy.base.App
import com.netease.game.gameacademy.base.BaseActivity
import com.netease.game.gameacademy.base.R
import com.netease.game.gameacademy.base.databinding.ActivitySplashBinding
import com.netease.game.gameacademy.base.flutter.GameFlutterActivity
import com.netease.game.gameacademy.base.repositories.StatisticsRepository
import com.netease.game.gameacademy.base.splash.SplashViewModel.NewSplashBean
import com.netease.game.gameacademy.base.utils.BitmapUtil
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import io.reactivex.disposables.Disposable

class SplashActivity : BaseActivity<ActivitySplashBinding>() {
    private lateinit var viewModel: SplashViewModel
    /**
     * Holds the running countdown subscription, set in onSubscribe; disposing it stops onComplete
     * from calling gotoMainPage a second time after the activity has already moved on.
     */
    var timeoutDisposable: Disposable? = null
    /**
     * Filled by the splashLiveData observer and read later by showSplashAd and the click listener;
     * it stays null if no data arrived before the startup callback ran.
     */
    var splashBean: NewSplashBean? = null
    private var hasOpenedBefore = false
    /**
     * Kept so that onBackPressed can remove the pending delayed callback from the decor view.
     */
    private var startupCallback: Runnable? = null

    companion object {
        const val splashDelay: Long = 2000

        /**
         * Falls back to the main page when there is no bean or it has showAd off; otherwise it
         * makes the image view visible and hands loading to SplashImageViewTarget, whose callbacks
         * drive the rest.
         */
        private fun showSplashAd(activity: SplashActivity) {
            val bean = activity.splashBean
            if (bean == null) {
                activity.gotoMainPage()
                return
            }
            if (!bean.showAd) {
                activity.gotoMainPage()
                return
            } else {
                try {
                    if (!activity.isDestroyed) {
                        // The target is built before the destroyed check is passed to Glide, so a
                        // load never starts against a destroyed activity.
                        val viewTarget = activity.SplashImageViewTarget(bean, activity.dataBinding.splashImage)
                        if (activity.dataBinding.splashImage.visibility != View.VISIBLE) {
                            activity.dataBinding.splashImage.visibility = View.VISIBLE
                        }
                        (Glide.with(activity) as GlideRequests).load(bean.imageUrl).into(viewTarget)
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
                // A click listener is installed only when redirectType is non-zero; with 0 the ad
                // can only be left through the countdown or the skip text.
                if (bean.redirectType != 0) {
                    activity.dataBinding.splashImage.setOnClickListener {
                        println("跳转类型：${activity.splashBean!!.redirectType}\n跳转目标：${activity.splashBean!!.redirectTarget}")
                        startFlutterRedirect(activity, activity.splashBean!!.redirectId, activity.splashBean!!.redirectType, activity.splashBean!!.redirectTarget)
                    }
                }
            }
        }

        /**
         * Cancels the countdown first so its onComplete cannot also launch the main page, then
         * starts GameFlutterActivity with the redirect id, type and target as extras and finishes
         * the splash.
         */
        private fun startFlutterRedirect(activity: SplashActivity, redirectId: Int, redirectType: Int, target: String) {
            activity.disposeTimeout()
            val route = "/"
            if (route != "/") {
                throw IllegalArgumentException("route must be /")
            }
            val intent = Intent(activity, GameFlutterActivity::class.java).putExtra("route", route)
                .putExtra("background_mode", FlutterActivityLaunchConfigs.BackgroundMode.opaque.name)
                .putExtra("destroy_engine_with_activity", true)
            intent.putExtra("SPLASH_REDIRECT_ID", redirectId)
            intent.putExtra("SPLASH_REDIRECT_TYPE", redirectType)
            intent.putExtra("SPLASH_REDIRECT_TARGET", target)
            intent.putExtra("IS_SPLASH_INTENT", true)
            activity.startActivity(intent)
            activity.finish()
        }
    }
    /**
     * Safe to call repeatedly; gotoMainPage, startFlutterRedirect and onBackPressed all call it
     * before leaving.
     */
    private fun disposeTimeout() {
        if (timeoutDisposable != null) {
            timeoutDisposable?.dispose()
        }
    }

    /**
     * Every exit to the main screen goes through here, so the countdown is always cancelled before
     * GameFlutterActivity starts and this activity finishes.
     */
    fun gotoMainPage() {
        disposeTimeout()
        GameFlutterActivity.launch(this@SplashActivity)
        finish()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun init() {
        setCustomStatusBar(true)
        showCustomStatusBar()

        val layoutParams = dataBinding.startupView.layoutParams as FrameLayout.LayoutParams?
        if (layoutParams != null) {
            // Pushes the startup view down by two sevenths of the screen height; on a 2100 px tall
            // screen that is a 600 px top margin.
            layoutParams.setMargins(0, BlurBitmapUtil.getScreenHeight() * 2 / 7, 0, 0)
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL
            dataBinding.startupView.setLayoutParams(layoutParams)
        }

        StatisticsRepository.getInstance().recordLaunch()
        viewModel = ViewModelProviders.of(this).get(SplashViewModel::class.java)

        // The countdown is started before hasOpenedBefore is read; this works because the callback
        // only reads the flag when it runs, 2000 ms later.
        startCountdown()

        hasOpenedBefore = App.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE)
            .getBoolean("IS_NOT_FRIST_OPEN_APP", false)
        // On a first launch with no cached splash data, no observer is registered and getSplash is
        // not called; the delayed callback still runs and sends the user to the boot page.
        if (!viewModel.hasSplashData() && !hasOpenedBefore) {
            return
        }

        // The bean can arrive before or after the startup callback fires; only a bean present by
        // then is used.
        viewModel.splashLiveData.observe(this, Observer<Any> { o ->
            splashBean = o as NewSplashBean?
            if (splashBean != null && splashBean!!.showAd) {
                // Preloads the ad image as soon as the bean arrives, ahead of showSplashAd loading
                // the same URL.
                FTPReply.glide(this@SplashActivity).load(splashBean!!.imageUrl).preload()
            }
        })

        viewModel.getSplash()


        // The skip text exits at once and overwrites today's entry with a count of 2, replacing
        // whatever count was stored.
        dataBinding.countDownText.setOnClickListener {
            gotoMainPage()
            Configuration.getInstance().putString("SPLASH_SAVE_KEY", BlurBitmapUtil.formatDate(System.currentTimeMillis()) + "|2")
        }
    }


    /**
     * Resets the screen to just the startup view and posts the decision callback; onActivityResult
     * calls it again after the boot page, and by then hasOpenedBefore leads to the ad branch.
     */
    private fun startCountdown() {
        dataBinding.countDownText.visibility = View.GONE
        dataBinding.splashImage.visibility = View.GONE
        dataBinding.startupView.visibility = View.VISIBLE

        val callback = Runnable {
            if (hasOpenedBefore) {
                if (viewModel.hasSplashData()) {
                    dataBinding.startupView.visibility = View.GONE
                    showSplashAd(this@SplashActivity)
                } else {
                    gotoMainPage()
                }
            } else {//第一次打开app
                // The flag is written before navigating, so the next launch takes the
                // ad-or-main-page branch.
                App.getAppContext().getSharedPreferences("config", Context.MODE_PRIVATE).edit()
                    .putBoolean("IS_NOT_FRIST_OPEN_APP", true).apply()

                ARouter.getInstance().build("/base/bootPage").navigation()
                finish()
            }
        }
        startupCallback = callback
        window.decorView.postDelayed(callback, splashDelay)
    }

    /**
     * Every check must pass to show the ad after returning from the boot page; any mismatch in
     * data, action, the exact request and result codes, or missing splash data leads to the main
     * page.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (data == null) {
            gotoMainPage()
            return
        }

        if (TextUtils.isEmpty(data.action)) {
            gotoMainPage()
            return
        }

        if (data.action != "INTENT_ACTION_BOOTPAGE_FINISH") {
            gotoMainPage()
            return
        }

        if (requestCode != 2457) {
            gotoMainPage()
            return
        }

        if (resultCode != 2184) {
            gotoMainPage()
            return
        }

        if (!viewModel.hasSplashData()) {
            gotoMainPage()
            return
        }
        startCountdown()
    }

    override fun onBackPressed() {
        disposeTimeout()
        // Removing the posted callback stops a pending decision from launching another screen
        // after this activity has finished.
        window.decorView.removeCallbacks(startupCallback)
        finish()
    }

    //自定义稍复杂的Target类
    private inner class SplashImageViewTarget //构造函数中一般是传入需要监听的 View。
    /**
     * Bridges Glide's load result to the countdown: a failed load goes to the main page, and a
     * ready image starts the timer and records today's splash count.
     */
    internal constructor(private val bean: NewSplashBean?, view: ImageView) :
        CustomViewTarget<ImageView, Drawable>(view) {
        override fun onLoadFailed(drawable: Drawable?) {
            gotoMainPage()
        }

        override fun onResourceReady(
            resource: Drawable,
            transition: Transition<in Drawable>?
        ) {
            val drawable = resource

            dataBinding.countDownText.visibility = View.VISIBLE
            if (drawable is GifDrawable) {
                val gifDrawable: GifDrawable = drawable
                // With a loop count of 1 the GIF plays once, so the countdown can match one pass
                // through its frames.
                gifDrawable.setLoopCount(1)

                dataBinding.splashImage.setImageDrawable(drawable)
                gifDrawable.start()

                // This default is kept if any reflective step below throws: the countdown then runs
                // 3 s.
                var totalDuration = 3000
                // Reads Glide's internal GifDecoder through the private chain GifDrawable.state,
                // then GifState.frameLoader, then GifFrameLoader.gifDecoder, because the per-frame
                // delays are not exposed publicly.
                try {
                    val stateField = GifDrawable::class.java.getDeclaredField("state")
                    stateField.isAccessible = true
                    val gifStateClass =
                        Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable\$GifState")
                    val frameLoaderField = gifStateClass.getDeclaredField("frameLoader")
                    frameLoaderField.isAccessible = true
                    val gifFrameLoaderClass =
                        Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader")
                    val gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder")
                    gifDecoderField.isAccessible = true
                    val gifDecoderClass =
                        Class.forName("com.bumptech.glide.gifdecoder.GifDecoder")

                    val state = stateField[drawable]
                    val frameLoader = frameLoaderField[state]
                    val decoder = gifDecoderField[frameLoader]

                    val getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", Int::class.javaPrimitiveType)
                    getDelayMethod.isAccessible = true
                    val frameCount = gifDrawable.frameCount
                    var frameDelaySum = 0
                    // Adds up the delay of each frame in milliseconds; for example, 30 frames at
                    // 100 ms give totalDuration 3000.
                    for (i in 0 until frameCount) {
                        val delay = getDelayMethod.invoke(decoder, i) as Int
                        frameDelaySum += delay
                    }
                    totalDuration = frameDelaySum
                } catch (e: Exception) {
                    // keep the default duration
                }

                println("GIF播放时间：$totalDuration")

                val lActivity = this@SplashActivity
                // The duration is cut to whole seconds by integer division, so 2500 ms becomes 2
                // and anything below 1000 ms becomes 0.
                BitmapUtil.countdown(totalDuration / 1000).subscribe(object : io.reactivex.Observer<Any> {
                    override fun onComplete() {
                        lActivity.gotoMainPage()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(o: Any) {
                        val lInt = o as Int
                        if (lActivity.dataBinding.countDownText.visibility != View.VISIBLE) {
                            lActivity.dataBinding.countDownText.visibility = View.VISIBLE
                        }
                        lActivity.dataBinding.countDownText.text = "跳过 $lInt"
                    }

                    // Storing the Disposable here is what lets disposeTimeout cancel this
                    // countdown from the skip, redirect and back paths.
                    override fun onSubscribe(d: Disposable) {
                        lActivity.timeoutDisposable = d
                    }
                })
            } else {
                dataBinding.splashImage.setImageDrawable(drawable)
                val lActivity = this@SplashActivity
                // Static images use the server-provided duration in milliseconds, cut to whole
                // seconds in the same way; bean is assumed to be non-null here.
                BitmapUtil.countdown(bean!!.duration / 1000).subscribe(object : io.reactivex.Observer<Any> {
                    override fun onComplete() {
                        lActivity.gotoMainPage()
                    }

                    override fun onError(e: Throwable) {
                    }

                    override fun onNext(o: Any) {
                        val lInt = o as Int
                        if (lActivity.dataBinding.countDownText.visibility != View.VISIBLE) {
                            lActivity.dataBinding.countDownText.visibility = View.VISIBLE
                        }
                        lActivity.dataBinding.countDownText.text = "跳过 $lInt"
                    }

                    override fun onSubscribe(d: Disposable) {
                        lActivity.timeoutDisposable = d
                    }
                })
            }

            // stored as "date|count": count the splashes shown today
            val key: String = BlurBitmapUtil.formatDate(System.currentTimeMillis())
            // Starts at 1 for this showing; if the stored value is, say, "D|2" and D equals
            // today's key, the new value becomes "D|3", while a different date resets it to
            // "today|1".
            var timesSpalsh = 1
            val local = Configuration.getInstance().getString("SPLASH_SAVE_KEY")
            if (!TextUtils.isEmpty(local)) {
                try {
                    val strs = local.split("\\|".toRegex()).toTypedArray()
                    // Entries from another day, or values without exactly two parts, are ignored,
                    // and the count restarts at 1.
                    if (strs.size == 2 && key == strs[0]) {
                        val localSplashTime = strs[1].toInt()
                        timesSpalsh += localSplashTime
                    }
                } catch (ex: java.lang.Exception) {
                    ex.printStackTrace()
                }
            }
            val mixKeySplashTimes = "$key|$timesSpalsh"
            Configuration.getInstance().putString("SPLASH_SAVE_KEY", mixKeySplashTimes)
        }

        // Nothing needs releasing here, because the drawable stays on the image view until the
        // activity finishes.
        override fun onResourceCleared(placeholder: Drawable?) {}
    }
}
