package com.netease.lava.nertc.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;

import app.text.TextUtils2;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.IVideoCapturer;
import com.netease.lava.api.IVideoRender;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCCompatParam;
import com.netease.lava.api.model.RTCEngineConfig;
import com.netease.lava.api.model.RTCRecordParam;
import com.netease.lava.base.thread.ThreadUtils;
import com.netease.lava.base.util.FileUtil;
import com.netease.lava.base.util.StringUtils;
import com.netease.lava.nertc.base.http.HttpStack;
import com.netease.lava.nertc.impl.audio.RtcAudioProfileParam;
import com.netease.lava.nertc.impl.audio.RtcAudioTask;
import com.netease.lava.nertc.impl.video.RtcVideoFrame;
import com.netease.lava.nertc.interact.ChannelRequest;
import com.netease.lava.nertc.reporter.channel.LogoutEvent;
import com.netease.lava.nertc.reporter.function.FunctionEvent;
import com.netease.lava.nertc.reporter.statistic.StatisticBean;
import com.netease.lava.nertc.reporter.statistic.StatisticManager;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcLiveStreamTaskOption;
import com.netease.lava.nertc.sdk.NERtcNetworkProxy;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.lava.webrtc.EglBase;
import com.netease.lava.webrtc.NetworkMonitor;
import com.netease.lava.webrtc.RendererCommon;
import com.netease.lava.webrtc.YuvConverter;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * The internal implementation provides an abstract API to operate the engine.
 */
