/*
 * Requests the splash ad and parses its JSON-string fields. It then posts one NewSplashBean to
 * splashLiveData, which the activity observes. getSplash starts the request and keeps its
 * Disposable; onCleared disposes it, so a response that arrives after the ViewModel ends is
 * dropped. showAd needs a non-empty image URL and a count below 2 from shownToday. That count is
 * read from the stored "date|count" string.
 */
package com.netease.game.gameacademy.base.splash

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import aria.apache.commons.net.ftp.FTPReply
import com.google.gson.JsonParser
import com.netease.enterprise.platform.baseutils.sp.Configuration
import com.netease.game.gameacademy.base.network.HttpUtils
import com.netease.game.gameacademy.base.network.api.AdvertService
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil
import io.reactivex.disposables.Disposable

/**
 * Fetches the splash ad (GET advert/splash_screen) for SplashActivity and tells it whether one
 * may show: an ad with an image shows at most twice a day (SPLASH_SAVE_KEY holds "date|count";
 * the skip button marks the day as used up).
 */
class SplashViewModel : ViewModel() {
    /**
     * Stays null until a successful response carries an object; hasSplashData reports exactly
     * that.
     */
    val splashLiveData = MutableLiveData<NewSplashBean>()
    private var disposable: Disposable? = null

    class NewSplashBean(
        val showAd: Boolean,
        val imageUrl: String,
        /** in ms */
        val duration: Int,
        val redirectId: Int,
        val redirectType: Int,
        val redirectTarget: String
    )

    fun hasSplashData(): Boolean = splashLiveData.value != null

    fun getSplash() {
        disposable = FTPReply.subscribe(HttpUtils.getRetrofit().create(AdvertService::class.java).getSplash()) { response ->
            val splash = response.data?.`object`
            // A failed response or a missing object posts nothing, so no ad is decided.
            if (response.isSuccess && splash != null) {
                val imageUrl = if (TextUtils.isEmpty(splash.imgInfo)) "" else
                    JsonParser.parseString(splash.imgInfo).asJsonObject.get("url")?.asString ?: ""
                var type = 0
                var target = ""
                if (!TextUtils.isEmpty(splash.redirectInfo)) {
                    val redirect = JsonParser.parseString(splash.redirectInfo).asJsonObject
                    type = redirect.get("type")?.asInt ?: 0
                    target = redirect.get("target")?.toString() ?: ""
                }
                // duration arrives in seconds and is stored in ms, so 3 becomes 3000. If the store
                // holds today's date with count 2, showAd is false.
                splashLiveData.value = NewSplashBean(!TextUtils.isEmpty(imageUrl) && shownToday() < 2,
                    imageUrl, splash.duration * 1000, splash.id, type, target)
            }
        }
    }

    private fun shownToday(): Int {
        val parts = (Configuration.getInstance().getString("SPLASH_SAVE_KEY") ?: "").split("|")
        // The value must split into exactly two parts, and the first must equal today's
        // yyyy-MM-dd. An empty value, an earlier day or a non-numeric count all give 0.
        return if (parts.size == 2 && parts[0] == BlurBitmapUtil.formatDate(System.currentTimeMillis()))
            parts[1].toIntOrNull() ?: 0 else 0
    }

    override fun onCleared() {
        // Cancels an in-flight request so its callback cannot set LiveData after clearing.
        disposable?.dispose()
    }
}
