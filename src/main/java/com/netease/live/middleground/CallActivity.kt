/*
 * Runs a one-to-one audio and video call with the presenter. On open, if camera and microphone
 * permissions are granted, it shows a local preview and a three-second countdown, then joins the
 * channel through LianmaiHelper and starts an elapsed-time clock. Device-state callbacks from the
 * RTC helper and IM messages from the presenter set error flags, and updateErrorState and
 * updateAnchorError draw those flags onto the main or sub view depending on swapped. Presenter end
 * messages, a lost connection, an RTC error, incoming-call state 2 and the refuse button all set
 * RESULT_OK and finish, and finish hangs up. Listeners registered in initEvent are cleared in
 * onDestroy.
 */
package com.netease.live.middleground

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.blankj.utilcode.util.PermissionUtils
import com.netease.lava.nertc.impl.NERtcImpl
import com.netease.lava.nertc.sdk.NERtcConstants
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo
import com.netease.live.middleground.base.BaseActivity
import com.netease.live.middleground.databinding.ActivityCallBinding
import com.netease.live.middleground.impl.ImageLoader
import com.netease.live.middleground.utils.LianmaiHelper
import com.netease.live.middleground.utils.OtherUtils
import com.netease.live.middleground.yunxin.nim.NimUtils
import com.netease.live.middleground.yunxin.nim.bean.AudioDeviceStatus
import com.netease.live.middleground.yunxin.nim.bean.NimBean
import com.netease.live.middleground.yunxin.nim.bean.PresenterCloseLianMai
import com.netease.live.middleground.yunxin.nim.bean.PresenterEndCallBean
import com.netease.live.middleground.yunxin.nim.bean.SharingDesktop
import com.netease.live.middleground.yunxin.nim.bean.VideoDeviceStatus
import com.netease.live.middleground.yunxin.receiver.Observer
import com.netease.live.middleground.yunxin.receiver.PhoneCallStateObserver

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class CallActivity : BaseActivity<ActivityCallBinding>(), View.OnClickListener {
    /**
     * False while local video sits in videoMain, as set in initView; startLianmai flips it once,
     * so during the call local video is in the sub view until the user taps it to swap back.
     */
    private var swapped = false
    /**
     * Last state from onVideoDeviceStageChange; camera switching needs it to equal 1, so the
     * switch button does nothing before the first callback because it starts at 0.
     */
    private var cameraState = 0
    private var countDownDisposable: Disposable? = null

    /**
     * Countdown length in ticks of one second before the channel is joined.
     */
    private val count = 3
    /**
     * Any volume below 20 hides the matching speaking icon; 20 or above shows it.
     */
    private val speakVolume = 20
    private val noticeInterval = 120000 //两分钟提供一次网络提示
    /**
     * Starting at 0 means the first poor-quality report always passes the 120000 ms check and
     * shows a toast.
     */
    private var lastNoticeTime = 0L

    /**
     * True while callReceiver reports state 1; audio device changes are ignored during that time.
     */
    private var isRinging = false
    private var cameraError = false
    private var microphoneError = false
    private var anchorVideoError = false
    private var anchorMicrophoneError = false
    /**
     * Handles presenter IM messages: end messages close the screen, device status messages update
     * the anchor flags, and desktop sharing is passed on to LianmaiHelper.
     */
    private val imReceiver = object : NimUtils.ImMessageReceiver() {
        override fun onReceived(bean: NimBean) {
            when (bean) {
                is PresenterEndCallBean, is PresenterCloseLianMai -> {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                is VideoDeviceStatus -> {
                    val extra = bean.extra
                    // Only messages with role 1 change the anchor flags, but the redraw runs for
                    // every message of this type; states 1 and 2 count as working, and any other
                    // value, for example 0, counts as an error.
                    if (extra != null && extra.role == 1) {
                        val deviceState = extra.device_state
                        anchorVideoError = deviceState != 1 && deviceState != 2
                    }
                    updateAnchorError()
                }
                is AudioDeviceStatus -> {
                    val extra = bean.extra
                    if (extra != null && extra.role == 1) {
                        val deviceState = extra.device_state
                        anchorMicrophoneError = deviceState != 1 && deviceState != 2
                    }
                    updateAnchorError()
                }
                is SharingDesktop -> {
                    val extra = bean.extra
                    if (extra != null) {
                        LianmaiHelper.getInstance().onSharingDesktop(extra)
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * State 1 marks ringing, state 2 ends the call with RESULT_OK, and any other value only clears
     * the ringing flag.
     */
    private val callReceiver = Observer<Int> { incomingCallState ->
        if (incomingCallState == 1) {
            isRinging = true
        } else if (incomingCallState == 2) {
            isRinging = false
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            isRinging = false
        }
    }

    private fun initEvent() {
        NimUtils.addImMessageReceiver(imReceiver)
        LianmaiHelper.getInstance().setLianmaiStatusListener(object : LianmaiHelper.LianmaiStatusListener {
            override fun onError(reason: Int) {
                val intent = Intent()
                intent.putExtra("reason", reason)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

            override fun onLocalAudioVolumeIndication(volume: Int) {
                // The local speaking icon follows the local video, so it uses the sub icon once
                // the views are swapped.
                if (swapped) {
                    dataBinding!!.ivVoiceSub.visibility = if (volume < speakVolume) View.GONE else View.VISIBLE
                } else {
                    dataBinding!!.ivVoiceMain.visibility = if (volume < speakVolume) View.GONE else View.VISIBLE
                }
            }

            override fun onRemoteAudioVolumeIndication(volume: Int, uid: Long) {
                // Volume reports from any remote user other than the presenter are dropped.
                if (uid != LianmaiHelper.getInstance().presenterUid) return
                if (swapped) {
                    dataBinding!!.ivVoiceMain.visibility = if (volume < speakVolume) View.GONE else View.VISIBLE
                } else {
                    dataBinding!!.ivVoiceSub.visibility = if (volume < speakVolume) View.GONE else View.VISIBLE
                }
            }

            override fun onVideoDeviceStageChange(state: Int) {
                cameraState = state
                cameraError = state != 1 && state != 2
                // The new camera state is also sent over IM so the other side can update its own
                // presenter-error display from it.
                NimUtils.sendMessage(VideoDeviceStatus.deviceStatusChange(state), null)
                updateErrorState()
            }

            override fun onAudioDeviceStateChange(deviceType: Int, state: Int) {
                if (isRinging) return
                // Only device type 1 is handled and reported as the microphone; other device types
                // change nothing.
                if (deviceType == 1) {
                    microphoneError = state != 1 && state != 2
                    NimUtils.sendMessage(AudioDeviceStatus.deviceStatusChange(state), null)
                    updateErrorState()
                }
            }
        })

        LianmaiHelper.getInstance().setConnectionTypeChangedListener(object : LianmaiHelper.ConnectionTypeChangedListener {
            override fun onChanged(connectionType: Int) {
                if (connectionType == NERtcConstants.ConnectionType.CONNECTION_NONE) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        })
        LianmaiHelper.getInstance().setNetworkQualityListener(object : LianmaiHelper.NetworkQualityListener {
            override fun onNetworkQualityChange(infos: Array<NERtcNetworkQualityInfo>) {
                // Hidden at every callback; poor quality is reported only by toast.
                dataBinding!!.tvNetwork.visibility = View.INVISIBLE
                for (networkInfo in infos) {
                    if (LianmaiHelper.getInstance().isNetworkQualityWrong(networkInfo)) {
                        // One throttle is shared by all users: after a toast, every poor report is
                        // silent for the next 120000 ms. If the local and remote users are both
                        // poor in one batch, only the first one in the array gets a toast.
                        if (System.currentTimeMillis() - lastNoticeTime > noticeInterval) {
                            lastNoticeTime = System.currentTimeMillis()
                            // The user id is compared as a string with the local IM uid to choose
                            // between the local and the remote message.
                            if (TextUtils.equals(networkInfo.userId.toString(), LiveSdk.getInstance().imUidStr)) {
                                OtherUtils.showToast(this@CallActivity, R.string.local_network_poor)
                            } else {
                                OtherUtils.showToast(this@CallActivity, R.string.remote_network_poor)
                            }
                        }
                    }
                }
            }
        })
        dataBinding!!.tvRefuse.setOnClickListener(this)
        dataBinding!!.tvSwitch.setOnClickListener(this)
        dataBinding!!.videoSub.setOnClickListener(this)
        // Registered with true here and unregistered with false in onDestroy, using the same
        // receiver instance.
        PhoneCallStateObserver.getInstance().observeLocalPhoneObserver(callReceiver, true)
    }

    private fun initView() {
        LianmaiHelper.getInstance().setLocalVideo(dataBinding!!.videoMain)
        LianmaiHelper.getInstance().setRemoteVideo(dataBinding!!.videoSub)
        ImageLoader.loadImageResources(dataBinding!!.ivVoiceMain, R.drawable.voice)
        ImageLoader.loadImageResources(dataBinding!!.ivVoiceSub, R.drawable.voice)
        // If either permission is missing, neither the preview nor the countdown starts, so
        // startLianmai is not reached from this method.
        cameraError = !PermissionUtils.isGranted(Manifest.permission.CAMERA)
        microphoneError = !PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)
        if (cameraError || microphoneError) {
            dataBinding!!.gpEnterNotice.visibility = View.INVISIBLE
            updateErrorState()
        } else {
            dataBinding!!.videoMain.visibility = View.VISIBLE
            dataBinding!!.gpEnterNotice.visibility = View.VISIBLE
            NERtcImpl.getInstance().startVideoPreview()
            // intervalRange(1, 3, 1000, 1000) emits 1, 2 and 3 at one-second steps, so the label
            // reads 2, 1, 0 and the join happens on tick 3; the subscription is kept so onDestroy
            // can dispose it if the screen closes early.
            countDownDisposable = Observable.intervalRange(1, count.toLong(), 1000, 1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe { tick: Long ->
                        dataBinding!!.tvEnterCount.text = (count - tick).toString()
                        if (tick == count.toLong()) {
                            startLianmai()
                        }
                    }
        }
    }

    private fun startLianmai() {
        LianmaiHelper.getInstance().joinChannel()
        // Swapping before showing the sub view puts remote video in main and local video in sub
        // for the start of the call.
        swapVideo()
        dataBinding!!.videoSub.visibility = View.VISIBLE
        dataBinding!!.videoSub.bringToFront()
        val date = Date()
        // The pattern shows only minutes and seconds, so the clock wraps after 59:59.
        val format = SimpleDateFormat("mm:ss")
        // GMT keeps the epoch-based Date free of any local offset, so tick 75 becomes 75000 ms and
        // prints as 01:15.
        format.timeZone = TimeZone.getTimeZone("GMT+0")
        dataBinding!!.gpEnterNotice.visibility = View.GONE
        dataBinding!!.ivMain.visibility = View.GONE
        LianmaiHelper.getInstance().enableLocalAudioAndVideo(true, true)
        addDisposable(Observable.interval(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe { tick -> date.time = tick * 1000
                    dataBinding!!.tvTime.text = format.format(date)
                })
    }

    /**
     * Both voice icons are hidden because their main and sub mapping just flipped; the next volume
     * callback shows the right one again. Only the local error panel is redrawn here.
     */
    private fun swapVideo() {
        swapped = !swapped
        updateErrorState()
        dataBinding!!.ivVoiceMain.visibility = View.INVISIBLE
        dataBinding!!.ivVoiceSub.visibility = View.INVISIBLE
        LianmaiHelper.getInstance().switchVideoView()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_call
    }

    override fun init() {
        setCustomStatusBar(true)
        fullScreen(this)
        // initView runs before initEvent, so the countdown is already running when the listeners
        // are registered.
        initView()
        initEvent()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.tv_refuse -> {
                setResult(Activity.RESULT_OK)
                finish()
            }
            // Switching is ignored unless the last reported camera state is 1.
            R.id.tv_switch -> if (cameraState == 1) {
                NERtcImpl.getInstance().switchCamera()
            }
            R.id.video_sub -> {
                swapVideo()
            }
        }
    }

    override fun finish() {
        super.finish()
        // Hangup follows every finish, including the ones triggered by listeners, so each exit
        // path ends the RTC session.
        LianmaiHelper.getInstance().hangup()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the countdown and every listener set in initEvent, so no later callback reaches
        // this activity's binding.
        if (countDownDisposable != null) countDownDisposable!!.dispose()
        LianmaiHelper.getInstance().setConnectionTypeChangedListener(null)
        LianmaiHelper.getInstance().setNetworkQualityListener(null)
        NimUtils.removeImMessageReceiver(imReceiver)
        LianmaiHelper.getInstance().setLianmaiStatusListener(null)
        PhoneCallStateObserver.getInstance().observeLocalPhoneObserver(callReceiver, false)
    }

    /**
     * The hint is visible for any of the four flags, but this method sets text only for local
     * errors. Both panels are reset first, so a presenter panel drawn by updateAnchorError is
     * hidden here. A camera error shows the local avatar on the view holding local video, which is
     * main when not swapped. A microphone error alone shows text but no panel.
     */
    fun updateErrorState() {
        dataBinding!!.tvErrorHint.visibility = if (cameraError || microphoneError || anchorMicrophoneError || anchorVideoError) View.VISIBLE else View.INVISIBLE
        dataBinding!!.gpMainError.visibility = View.INVISIBLE
        dataBinding!!.gpSubError.visibility = View.INVISIBLE
        if (cameraError && microphoneError) {
            dataBinding!!.tvErrorHint.text = getString(R.string.camera_and_microphone_error)
            if (swapped) {
                dataBinding!!.gpSubError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivSubAvatar, LiveSdk.getInstance().avatarUrl)
            } else {
                dataBinding!!.gpMainError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivMainAvatar, LiveSdk.getInstance().avatarUrl)
                dataBinding!!.tvMainNickname.text = LiveSdk.getInstance().userName
            }
        } else if (cameraError) {
            dataBinding!!.tvErrorHint.text = getString(R.string.camera_error)
            if (swapped) {
                dataBinding!!.gpSubError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivSubAvatar, LiveSdk.getInstance().avatarUrl)
            } else {
                dataBinding!!.gpMainError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivMainAvatar, LiveSdk.getInstance().avatarUrl)
                dataBinding!!.tvMainNickname.text = LiveSdk.getInstance().userName
            }
        } else if (microphoneError) {
            dataBinding!!.tvErrorHint.text = this.getString(R.string.microphone_error)
        }
    }

    /**
     * Mirrors updateErrorState for the presenter, putting the panel on the view that holds
     * presenter video, which is sub when not swapped. Because each method hides both panels,
     * whichever ran last decides which panel stays visible.
     */
    private fun updateAnchorError() {
        dataBinding!!.tvErrorHint.visibility = if (cameraError || microphoneError || anchorMicrophoneError || anchorVideoError) View.VISIBLE else View.INVISIBLE
        dataBinding!!.gpMainError.visibility = View.INVISIBLE
        dataBinding!!.gpSubError.visibility = View.INVISIBLE
        if (anchorVideoError && anchorMicrophoneError) {
            dataBinding!!.tvErrorHint.text = getString(R.string.user_camera_and_microphone_error)
            if (!swapped) {
                dataBinding!!.gpSubError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivSubAvatar, LianmaiHelper.getInstance().presenterAvatar)
            } else {
                dataBinding!!.gpMainError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivMainAvatar, LianmaiHelper.getInstance().presenterAvatar)
                dataBinding!!.tvMainNickname.text = LianmaiHelper.getInstance().presenterName
            }
        } else if (anchorVideoError) {
            dataBinding!!.tvErrorHint.text = getString(R.string.user_camera_error)
            if (!swapped) {
                dataBinding!!.gpSubError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivSubAvatar, LianmaiHelper.getInstance().presenterAvatar)
            } else {
                dataBinding!!.gpMainError.visibility = View.VISIBLE
                ImageLoader.loadCircle(dataBinding!!.ivMainAvatar, LianmaiHelper.getInstance().presenterAvatar)
                dataBinding!!.tvMainNickname.text = LianmaiHelper.getInstance().presenterName
            }
        } else if (anchorMicrophoneError) {
            dataBinding!!.tvErrorHint.text = getString(R.string.user_microphone_error)
        }
    }

    /**
     * Back is ignored, so the screen closes only through refuse or the end signals.
     */
    override fun onBackPressed() {
    }


    companion object {
        @JvmStatic
        fun start(context: Activity) {
            // Request code 100; the result is RESULT_OK, and after an RTC error it carries the
            // code in the "reason" extra.
            context.startActivityForResult(Intent(context, CallActivity::class.java), 100)
        }
    }
}