public class NERtcImpl extends NERtcEx
        implements ILavaRTCEngineSink, ILavaRTCStatsObserver, ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {
    private static final String TAG = "NERtcImpl";

    /**
     * RTC is entering the room
     */
    private static final int STATUS_JOINING = 2;

    /**
     * RTC into the room state
     */
    private static final int STATUS_JOINED = 3;

    /**
     * Stop the RTC room entry state
     */
    private static final int STATUS_LEAVEING = 4;


    ILavaRtcEngine mRtcEngine;

    private int mServerRecordMode;

    private boolean mServerRecordAudio = false;

    private boolean mServerRecordVideo = false;

    private boolean mServerRecordSpeaker = false;

    private String mRoomServerToken;

    private String mMediaServer;

    // user information in RTC channel
    RtcUserInfo mUserSelf = new RtcUserInfo();

    private RtcCameraParam mCameraParam;

    private RtcAudioProfileParam mAudioProfile;

    /**
     * Volatile because the status is written and read from different threads, such as the UI
     * thread and the engine callbacks.
     */
    private volatile int mStatus;

    private boolean mAutoStartVideo = false;

    private boolean mAutoStartAudio = false;

    private boolean mAutoSubscribeAudio = true;

    private long mChannelId;

    private Handler mUIHandler;

    private NERtcCallback mCallback;

    private Handler mEglHandler;


    private String mAppkey;

    private boolean mUserLeaveOnP2P = false;

    private boolean mHasFailOver = false;

    private volatile boolean mFailOverLeave = false;

    private final Object mExternalLock = new Object();

    private static final long FPS_REPORT_INTERVAL = 1000 * 6;

    private StatisticManager mStatisticManager;

    private NERtcStatsObserver mStatsObserver;

    private NERtcOption mOption;

    private RtcParameters mRtcParameters;

    private boolean mNeedUploadLog = false;

    private static final String LOG_NAME = "nertc_sdk.log";

    private boolean mIsAudioLevelCallback = false;

    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Trace.i(TAG, "响铃:" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Trace.i(TAG, "接听");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // Compares against the state from the previous callback, because mPhoneState
                    // is only updated after the switch. Restarting audio therefore happens only
                    // when an answered call ends, not when a ringing call is missed or rejected.
                    if (mRtcEngine != null && mPhoneState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        Trace.i(TAG, "call off, reset speakerphoneOn after 2000ms");
                        // Waits 2000 ms after the call ends before resetting the speakerphone
                        // audio. Leaving the channel removes every pending UI task, so a queued
                        // restart is then dropped.
                        postOnUI(new CallOffAudioRestarter(this), 2000);
                    }
                    break;
                default:
                    break;

            }
            // Must stay after the switch so that the IDLE branch can still see whether the call
            // had gone off-hook.
            mPhoneState = state;
        }
    }

    private TelephonyManager mTelephonyManager;

    private MyPhoneStateListener myPhoneStateListener;

    private static final String AUDIO_DUMP_NAME = "nertc_audio.dump";

    private boolean mCalledAudioDump = false;

    private String mDumpPath;

    private RTCRecordParam mRecordParam;

    private int mAudioScenario = 0;

    private byte[] mExternalI420Buffer;

    private boolean mIsExternalVideoSource;

    private IVideoCapturer mExternalCapturer;

    private ByteBuffer byteBuffer;

    private YuvConverter yuvConverter;

    private boolean mPlayoutMute = false;

    /**
     * Microphone mute
     */
    private boolean mRecordMute = false;

    /**
     * earMonitor task
     */
    private RtcAudioTask mAudioEarBackTask;

    /**
     * audio mixing task
     */
    private RtcAudioTask mAudioMixingTask;

    /**
     * effect task map
     */
    private LongSparseArray<RtcAudioTask> mAudioEffectTasks = new LongSparseArray<>();

    private int mPhoneState = TelephonyManager.CALL_STATE_IDLE;

    private long mCallJoinTimeMs;

    private EglBase mEglBase;

    private boolean mIsWiredHead;

    private long mPreConnectionTimeMs;

    private Runnable mReconnectRunnable;

    private long mReconnectStartTime;

    private String mSessionId;

    private long mSignalTimeElapsed;

    private StatisticBean mStatisticCur;

    private int mStatisticIndex;

    private NERtcNetworkProxy mNetworkProxy = null;

    private LongSparseArray<RtcUserInfo> mUserSparseArray = new LongSparseArray<>();

    private LongSparseArray<Long> mUserServerTmp = new LongSparseArray<>();

    /**
     * Starts with REJOIN_COUNT (3) attempts. It is atomic because it may be changed off the UI
     * thread.
     */
    private AtomicInteger mReJoinCount = new AtomicInteger(REJOIN_COUNT);

    private boolean mFrontCamera = true;

    private boolean mLocalFrontPreviewMirror = true;

    private boolean mHWEncode = false;

    private boolean mHWDecode = false;

    private boolean mLiveMode = false;

    private boolean mMultiMode = true;

    private boolean mVideoAdapt = true;

    private boolean mEncryptEnabled = false;

    private boolean mIsEnableAEC = true;

    private boolean mIsEnableAGC = true;

    private boolean mIsEnableNS = true;

    private boolean mIsAudioMix = false;

    private int mStatsLogUserCount = 0;

    /**
     * The holder class is initialised only on the first getInstance() call, and class
     * initialisation creates the single instance exactly once.
     */
    private static class SingletonHolder {
        static NERtcImpl instance = new NERtcImpl();
    }

    public static NERtcImpl getInstance() {
        return SingletonHolder.instance;
    }

    public static List<String> checkPermission(final Context context) {
        return ILavaRtcEngine.checkPermission(context);
    }

    /**
     * Only the joined and rejoining states count as usable. Joining, leaving and none are
     * rejected, and so is a missing engine.
     */
    private boolean isValidStatus() {
        return mRtcEngine != null && (mStatus == STATUS_JOINED || mStatus == STATUS_REJOING);
    }

    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    private void initLava(final Context context, RTCEngineConfig engineConfig) {
        // create may return null. In that case the engine setup below is skipped, but monitoring,
        // state resets and the phone listener still run.
        mRtcEngine = ILavaRtcEngine.create(context, engineConfig, this);
        if (mRtcEngine != null) {
            mRtcEngine.setStatsObserver(this);
            mRtcEngine.setAudioDeviceObserver(this);
            mRtcEngine.enableVideoAdapt(mVideoAdapt);
            mRtcEngine.setRecordDeviceMute(false);
            mRtcEngine.setPlayoutDeviceMute(false);
            mRtcEngine.setIsAudioMix(mIsAudioMix);
        }
        mStatisticManager = new StatisticManager();
        NetworkMonitor.getInstance().addObserver(this);
        NetworkMonitor.getInstance().startMonitoring(context);

        // Clears users, statistics and flags left from a previous session, so that each init
        // starts from the same state.
        clearAllUsers();

        mStatisticCur = null;
        mCameraParam = null;

        mFailOverLeave = false;
        mNeedUploadLog = false;
        mCalledAudioDump = false;
        mPlayoutMute = false;
        mRecordMute = false;
        mIsAudioLevelCallback = false;
        mPreConnectionTimeMs = 0;
        mCallJoinTimeMs = 0;
        mSignalTimeElapsed = 0;

        mCompatParam = null;
        mIsExternalVideoSource = false;

        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        myPhoneStateListener = new MyPhoneStateListener();
        mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * View initialisation always happens on the main thread. A caller on another thread waits
     * until the main thread has run it.
     */
    private void initRender(final long userID, final IVideoRender videoRender) {
        if (!isMainThread()) {
            ThreadUtils.runOnUiThreadBlocking(() -> initRenderInternal(userID, videoRender));
        } else {
            initRenderInternal(userID, videoRender);
        }
    }

    private void initRenderInternal(long userID, IVideoRender videoRender) {
        // Renders that are not NERtcVideoView are ignored. mIsInited makes repeated setup calls on
        // the same view do nothing.
        if (!(videoRender instanceof NERtcVideoView)) {
            return;
        }

        NERtcVideoView provider = (NERtcVideoView) videoRender;
        if (provider.mIsInited) {
            return;
        }
        provider.setReportFpsInterval(FPS_REPORT_INTERVAL);
        provider.init(mRtcEngine.getEglSharedContext(),
                userID > 0 ? new NERtcRendererEvents(userID) : null);
        provider.mIsInited = true;
    }

    /**
     * Stores the uid globally before the request is sent. The HTTP call runs on the shared misc
     * thread with a 5000 timeout. mChannelId changes only when both the HTTP status and the body
     * "code" are 200; on any failure it keeps its previous value.
     */
    private void createChannelImpl(final String channelName, final String channelKey, final long uid, final NERtcLiveStreamTaskOption[] options) {
        GlobalRef.localUid = uid;// 保存基础的全局信息
        ChannelRequest request = new ChannelRequest(channelName, channelKey, uid, mAppkey, mMultiMode, mLiveMode, options, mAudioScenario);

        SharedThread.getMisc().getHandler().post(() -> {
            HttpStack.HttpStackResponse response = request.doPost(GlobalRef.applicationContext, NetworkMonitor.getInstance().getCurrentConnectionType(), 5000);
            if (response == null) {
                Trace.e(TAG, "createChannel request error response is null ");
            } else {
                Trace.i(TAG, TextUtils2.newStringBuilder("createChannel response: ").append(response.toString()).toString());
                if (response.code != 200) {
                    Trace.e(TAG, TextUtils2.newStringBuilder("createChannel request error http failed -> ").append(response.code).toString());
                } else {
                    try {
                        JSONObject obj = new JSONObject(response.result);
                        final int code = obj.getInt("code");
                        if (code == 200) {
                            mChannelId = obj.getLong("cid");
                            Trace.i(TAG, "createChannel success");
                        } else {
                            Trace.i(TAG, "createChannel failed code: " + code);
                        }
                    } catch (Exception e) {
                        Trace.e(TAG, TextUtils2.newStringBuilder("createChannel parse response error:  ").append(e.getMessage()).toString());
                    }
                }
            }

            // Posts to the UI thread whatever the outcome, including a null response or a parse
            // error.
            postOnUI(() -> getCallbackEx());
        });
    }

    /**
     * Keeps one render bound to at most one user. The render is detached from the local user and
     * from the first remote user that holds it under another uid. The break relies on no two
     * remote users sharing it.
     */
    private void checkRender(IVideoRender videoRender, long uid) {
        if (uid != mUserSelf.userId && videoRender == mUserSelf.videoRender) {
            Trace.w(TAG, "setupVideoCanvas local render: " + videoRender + " has bind in uid: " + mUserSelf.userId + " so unbind");
            mRtcEngine.setLocalVideoRender(null);
            mUserSelf.videoRender = null;
        }

        for (int i = 0, size = mUserSparseArray.size(); i < size; i++) {
            RtcUserInfo userInfo = mUserSparseArray.valueAt(i);
            if (videoRender == userInfo.videoRender && userInfo.userId != uid) {
                Trace.w(TAG, "setupVideoCanvas remote render: " + videoRender + " has bind in uid: " + userInfo.userId + " so unbind");
                mRtcEngine.setRemoteVideoRender(null, userInfo.userId);
                userInfo.videoRender = null;
                break;
            }
        }
    }

    /**
     * Creates the capturer only once. Its format comes from videoPubProfile, e.g. profile 2 gives
     * 640x360 at 30 fps. The local preview is set to unmirrored.
     */
    private void createExternalCapturer() {
        if (mExternalCapturer == null) {
            // 设置外部的camera
            mExternalCapturer = mRtcEngine.createExternalVideoCapturer();
            RtcVideoFrame frame = getVideoFrameByProfile(mUserSelf.videoPubProfile);
            mExternalCapturer.setFormat(frame.width, frame.height, frame.fps);
            if (mUserSelf.videoRender != null) {
                mUserSelf.videoRender.setMirror(false);
            }
        }
    }

    /**
     * Sets the status to NONE before any cleanup, so isValidStatus() rejects calls made while
     * teardown runs. Video and audio are stopped only on a zero result; for any other result the
     * engine is left as it is.
     */
    private void dealLeaveRoom(final int result, boolean isCallback) {
        LogoutEvent.commit(result);
        mStatus = STATUS_NONE;

        if (result == 0) {
            if (mUserSelf.isVideoStarted) {
                // 如果是外部的camera，需要停止、销毁
                if (mIsExternalVideoSource) {
                    releaseExternalCapturer();
                }

                mRtcEngine.stopVideo();
                FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO, false, null);
            }
            if (mUserSelf.isAudioStarted) {
                mRtcEngine.stopAudio();
                FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO, false, null);
            }
        }

        mStatisticManager.commit();
        mStatisticIndex = 0;

        clearAllUsers();
        // Drops every pending UI task, including any queued reconnect or call-off audio restart.
        mUIHandler.removeCallbacksAndMessages(null);

        // Notifies the callback last, after users and pending UI work are already cleared.
        if (isCallback && mCallback != null) {
            mCallback.onLeaveChannel(result);
        }
    }


    private NERtcCallbackEx getCallbackEx() {
        if (mCallback instanceof NERtcCallbackEx) {
            return (NERtcCallbackEx) mCallback;
        }
        return null;
    }

    /**
     * A screenProfile of -1 means there is no screen profile, so the camera publish profile
     * applies.
     */
    private int getVideoProfile() {
        return mUserSelf.screenProfile == -1 ?
                mUserSelf.videoPubProfile : mUserSelf.screenProfile;
    }

    /**
     * Profiles 0, 1, 2 and 4 have explicit sizes. Every other value, including 3 and negative
     * values, falls back to 1280x720 at 30 fps.
     */
    private RtcVideoFrame getVideoFrameByProfile(int videoProfile) {
        RtcVideoFrame frame = new RtcVideoFrame();
        switch (videoProfile) {

            case 0:
                frame.width = 160;
                frame.height = 120;
                frame.fps = 15;
                break;
            case 1:
                frame.width = 320;
                frame.height = 240;
                frame.fps = 15;
                break;
            case 2:
                frame.width = 640;
                frame.height = 360;
                frame.fps = 30;
                break;
            case 4:
                frame.width = 1920;
                frame.height = 1080;
                frame.fps = 30;
                break;
            default:
                frame.width = 1280;
                frame.height = 720;
                frame.fps = 30;
                break;
        }

        return frame;
    }

    /**
     * The local user is reset but never removed. Renders are released before the maps are emptied,
     * so no bound render is lost untracked.
     */
    private void clearAllUsers() {
        Trace.i(TAG, "clearAllUsers");
        clearUser(mUserSelf);
        for (int i = 0, size = mUserSparseArray.size(); i < size; i++) {
            clearUser(mUserSparseArray.valueAt(i));
        }
        mUserSparseArray.clear();
        mUserServerTmp.clear();
    }

    private void clearUser(RtcUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        releaseRender(userInfo.videoRender);

        userInfo.clear();
    }

    private void clearReconnectRunnable() {
        if (mReconnectRunnable != null) {
            Trace.i(TAG, "clear reconnectRunnable");
            mUIHandler.removeCallbacks(mReconnectRunnable);
            mReconnectRunnable = null;
            mReconnectStartTime = 0;
        }
    }

    /**
     * The task references are dropped even when there is no engine to remove the mixes from.
     */
    private void clearAudioMixingTask() {
        if (mRtcEngine != null) {
            this.mRtcEngine.removeMixTaskAll();
        }
        mAudioEffectTasks.clear();
        mAudioMixingTask = null;
        mAudioEarBackTask = null;
    }

    /**
     * Zero maps to zero. Any other code becomes 30000 plus its magnitude, so both -5 and 5 become
     * 30005 and the sign is lost.
     */
    private int engineCodeToRtcCode(int errorCode) {
        if (errorCode == 0) {
            return 0;
        }
        return 30000 + Math.abs(errorCode);
    }

    /**
     * getExternalFilesDir returns null when external storage is unavailable. The app-private
     * "dump" directory is then used instead.
     */
    private String ensureDumpDirectory() {
        String dumpDir = null;
        File file = GlobalRef.applicationContext.getExternalFilesDir("dump");
        if (file == null) {
            file = GlobalRef.applicationContext.getDir("dump", Context.MODE_PRIVATE);
        }
        dumpDir = file.getAbsolutePath();
        return dumpDir;
    }

    /**
     * A non-empty custom path is used as given, made absolute. If it is empty or fails, the
     * external "log" directory is used, or the private one when external storage is unavailable.
     */
    private String ensureLogDirectory(String customPath) {
        String logDir = null;
        if (StringUtils.isNotEmpty(customPath)) {
            try {
                File file = new File(customPath);
                logDir = file.getAbsolutePath();
            } catch (Exception e) {
                logDir = null;
            }
        }

        if (StringUtils.isEmpty(logDir)) {
            File file = GlobalRef.applicationContext.getExternalFilesDir("log");
            if (file == null) {
                file = GlobalRef.applicationContext.getDir("log", Context.MODE_PRIVATE);
            }
            logDir = file.getAbsolutePath();
        }

        return logDir;
    }

    private void createTrace(String path, int level) {
        // Creates the file path before the trace is opened on it.
        FileUtil.createFilePath(null, path);

        Trace.CreateTrace();
        Trace.setTraceFilter(Trace.LavaLevelToTraceLevel(level));
        Trace.setTraceFile(path, false);
    }

    private void disposeTrace() {
        Trace.ReturnTrace();
    }


    /**
     * Get the publishing parameters of the audio profile
     */
    private void getAudioProfileParam(int audioProfile, RtcAudioProfileParam param) {
        switch (audioProfile) {
            case 1:
                param.setAudioEncodeSamplerate(1);
                param.setAudioEncodeMaxbitrate(20000);
                break;
            case 2:
                param.setAudioEncodeSamplerate(2);
                param.setAudioEncodeMaxbitrate(32000);
                break;
            case 3:
                param.setAudioEncodeSamplerate(2);
                param.setAudioEncodeMaxbitrate(64000);
                param.setAudioUseStereoSender(true);
                param.setAudioUseStereoReceiver(true);
                break;
            case 4:
                param.setAudioEncodeSamplerate(2);
                param.setAudioEncodeMaxbitrate(64000);
                break;
            case 5:
                param.setAudioEncodeSamplerate(2);
                param.setAudioEncodeMaxbitrate(128000);
                param.setAudioUseStereoSender(true);
                param.setAudioUseStereoReceiver(true);
                break;

        }
    }

    private static final int STATS_REPORT_TIME = 60000;

    /**
     * The status values run from 1 (none) through 2 (joining), 3 (joined) and 4 (leaving) to 5
     * (rejoining).
     */
    private static final int STATUS_NONE = 1;

    /**
     * RTC将恢复会议状态
     */
    private static final int STATUS_REJOING = 5;

    private RTCCompatParam mCompatParam;

    private static final int REJOIN_COUNT = 3;

    private static final int STATS_INTERVAL = 2000;

    private class NERtcRendererEvents implements RendererCommon.RendererEvents {
        private long uid;

        public NERtcRendererEvents(long uid) {
            this.uid = uid;
        }

        @Override
        public void onFirstFrameRendered() {

        }

        @Override
        public void onFrameResolutionChanged(int width, int height, int rotation) {

        }

        @Override
        public void onRendererFps(int fps) {
            // Looks the user up at the time of each report, so a user who has already left is
            // skipped.
            RtcUserInfo userInfo = mUserSparseArray.get(uid);
            if (userInfo != null) {
                userInfo.renderFps = fps;
            }
        }
    }
}
