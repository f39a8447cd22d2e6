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
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.media.projection.MediaProjection;
import android.os.HandlerThread;
import android.text.TextUtils;
import com.netease.lava.api.IVideoFrameFilter;
import com.netease.lava.api.LavaYuvHelper;
import com.netease.lava.api.model.RTCAudioFrameRequestFormat;
import com.netease.lava.api.model.RTCAudioLevelInfo;
import com.netease.lava.api.model.RTCAudioProcessingParam;
import com.netease.lava.api.model.RTCIceServerParam;
import com.netease.lava.api.model.RTCServerParam;
import com.netease.lava.api.model.stats.RTCEngineAudioRecvStats;
import com.netease.lava.api.model.stats.RTCEngineAudioSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineAudioSendStats;
import com.netease.lava.api.model.stats.RTCEngineSystemStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendStats;
import com.netease.lava.api.model.stats.RTCNetworkStatus;
import com.netease.lava.base.util.Checker;
import com.netease.lava.base.util.LooperUtils;
import com.netease.lava.base.util.NativeLibLoader;
import com.netease.lava.base.util.SystemUtils;
import com.netease.lava.nertc.base.encrypt.MD5;
import com.netease.lava.nertc.compat.Compat;
import com.netease.lava.nertc.compat.CompatibleKey;
import com.netease.lava.nertc.impl.audio.NERtcLavaAudioAdapter;
import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.interact.RtcConfig;
import com.netease.lava.nertc.interact.RtcServerConfigParser;
import com.netease.lava.nertc.interact.UploadFileRequest;
import com.netease.lava.nertc.interact.UploadType;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.nertc.reporter.api.ApiEvent;
import com.netease.lava.nertc.reporter.channel.LoginEvent;
import com.netease.lava.nertc.reporter.channel.ReLoginEvent;
import com.netease.lava.nertc.reporter.device.DeviceStateEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketDecodeEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketRecvEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketSentEvent;
import com.netease.lava.nertc.reporter.network.NetworkChangeEvent;
import com.netease.lava.nertc.reporter.statistic.StatisticRx;
import com.netease.lava.nertc.reporter.statistic.StatisticTx;
import com.netease.lava.nertc.reporter.stats.StatsChangeEvent;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcParameters;
import com.netease.lava.nertc.sdk.NERtcVersion;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioEffectOption;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.lava.nertc.sdk.live.AddLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.DeleteLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats;
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;
import com.netease.lava.nertc.sdk.stats.NERtcStats;
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats;
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.lava.webrtc.HardwareVideoEncoder;
import com.netease.lava.webrtc.NetworkMonitorAutoDetect.ConnectionType;
import com.netease.lava.webrtc.NetworkMonitorAutoDetect;
import com.netease.lava.webrtc.TextureBufferImpl;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.lava.webrtc.YuvHelper;
import com.netease.yunxin.report.sdk.event.AbsFrequencyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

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


    /**
     * Engine handle, created in initLava and set to null only in releaseInternal; nearly every API
     * method checks it first and returns an error code such as -501, -500 or -700 while it is
     * null.
     */
    ILavaRtcEngine mRtcEngine;

    /**
     * Server recording mode from setParameters; copied into the RTCRecordParam built when the join
     * config arrives, and written into every login event.
     */
    private int mServerRecordMode;

    /**
     * When any of the three server-record flags is true, the join path leaves the STUN server URI
     * unset even in P2P mode.
     */
    private boolean mServerRecordAudio = false;

    private boolean mServerRecordVideo = false;

    private boolean mServerRecordSpeaker = false;

    /**
     * Token from the join config; it is passed to LiveTaskHelper for adding, updating and removing
     * live-stream tasks.
     */
    private String mRoomServerToken;

    /**
     * First address of the first TURN list in the join config, possibly rewritten by the compat
     * table; used as the engine's server URI and reported in login and relogin events.
     */
    private String mMediaServer;

    // user information in RTC channel
    RtcUserInfo mUserSelf = new RtcUserInfo();

    /**
     * Zoom, flash and focus values cached by the camera setters while local video is not running;
     * recoverCameraParam applies them once video starts. Cleared by leaveChannel, switchCamera and
     * setLocalVideoConfig.
     */
    private RtcCameraParam mCameraParam;

    /**
     * Built by setAudioProfile and read only inside init when the engine config is filled, so a
     * profile set after init does not reach the current engine.
     */
    private RtcAudioProfileParam mAudioProfile;

    /**
     * Written from the shared worker thread in joinChannelImpl as well as the main thread, hence
     * volatile; the literal values 1 to 5 used throughout match the STATUS_ constants.
     */
    private volatile int mStatus;

    /**
     * Set by enableLocalVideo; onJoinRoom starts local video when this is true, unless a fail-over
     * has happened in this session.
     */
    private boolean mAutoStartVideo = false;

    /**
     * Audio counterpart of mAutoStartVideo, set by enableLocalAudio and read by onJoinRoom.
     */
    private boolean mAutoStartAudio = false;

    /**
     * Defaults to true, so onUserAudioStart subscribes every remote audio stream unless
     * setParameters or subscribeAllRemoteAudioStreams turned it off.
     */
    private boolean mAutoSubscribeAudio = true;

    /**
     * Channel id returned by the server on join; passed to joinRoom, the live-task helper and
     * every onJoinChannel callback.
     */
    private long mChannelId;

    /**
     * Main-looper handler created in init; postOnUI drops the runnable while this is null, so
     * callbacks raised before init are lost.
     */
    private Handler mUIHandler;

    /**
     * App callback; the extended callbacks only reach it when it also implements NERtcCallbackEx
     * (see getCallbackEx).
     */
    private NERtcCallback mCallback;

    /**
     * Handler of the thread used for GL work on video frames; created lazily by
     * pushExternalVideoFrame or the video-callback filter, and quit in releaseInternal.
     */
    private Handler mEglHandler;


    private String mAppkey;

    /**
     * Set by onUserLeave in P2P mode; onDisconnect then turns the next non-zero reason into a
     * channel-closed leave (30207) instead of a reconnect.
     */
    private boolean mUserLeaveOnP2P = false;

    /**
     * Set when a rejoin starts; onJoinRoom then restarts only the media that was already running
     * and ignores the auto-start flags.
     */
    private boolean mHasFailOver = false;

    /**
     * Set just before leaveRoom(1) in onConnectUpdate; onLeaveRoom sees it and rejoins at once
     * instead of reporting a leave, and startLocalVideo only caches the start while it is set.
     */
    private volatile boolean mFailOverLeave = false;

    /**
     * Guards the external capturer, its I420 buffer and mEglHandler between
     * pushExternalVideoFrame, which may run on any app thread, and the create and release paths.
     */
    private final Object mExternalLock = new Object();

    /**
     * Interval of 6000 ms given to every NERtcVideoView for its render-fps reports.
     */
    private static final long FPS_REPORT_INTERVAL = 1000 * 6;

    /**
     * Collects one StatisticBean per system-stats tick; onSystemStats commits it every 30 ticks
     * and dealLeaveRoom commits the remainder.
     */
    private StatisticManager mStatisticManager;

    private NERtcStatsObserver mStatsObserver;

    /**
     * Options passed to init, or a default instance; init overwrites logDir with the resolved
     * directory, which the log uploads later read.
     */
    private NERtcOption mOption;

    /**
     * Raw parameter map from the last setParameters call; printParams logs its entries during
     * init.
     */
    private RtcParameters mRtcParameters;

    /**
     * True when the join config carries a logTrace entry; releaseInternal then uploads the log
     * file and, if a dump was started, the audio dump.
     */
    private boolean mNeedUploadLog = false;

    private static final String LOG_NAME = "nertc_sdk.log";

    /**
     * Set by enableAudioVolumeIndication; both audio-level callbacks from the engine are dropped
     * while it is false.
     */
    private boolean mIsAudioLevelCallback = false;

    /**
     * Watches the phone call state so that, after a phone call that was answered ends, a
     * CallOffAudioRestarter is posted on the main thread 2000 ms later.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        final NERtcImpl nertcImpl = NERtcImpl.this;

        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            // Only CALL_STATE_IDLE leads to an action; ringing and off-hook are only logged.
            switch (state) {
                case TelephonyManager.CALL_STATE_RINGING:
                    Trace.i(TAG, "响铃:" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Trace.i(TAG, "接听");
                    break;
                case TelephonyManager.CALL_STATE_IDLE:
                    // Acts only on a change from off-hook to idle, so a call that rang but was
                    // never answered schedules nothing.
                    if (mRtcEngine != null && mPhoneState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        Trace.i(TAG, "call off, reset speakerphoneOn after 2000ms");
                        postOnUI(new CallOffAudioRestarter(this), 2000);
                    }
                    break;
                default:
                    break;

            }
            // Stored after the switch so the next callback compares its state against the previous
            // one.
            mPhoneState = state;
        }
    }

    /**
     * Registered for call-state changes in initLava and unregistered and cleared in
     * releaseInternal.
     */
    private TelephonyManager mTelephonyManager;

    private MyPhoneStateListener myPhoneStateListener;

    private static final String AUDIO_DUMP_NAME = "nertc_audio.dump";

    /**
     * Set by startAudioDump; decides whether the dump file is uploaded along with the log.
     */
    private boolean mCalledAudioDump = false;

    /**
     * Directory from ensureDumpDirectory; startAudioDump writes nertc_audio.dump inside it.
     */
    private String mDumpPath;

    /**
     * Recording settings built when the join config is applied; reJoinInternal and
     * ReconnectRunnable pass the same object to the engine again before rejoining.
     */
    private RTCRecordParam mRecordParam;

    /**
     * Scenario chosen by setAudioProfile, 0 by default; sent with the join request and given to
     * Compat.load during init.
     */
    private int mAudioScenario = 0;

    /**
     * I420 scratch buffer for raw external frames, reused while its length still equals width *
     * height * 3 / 2.
     */
    private byte[] mExternalI420Buffer;

    /**
     * Whether local video comes from frames the app pushes instead of the camera; every local
     * video start and stop path checks it to create or release the external capturer.
     */
    private boolean mIsExternalVideoSource;

    /**
     * Non-null while external video is active; pushExternalVideoFrame refuses frames while it is
     * null, and switchCamera refuses to run while it is set.
     */
    private IVideoCapturer mExternalCapturer;

    /**
     * Direct buffer reused for texture frames read back to I420 in pushExternalVideoFrame.
     */
    private ByteBuffer byteBuffer;

    /**
     * Converter created together with mEglHandler and released on that handler's thread by
     * releaseExternalCapturer.
     */
    private YuvConverter yuvConverter;

    /**
     * Mirrors the engine's playout mute; updated only when the engine accepts the change.
     */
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

    /**
     * Previous call state seen by MyPhoneStateListener.
     */
    private int mPhoneState = TelephonyManager.CALL_STATE_IDLE;

    /**
     * Wall-clock time of the last joinChannel call; used for the signalling time and the join
     * duration reported to onJoinChannel.
     */
    private long mCallJoinTimeMs;

    /**
     * EGL context shared with the engine, created on the GL thread the first time a video callback
     * frame arrives; released on that thread in releaseInternal.
     */
    private EglBase mEglBase;

    /**
     * True while a wired headset or bluetooth device is the active route, as set by
     * onAudioDeviceChanged and passed to setEarphone.
     */
    private boolean mIsWiredHead;

    /**
     * Event timestamp taken when the network type becomes NONE; the next real connection type
     * first reports that NONE event and then clears this.
     */
    private long mPreConnectionTimeMs;

    /**
     * Pending rejoin task; only one is kept, and clearReconnectRunnable removes it from the
     * handler.
     */
    private Runnable mReconnectRunnable;

    /**
     * Time of the last rejoin attempt; onJoinRoom uses it to space failed attempts.
     */
    private long mReconnectStartTime;

    /**
     * MD5 of channel id, local uid and current time, built on join and given to the report plugin.
     */
    private String mSessionId;

    /**
     * Milliseconds from joinChannel to the HTTP response; reported in the login event.
     */
    private long mSignalTimeElapsed;

    /**
     * Bean collecting the engine's stats for the current interval; null until the first
     * system-stats tick or the first video-send bandwidth stats create one.
     */
    private StatisticBean mStatisticCur;

    private int mStatisticIndex;

    /**
     * Proxy settings copied into the join config when non-null; cleared by release.
     */
    private NERtcNetworkProxy mNetworkProxy = null;

    /**
     * Remote users keyed by uid; mutated only in main-thread code posted from the engine callbacks
     * or run by the API methods.
     */
    private LongSparseArray<RtcUserInfo> mUserSparseArray = new LongSparseArray<>();

    /**
     * Uids that onUserJoin reported since the last onJoinRoom; onSyncFinished drops every cached
     * user whose uid is missing here.
     */
    private LongSparseArray<Long> mUserServerTmp = new LongSparseArray<>();

    /**
     * Budget of reconnect attempts, starting at REJOIN_COUNT; each rejoin path decrements it, and
     * a successful join or engine reconnect sets it back to 3.
     */
    private AtomicInteger mReJoinCount = new AtomicInteger(REJOIN_COUNT);

    /**
     * Camera facing used for the next video start or preview; switchCamera flips it only after the
     * engine reports success.
     */
    private boolean mFrontCamera = true;

    /**
     * From setParameters; the local render is mirrored only when this is true and the front camera
     * is in use.
     */
    private boolean mLocalFrontPreviewMirror = true;

    /**
     * Hardware encode and decode flags from setParameters, passed into the engine config only
     * during init.
     */
    private boolean mHWEncode = false;

    private boolean mHWDecode = false;

    private boolean mLiveMode = false;

    /**
     * Multi-user room mode (true) versus P2P; P2P makes joinRoom's last argument true, rejects
     * live-stream tasks and allows the STUN server URI.
     */
    private boolean mMultiMode = true;

    /**
     * Applied with enableVideoAdapt when the engine is created.
     */
    private boolean mVideoAdapt = true;

    /**
     * Encryption flag from setParameters, read into the engine config during init.
     */
    private boolean mEncryptEnabled = false;

    /**
     * Audio processing switches from setParameters; when one is off, setCompat and setParameters
     * send type 0 for that module instead of the compat value.
     */
    private boolean mIsEnableAEC = true;

    private boolean mIsEnableAGC = true;

    private boolean mIsEnableNS = true;

    /**
     * External audio mix flag; applied when the engine is created and, if an engine exists, at
     * once by setParameters.
     */
    private boolean mIsAudioMix = false;

    /**
     * Number of stat entries (remote users plus one) that last set the engine's stats log
     * frequency.
     */
    private int mStatsLogUserCount = 0;

    /**
     * Holder class so the singleton, and the native library load in its constructor, happen on the
     * first getInstance call.
     */
    private static class SingletonHolder {
        static NERtcImpl instance = new NERtcImpl();
    }

    public static NERtcImpl getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Delegates to the engine class; the returned list comes from ILavaRtcEngine.checkPermission.
     */
    public static List<String> checkPermission(final Context context) {
        return ILavaRtcEngine.checkPermission(context);
    }

    /**
     * True when an engine exists and the state is joined (3) or rejoining (5); the mute, subscribe
     * and live-task calls require it.
     */
    private boolean isValidStatus() {
        return mRtcEngine != null && (mStatus == STATUS_JOINED || mStatus == STATUS_REJOING);
    }

    private boolean isMainThread() {
        return Thread.currentThread() == Looper.getMainLooper().getThread();
    }

    /**
     * Creates the engine and resets per-session state; init makes sure this runs on the main
     * thread, since it also registers the phone listener and network monitor.
     */
    private void initLava(final Context context, RTCEngineConfig engineConfig) {
        mRtcEngine = ILavaRtcEngine.create(context, engineConfig, this);
        if (mRtcEngine != null) {
            mRtcEngine.setStatsObserver(this);
            mRtcEngine.setAudioDeviceObserver(this);
            // Settings made through setParameters before init are applied to the new engine here.
            mRtcEngine.enableVideoAdapt(mVideoAdapt);
            mRtcEngine.setRecordDeviceMute(false);
            mRtcEngine.setPlayoutDeviceMute(false);
            mRtcEngine.setIsAudioMix(mIsAudioMix);
        }
        mStatisticManager = new StatisticManager();
        // The instance is added as a network observer before monitoring starts, so the first
        // connection-type change reaches onConnectionTypeChanged.
        NetworkMonitor.getInstance().addObserver(this);
        NetworkMonitor.getInstance().startMonitoring(context);

        // Releases renders left bound from an earlier session before the flags below are reset.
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

        // Telephony listening starts here and stops in releaseInternal.
        mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        myPhoneStateListener = new MyPhoneStateListener();
        mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
    }

    /**
     * Render setup must happen on the main thread; from another thread this blocks the caller
     * until the main thread has finished it.
     */
    private void initRender(final long userID, final IVideoRender videoRender) {
        if (!isMainThread()) {
            ThreadUtils.runOnUiThreadBlocking(() -> initRenderInternal(userID, videoRender));
        } else {
            initRenderInternal(userID, videoRender);
        }
    }

    /**
     * Only NERtcVideoView renders are set up, and only once, guarded by mIsInited; a positive uid
     * attaches events that feed that user's renderFps, while uid 0 or less attaches none.
     */
    private void initRenderInternal(long userID, IVideoRender videoRender) {
        if (!(videoRender instanceof NERtcVideoView)) {
            return;
        }

        NERtcVideoView provider = (NERtcVideoView) videoRender;
        if (provider.mIsInited) {
            return;
        }
        provider.setReportFpsInterval(FPS_REPORT_INTERVAL);
        // The view shares the engine's EGL context, so the engine must exist when a render is
        // initialized.
        provider.init(mRtcEngine.getEglSharedContext(),
                userID > 0 ? new NERtcRendererEvents(userID) : null);
        provider.mIsInited = true;
    }

    private void createChannelImpl(final String channelName, final String channelKey, final long uid, final NERtcLiveStreamTaskOption[] options) {
        GlobalRef.localUid = uid;// 保存基础的全局信息
        // Request body for creating a channel; the HTTP call itself runs on the shared worker
        // thread with a 5000 ms timeout.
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
                        // The channel id is taken only when the JSON body's own code is 200, which
                        // is checked after the HTTP status is 200.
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

            postOnUI(() -> getCallbackEx());
        });
    }

    /**
     * Keeps a render bound to at most one uid: if the render is bound to the local user or a
     * remote user other than uid, it is detached from that user in the engine and in the cache.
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
                // Stops at the first match, because this method keeps each render on at most one
                // remote user.
                break;
            }
        }
    }

    /**
     * Creates the external capturer once and sizes it from the local publish profile; for example
     * profile 2 gives 640x360 at 30 fps. Mirroring is turned off because pushed frames are not a
     * camera preview.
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
     * Ends a session: reports the logout, sets the state to none (1), stops local media only when
     * the leave succeeded, flushes stats, clears all users and pending main-thread tasks, and
     * calls onLeaveChannel when asked.
     */
    private void dealLeaveRoom(final int result, boolean isCallback) {
        LogoutEvent.commit(result);
        mStatus = STATUS_NONE;

        // On a non-zero result the local media flags are left as they are and only the users are
        // cleared below.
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
        // Removes every pending runnable on the main handler, including a scheduled rejoin and
        // delayed stats ticks.
        mUIHandler.removeCallbacksAndMessages(null);

        if (isCallback && mCallback != null) {
            mCallback.onLeaveChannel(result);
        }
    }


    /**
     * Narrows mCallback to the extended interface, or returns null so extended callbacks are
     * skipped.
     */
    private NERtcCallbackEx getCallbackEx() {
        if (mCallback instanceof NERtcCallbackEx) {
            return (NERtcCallbackEx) mCallback;
        }
        return null;
    }

    /**
     * A screen profile of -1 means no screen share is active, so the camera publish profile is
     * used.
     */
    private int getVideoProfile() {
        return mUserSelf.screenProfile == -1 ?
                mUserSelf.videoPubProfile : mUserSelf.screenProfile;
    }

    /**
     * Maps a video profile to capture size and frame rate; profile 3 and any other unlisted value
     * fall to the default of 1280x720 at 30 fps.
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
     * Releases the render of the local user and of every cached remote user, then empties both the
     * user cache and the list of server-reported uids.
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

    /**
     * Null input, such as a uid missing from the cache, is ignored; otherwise the render is
     * released before the record is reset.
     */
    private void clearUser(RtcUserInfo userInfo) {
        if (userInfo == null) {
            return;
        }

        releaseRender(userInfo.videoRender);

        userInfo.clear();
    }

    /**
     * Removing the runnable from the handler stops a rejoin that was scheduled but has not run
     * yet.
     */
    private void clearReconnectRunnable() {
        if (mReconnectRunnable != null) {
            Trace.i(TAG, "clear reconnectRunnable");
            mUIHandler.removeCallbacks(mReconnectRunnable);
            mReconnectRunnable = null;
            mReconnectStartTime = 0;
        }
    }

    /**
     * Removes every mix task from the engine and forgets the mixing, effect and ear-back tasks;
     * joinChannel calls this so each session starts without mix tasks.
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
     * Maps engine codes into the 30000 range: 0 stays 0, and -5 or 5 both become 30005.
     */
    private int engineCodeToRtcCode(int errorCode) {
        if (errorCode == 0) {
            return 0;
        }
        return 30000 + Math.abs(errorCode);
    }

    /**
     * Prefers the app's external files directory "dump", falling back to an app-private directory
     * of the same name when external storage is unavailable.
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
     * Uses customPath when it is non-empty and resolves to an absolute path; otherwise the
     * external "log" files directory, or an app-private "log" directory when that is null.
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

    /**
     * Creates the file path, then the trace, then its level filter and output file, in that order.
     */
    private void createTrace(String path, int level) {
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
        // Profiles 1 to 5 set sample-rate index, max bitrate and stereo; for example 3 gives index
        // 2, 64000 bps and stereo both ways. Any other value leaves the parameter object as it is.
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

    /**
     * Equals 30 ticks of the 2000 ms stats interval, the span after which onSystemStats commits
     * collected stats.
     */
    private static final int STATS_REPORT_TIME = 60000;

    /**
     * State before join and after leave or release; code elsewhere writes this as the literal 1.
     */
    private static final int STATUS_NONE = 1;

    /**
     * RTC将恢复会议状态
     */
    private static final int STATUS_REJOING = 5;

    /**
     * Compatibility settings decoded from the join config's compat string; when present they
     * override the stream type used on audio route changes and the engine's audio processing.
     */
    private RTCCompatParam mCompatParam;

    /**
     * Number of reconnect attempts allowed before a disconnect is reported to the app.
     */
    private static final int REJOIN_COUNT = 3;

    private static final int STATS_INTERVAL = 2000;

    /**
     * Render events bound to one remote uid; only the fps report is used, stored as that user's
     * renderFps, which onVideoRecvStats adds to the stats bean.
     */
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
            RtcUserInfo userInfo = mUserSparseArray.get(uid);
            if (userInfo != null) {
                userInfo.renderFps = fps;
            }
        }
    }
    /**
     * Events for these four API names are reported with frequency limiting turned off in
     * reportApiEvent.
     */
    private static final String API_NAME_SUBSCRIBE_REMOTE_AUDIO_STREAM = "subscribeRemoteAudioStream";
    private static final String API_NAME_SUBSCRIBE_REMOTE_VIDEO_STREAM = "subscribeRemoteVideoStream";
    private static final String API_NAME_MUTE_LOCAL_AUDIO_STREAM = "muteLocalAudioStream";
    private static final String API_NAME_MUTE_LOCAL_VIDEO_STREAM = "muteLocalVideoStream";

    /**
     * Runs the join HTTP request on the shared worker thread, derives session values from the
     * reply, and posts engine configuration and joinRoom to the main thread; any failure is
     * reported through onJoinChannel with an HTTP-style code.
     */
    private void joinChannelImpl(final String token, final String channel, final long localUid) {
        GlobalRef.localUid = localUid;
        final ChannelRequest request = new ChannelRequest(token, channel, localUid,
                mAppkey, mMultiMode, mLiveMode, mAudioScenario);
        SharedThread.getMisc().getHandler().post(() -> {
            NetworkMonitorAutoDetect.ConnectionType connectType = NetworkMonitor.getInstance().getCurrentConnectionType();
            HttpStack.HttpStackResponse result = request.doPost(GlobalRef.applicationContext, connectType, 5000);
            // Signalling time covers the span from joinChannel to the HTTP reply, measured on the
            // worker thread.
            mSignalTimeElapsed = System.currentTimeMillis() - mCallJoinTimeMs;
            int callbackCode = 0;
            // No response maps to 408 and a non-200 HTTP status to 500, and both reset the state
            // to none.
            if (result == null) {
                Trace.e(TAG, "joinChannel request error response is null ");
                mStatus = 1;
                callbackCode = 408;
            } else {
                Trace.i(TAG, "joinChannel response: " + result.toString());
                if (result.code != 200) {
                    Trace.e(TAG, "joinChannel request error http failed -> " + result.code);
                    mStatus = 1;
                    callbackCode = 500;
                } else {
                    RtcServerConfigParser parser = null;
                    try {
                        parser = new RtcServerConfigParser(result.result);
                    } catch (Exception e) {
                        Trace.e(TAG, "joinChannel response parse failed " + e.getMessage());
                    }
                    if (parser != null && parser.getCode() == 200) {
                        final RtcConfig config = parser.getConfig();
                        // One-way delay estimate from the four timestamps: ((now - t1) - (t3 -
                        // t2)) / 2. With t1 1000, t2 5000, t3 5010 and now 1100 it is (100 - 10) /
                        // 2 = 45, so the server start time is set to 5055.
                        long deltaTime = ((System.currentTimeMillis() - config.t1) - (config.t3 - config.t2)) / 2;
                        PluginManager.setServerStartTime(config.t3 + deltaTime);
                        mChannelId = config.channel;
                        GlobalRef.channelId = config.channel;
                        mRoomServerToken = config.roomServerToken;
                        // Session id mixes channel, uid and current time so two sessions in the
                        // same channel get different ids.
                        mSessionId = MD5.md5(String.valueOf(config.channel) + localUid + System.currentTimeMillis());

                        PluginManager.configReportInfo(mSessionId, config.channel, localUid);
                        config.userId = localUid;
                        // The encryption type is forced to 0 before the config goes further.
                        config.encrypt_type = 0;

                        if (mNetworkProxy != null) {
                            RtcConfig.NetworkProxy networkProxy = new RtcConfig.NetworkProxy();
                            networkProxy.scheme = mNetworkProxy.scheme;
                            networkProxy.userName = mNetworkProxy.userName;
                            networkProxy.userPassword = mNetworkProxy.userPassword;
                            networkProxy.host = mNetworkProxy.host;
                            networkProxy.port = mNetworkProxy.port;

                            config.networkProxy = networkProxy;
                        }

                        // The compat parameters are only replaced when the config carries a compat
                        // string, so an empty string keeps the previous value.
                        if (StringUtils.isNotEmpty(config.compat)) {
                            mCompatParam = mRtcEngine != null ? mRtcEngine.convertCompatParam(config.compat) : null;
                        }

                        // Expects the first TURN list to hold at least one address; the compat
                        // table may then rewrite it.
                        mMediaServer = config.turn.get(0).get(0);
                        if (Compat.contains(CompatibleKey.KEY_NET_SERVER_TURN)) {
                            mMediaServer = Compat.adaptString(CompatibleKey.KEY_NET_SERVER_TURN, mMediaServer);
                        }

                        mNeedUploadLog = config.logTrace != null;
                        // Engine calls for the join run on the main thread, after the HTTP
                        // handling above.
                        postOnUI(() -> {
                            if (mRtcEngine != null) {
                                RTCServerParam serverParam = new RTCServerParam();
                                serverParam.setServerURI(mMediaServer);
                                serverParam.setToken(config.token);
                                // The STUN URI is set only in P2P mode with all server recording
                                // off and a non-empty STUN list.
                                if (config.stun != null && !config.stun.isEmpty() && !mMultiMode && !mServerRecordVideo && !mServerRecordAudio && !mServerRecordSpeaker) {
                                    serverParam.setStunServerURI(config.stun.get(0));
                                }
                                serverParam.setStunServerUsername(null);
                                serverParam.setStunServerPassword(null);
                                mRtcEngine.updateServerURL(serverParam);

                                // Relay servers are configured only when both the address list and
                                // the token are present; the password is "uid/channelId".
                                if (config.relayAddrs != null && config.relayToken != null) {
                                    RTCIceServerParam iceParam = new RTCIceServerParam();
                                    iceParam.setUsername(config.relayToken);
                                    iceParam.setPassword(localUid + "/" + mChannelId);

                                    ArrayList<String> uris = new ArrayList<>();

                                    for (String uri : config.relayAddrs) {
                                        // Adds the scheme to bare addresses, so "host:port"
                                        // becomes "turn:host:port" while entries that already
                                        // start with "turn:" stay as they are.
                                        if (!uri.startsWith("turn:")) {
                                            uri = "turn:" + uri;
                                        }
                                        uris.add(uri);
                                    }

                                    iceParam.setUrls(uris);
                                    mRtcEngine.updateRelayServerURL(iceParam);
                                }

                                mRecordParam = new RTCRecordParam();
                                mRecordParam.setHost(mServerRecordSpeaker);
                                mRecordParam.setRecordType(mServerRecordMode);
                                mRecordParam.setSupportAudioRecord(mServerRecordAudio);
                                mRecordParam.setSupportVideoRecord(mServerRecordVideo);
                                mRecordParam.setCaller(false);
                                mRecordParam.setLayout(null);
                                mRtcEngine.setRecordParam(mRecordParam);
                                mRtcEngine.setStatsInterval(2000);
                                if (config.srtp != null) {
                                    mRtcEngine.setEncrypt(config.srtp);
                                }
                                mRtcEngine.setLiveStreamEnable(mLiveMode);
                                if (mCompatParam != null) {
                                    mRtcEngine.setAudioProcessingParam(mCompatParam.getAudioCompat());
                                }
                                // The last argument is true in P2P mode; the result of the join
                                // itself arrives later through onJoinRoom.
                                int joinRet = mRtcEngine.joinRoom(mChannelId, String.valueOf(mChannelId),
                                        GlobalRef.localUid, String.valueOf(GlobalRef.localUid), !mMultiMode);
                                // A synchronous joinRoom failure resets the state and reports the
                                // mapped engine code, for example -5 becomes 30005.
                                if (joinRet != 0) {
                                    mStatus = 1;
                                    if (mCallback != null) {
                                        Trace.e(TAG, "joinRoom failed : " + joinRet);
                                        mCallback.onJoinChannel(engineCodeToRtcCode(joinRet), mChannelId, 0);
                                    }
                                } else {
                                    // Speakerphone is recorded as on after a successful joinRoom
                                    // call, and the rejoin paths restore this value.
                                    if (mUserSelf != null) {
                                        mUserSelf.isSpeakerphoneOn = true;
                                    }
                                }
                            }
                        });
                    } else {
                        // A failed or unparsable body maps to 500, except server codes 600, 403
                        // and 414, which are passed through unchanged.
                        callbackCode = 500;
                        mStatus = 1;
                        if (parser != null) {
                            if (parser.getCode() == 600) {
                                callbackCode = 600;
                            } else if (parser.getCode() == 403) {
                                callbackCode = 403;
                            } else if (parser.getCode() == 414) {
                                callbackCode = 414;
                            }
                        }
                    }
                }
            }

            // Only failure paths set a non-zero code here; the success path reports its login
            // event later in onJoinRoom.
            if (callbackCode != 0) {
                int finalCallbackCode = callbackCode;
                LoginEvent.commit(mMediaServer, mMultiMode,
                        mServerRecordAudio, mServerRecordVideo, mServerRecordSpeaker, mServerRecordMode,
                        callbackCode, mSignalTimeElapsed, mSignalTimeElapsed, connectType);

                postOnUI(() -> {
                    if (mCallback != null) {
                        mCallback.onJoinChannel(finalCallbackCode, mChannelId, 0);
                    }
                });
            }
        });
    }

    /**
     * 通信音量转Rtc音量
     */
    private int lavaVolumeToSdkVolume(int volume) {
        // Maps the engine's 0 to 255 scale to the SDK's 0 to 100 with integer division; for
        // example 255 gives 100 and 128 gives 50.
        return (volume * 100) / 255;
    }

    /**
     * 发生致命错误
     */
    private void onError(final int code) {
        // The error is reported at once, while the app callback runs later on the main thread and
        // only for an extended callback.
        FunctionEvent.commit(FunctionEvent.FUNCTION_ON_ERROR, true, String.valueOf(code));
        postOnUI(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onError(code);
            }
        });
    }

    /**
     * Runnables are dropped when init has not yet created the handler or after the handler has
     * been released.
     */
    private void postOnUI(Runnable runnable) {
        if (mUIHandler != null) {
            mUIHandler.post(runnable);
        }
    }

    /**
     * 打印版本号
     */
    private void printNERTCInfo() {
        // Writes version fields and the engine revision to the trace; init calls it right after
        // the trace file is created.
        NERtcVersion ver = NERtc.version();
        Trace.i(TAG, "nertc: {"
                + "ver:" + ver.versionName + "." + ver.versionCode
                + ", rev:" + ver.buildRevision
                + ", branch:" + ver.buildBranch
                + ", date:" + ver.buildDate
                + ", host:" + ver.buildHost
                + ", type:" + ver.buildType
                + ", env:" + ver.serverEnv
                + "}");
        Trace.i(TAG, "submodules: {"
                + "lava:" + ver.engineRevision
                + "}");
    }

    /**
     * Logs every key of the last parameter map in upper case with its value.
     */
    private void printParams() {
        if (mRtcParameters != null) {
            Set<String> keys = mRtcParameters.keys();
            if (keys.isEmpty()) return;
            for (String key : keys) {
                Trace.i(TAG, "set parameter: [" + key.toUpperCase() + ", " + mRtcParameters.getObject(key) + "]");
            }
        }
    }

    /**
     * Rejoins the same channel after a fail-over leave; the early return keeps a second rejoin
     * from starting while one is in progress (state 5).
     */
    private void reJoinInternal() {
        if (mRtcEngine != null) {
            if (mStatus == 5) {
                return;
            }
            Trace.i(TAG, "reconnect joinRoom");
            mStatus = 5;
            mHasFailOver = true;
            // The recording settings and stats interval from the first join are applied again
            // before joinRoom.
            mRtcEngine.setRecordParam(mRecordParam);
            mRtcEngine.setStatsInterval(2000);
            int cd = mRtcEngine.joinRoom(mChannelId, String.valueOf(mChannelId),
                    GlobalRef.localUid, String.valueOf(GlobalRef.localUid), !mMultiMode);
            // Restores the speakerphone state the app chose, which is kept in mUserSelf.
            mRtcEngine.setSpeakerphoneOn(mUserSelf.isSpeakerphoneOn);

            Trace.i(TAG, "reconnect joinRoom return: " + cd);
            // A synchronous failure is reported as disconnect code 30015, and no further rejoin is
            // scheduled here.
            if (cd != 0) {
                if (mCallback != null) {
                    mCallback.onDisconnect(30015);
                }
            }
        }
    }

    /**
     * Reapplies cached zoom, flash and focus to the camera; only positive zoom and focus values
     * and an enabled flash are applied, and camera exceptions are logged without rethrowing.
     */
    private void recoverCameraParam() {
        try {
            if (mCameraParam != null && mRtcEngine.getCamera() != null) {
                if (mCameraParam.zoomValue > 0) {
                    Trace.i(TAG, "recover camera zoom: " + mCameraParam.zoomValue);
                    mRtcEngine.getCamera().setZoom(mCameraParam.zoomValue);
                }
                if (mCameraParam.isFlashOn) {
                    Trace.i(TAG, "recover camera flash on");
                    mRtcEngine.getCamera().setFlash(mCameraParam.isFlashOn);
                }
                if (mCameraParam.focusX > 0 && mCameraParam.focusY > 0) {
                    Trace.i(TAG, "recover camera focus: " + mCameraParam.focusX + "," + mCameraParam.focusY);
                    mRtcEngine.getCamera().setFocusAreas(mCameraParam.focusX, mCameraParam.focusY);
                }
            }
        } catch (Exception e) {
            Trace.w(TAG, "recover camera param failed: " + e.getMessage());
        }
    }

    /**
     * Drops the external capturer under the lock so no frame is pushed into a destroyed capturer;
     * the YUV converter is released on the EGL handler's thread, where its GL objects live.
     */
    private void releaseExternalCapturer() {
        synchronized (mExternalLock) {
            if (mExternalCapturer != null) {
                mExternalCapturer = null;
                mRtcEngine.destroyExternalVideoCapturer();
                Trace.i(TAG, "destroyExternalVideoCapturer in setExternalVideoSource false");
                mExternalI420Buffer = null;
                if (mEglHandler != null) {
                    mEglHandler.post(() -> {
                        if (yuvConverter != null) {
                            yuvConverter.release();
                            yuvConverter = null;
                        }
                    });
                }
                mEglHandler = null;
                // Switching back from external frames restores the camera mirror rule: mirrored
                // only for the front camera with mirroring enabled.
                if (mUserSelf.videoRender != null) {
                    mUserSelf.videoRender.setMirror(mLocalFrontPreviewMirror && mFrontCamera);
                }
            }
        }
    }

    /**
     * 释放资源
     */
    private void releaseInternal() {
        // Teardown order: stop network monitoring and pending rejoins, clear users and mix tasks,
        // dispose the engine, release EGL on its own thread, reset state, then dispose shared
        // threads and the trace.
        NetworkMonitor.getInstance().removeObserver(this);
        NetworkMonitor.getInstance().stopMonitoring();
        clearReconnectRunnable();
        clearAllUsers();
        clearAudioMixingTask();
        if (mRtcEngine != null) {
            synchronized (mExternalLock) {
                // releaseExternalCapturer sets mEglHandler to null, so the handler is saved first.
                Handler eglHandler = mEglHandler;
                releaseExternalCapturer();
                // Keeps the GL thread of the video callback so its EGL context is released below.
                if (mEglBase != null) {
                    mEglHandler = eglHandler;
                }
            }
            Compat.unInit();
            // leaveRoom is called only when the state is joined; other states go straight to
            // disposal.
            if (mStatus == 3) {
                mRtcEngine.leaveRoom(0);
            }
            // Device mutes are reset on the engine before it is disposed.
            mRtcEngine.setRecordDeviceMute(false);
            mRtcEngine.setPlayoutDeviceMute(false);
            mRtcEngine.setVideoFrameFilter(null);
            mRtcEngine.dispose();
            mRtcEngine = null;
            // Uploads use the channel and uid stored in GlobalRef during the last join.
            if (mNeedUploadLog) {
                UploadFileRequest.commit(mOption.logDir, UploadType.LOG, GlobalRef.channelId, GlobalRef.localUid);
                if (mCalledAudioDump) {
                    UploadFileRequest.commit(mDumpPath, UploadType.AUDIO_DUMP, GlobalRef.channelId, GlobalRef.localUid);
                }
            }
        }
        // The EGL context is released on the thread that created it, and then that thread's looper
        // is quit.
        if (mEglHandler != null) {
            mEglHandler.post(() -> {
                if (mEglBase != null) {
                    mEglBase.release();
                    mEglBase = null;
                }
                LooperUtils.quitSafely(mEglHandler);
                mEglHandler = null;
            });
        }
        // Resets the session and config flags to their defaults so a later init starts clean.
        mStatus = 1;
        mCallback = null;
        mRtcParameters = null;
        mCompatParam = null;
        mCameraParam = null;
        mUIHandler.removeCallbacksAndMessages(null);
        mStatsObserver = null;
        mFailOverLeave = false;
        mNeedUploadLog = false;
        mNetworkProxy = null;
        mCalledAudioDump = false;
        mAutoStartAudio = false;
        mAutoStartVideo = false;
        mPlayoutMute = false;
        mRecordMute = false;
        mLiveMode = false;
        mMultiMode = true;
        mIsAudioLevelCallback = false;
        mIsWiredHead = false;
        mIsExternalVideoSource = false;
        mAudioProfile = null;
        mAudioScenario = 0;
        mPreConnectionTimeMs = 0;
        mCallJoinTimeMs = 0;
        mSignalTimeElapsed = 0;
        SharedThread.disposeAll();
        PluginManager.unInstall();
        if (mTelephonyManager != null && myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE);
            mTelephonyManager = null;
            myPhoneStateListener = null;
        }
        Trace.i(TAG, "release finish");
        // The trace is disposed last so every step of release can still be logged.
        disposeTrace();
    }

    /**
     * Same main-thread rule as initRender: off the main thread, the caller blocks until the
     * release has run.
     */
    private void releaseRender(final IVideoRender render) {
        if (!isMainThread()) {
            ThreadUtils.runOnUiThreadBlocking(() -> releaseRenderInternal(render));
        } else {
            releaseRenderInternal(render);
        }
    }

    private void releaseRenderInternal(final IVideoRender render) {
        if (render instanceof NERtcVideoView) {
            if (((NERtcVideoView) render).mIsInited) {
                ((NERtcVideoView) render).release();
                ((NERtcVideoView) render).mIsInited = false;
            }
        }
    }

    /**
     * A negative report id means the plugin refused the event because too many were reported; only
     * a log line records it.
     */
    private void reportApiEvent(String tag, int code, HashMap<String, Object> content) {
        AbsFrequencyEvent event = new ApiEvent(tag, code, content);
        if (API_NAME_SUBSCRIBE_REMOTE_AUDIO_STREAM.equals(tag) || API_NAME_SUBSCRIBE_REMOTE_VIDEO_STREAM.equals(tag) || API_NAME_MUTE_LOCAL_AUDIO_STREAM.equals(tag) || API_NAME_MUTE_LOCAL_VIDEO_STREAM.equals(tag)) {
            event.setDisableFrequency(true);
        }
        long reportId = PluginManager.reportEvent(event);
        if (reportId < 0) {
            Trace.i(TAG, "reportApiEvent too many , tag : " + tag);
        }
    }

    /**
     * Rtc音量转通信音量
     */
    private int sdkVolumeToLavaVolume(int volume) {
        return ((volume * 255) / 100);
    }

	/**
	 * Overrides engine config values with device compatibility entries; each is applied only when
	 * its key exists. For AEC, AGC and NS a disabled switch forces type 0; otherwise the compat
	 * value is used, with defaults of 2, 1 and 2 here.
	 */
	private void setCompat(RTCEngineConfig config) {
		CompatibleKey.Key aecTypeKey = CompatibleKey.KEY_AUDIO_AEC_TYPE;
		if (Compat.contains(aecTypeKey)) {
			config.setAudioAecType(mIsEnableAEC ? Compat.adaptInt(aecTypeKey, 2) : 0);
		}

		CompatibleKey.Key agcTypeKey = CompatibleKey.KEY_AUDIO_AGC_TYPE;
		if (Compat.contains(agcTypeKey)) {
			config.setAudioAgcType(mIsEnableAGC ? Compat.adaptInt(agcTypeKey, 1) : 0);
		}

		CompatibleKey.Key nsTypeKey = CompatibleKey.KEY_AUDIO_NS_TYPE;
		if (Compat.contains(nsTypeKey)) {
			config.setAudioNsType(mIsEnableNS ? Compat.adaptInt(nsTypeKey, 2) : 0);
		}

		CompatibleKey.Key nsLevelKey = CompatibleKey.KEY_AUDIO_NS_LEVEL;
		if (Compat.contains(nsLevelKey)) {
			config.setAudioNsLevel(Compat.adaptInt(nsLevelKey, 2));
		}

		CompatibleKey.Key ioModeKey = CompatibleKey.KEY_AUDIO_IO_MODE;
		if (Compat.contains(ioModeKey)) {
			config.setAudioLayer(Compat.adaptInt(ioModeKey, 0));
		}

		CompatibleKey.Key audioModeKey = CompatibleKey.KEY_AUDIO_MODE;
		if (Compat.contains(audioModeKey)) {
			config.setAudioModeType(Compat.adaptInt(audioModeKey, -1));
		}

		CompatibleKey.Key recorderSourceKey = CompatibleKey.KEY_AUDIO_RECORDER_SOURCE;
		if (Compat.contains(recorderSourceKey)) {
			config.setAudioSource(Compat.adaptInt(recorderSourceKey, -1));
		}

		CompatibleKey.Key playoutStreamTypeKey = CompatibleKey.KEY_AUDIO_PLAYOUT_STREAM_TYPE;
		if (Compat.contains(playoutStreamTypeKey)) {
			config.setAudioStreamType(Compat.adaptInt(playoutStreamTypeKey, -1));
		}

		CompatibleKey.Key preProcessGainKey = CompatibleKey.KEY_AUDIO_PREPROCESS_GAIN;
		if (Compat.contains(preProcessGainKey)) {
			config.setPreProcessGainNear(Compat.adaptFloat(preProcessGainKey, 1f));
		}

		CompatibleKey.Key noiseGateNearKey = CompatibleKey.KEY_AUDIO_NOISE_GATE_NEAR;
		if (Compat.contains(noiseGateNearKey)) {
			config.setNoiseGateThresholdNear(Compat.adaptInt(noiseGateNearKey, 0));
		}

		CompatibleKey.Key noiseGateFarKey = CompatibleKey.KEY_AUDIO_NOISE_GATE_FAR;
		if (Compat.contains(noiseGateFarKey)) {
			config.setNoiseGateThresholdFar(Compat.adaptInt(noiseGateFarKey, 0));
		}

		CompatibleKey.Key noiseinTypeKey = CompatibleKey.KEY_AUDIO_NOISEIN_TYPE;
		if (Compat.contains(noiseinTypeKey)) {
			config.setNoiseinType(Compat.adaptInt(noiseinTypeKey, 1));
		}

		CompatibleKey.Key apmSubmodulesKey = CompatibleKey.KEY_AUDIO_APM_SUBMODULES_ENABLE;
		if (Compat.contains(apmSubmodulesKey)) {
			// The 3A submodules are enabled only when the compat value is exactly 1.
			config.setAudio3ASubmodules(Compat.adaptInt(apmSubmodulesKey, 0) == 1);
		}

		CompatibleKey.Key aecNlpValueKey = CompatibleKey.KEY_AUDIO_AEC_NLP_VALUE;
		if (Compat.contains(aecNlpValueKey)) {
			config.setAudioApmAecNlpValue(Compat.adaptFloat(aecNlpValueKey, 0f));
		}

		CompatibleKey.Key farFixedGainKey = CompatibleKey.KEY_AUDIO_FAR_FIXED_GAIN;
		if (Compat.contains(farFixedGainKey)) {
			config.setAudioFarFixedGain(Compat.adaptFloat(farFixedGainKey, 1f));
		}

		CompatibleKey.Key apmSagcTypeKey = CompatibleKey.KEY_AUDIO_APM_SAGC_TYPE;
		if (Compat.contains(apmSagcTypeKey)) {
			config.setAudioApmSagcType(Compat.adaptInt(apmSagcTypeKey, 1));
		}

		CompatibleKey.Key apmCngLevelKey = CompatibleKey.KEY_AUDIO_APM_CNG_LEVEL;
		if (Compat.contains(apmCngLevelKey)) {
			config.setAudioApmCngLevel(Compat.adaptInt(apmCngLevelKey, 1));
		}

		// 1 forces hardware, 2 forces software, anything else keeps the default
		CompatibleKey.Key encodeTypeKey = CompatibleKey.KEY_VIDEO_ENCODE_TYPE;
		if (Compat.contains(encodeTypeKey)) {
			int encodeType = Compat.adaptInt(encodeTypeKey, 0);
			if (encodeType == 1) {
				config.setVideoHWEncode(true);
			} else if (encodeType == 2) {
				config.setVideoHWEncode(false);
			}
		}

		CompatibleKey.Key decodeTypeKey = CompatibleKey.KEY_VIDEO_DECODE_TYPE;
		if (Compat.contains(decodeTypeKey)) {
			int decodeType = Compat.adaptInt(decodeTypeKey, 0);
			if (decodeType == 1) {
				config.setVideoHWDecode(true);
			} else if (decodeType == 2) {
				config.setVideoHWDecode(false);
			}
		}
	}

	/**
	 * Chooses how often the engine logs stats from the number of stat entries; for example 3
	 * remote users gives 3 + 1 = 4 and an interval of 10. The engine is only called when that
	 * count changes.
	 */
	private void setStatsLogFrequency() {
		if (mStatisticCur == null) {
			return;
		}

		// The extra 1 counts the local user along with the remote users that have received stats.
		int rxStatsCount = mStatisticCur.getStatisticRxSparseArray().size() + 1;

		if (mStatsLogUserCount != rxStatsCount) {
			int logInterval;

			if (rxStatsCount >= 1 && rxStatsCount <= 2) {
				logInterval = 5;
			} else if (rxStatsCount >= 3 && rxStatsCount <= 4) {
				logInterval = 10;
			} else if (rxStatsCount >= 5 && rxStatsCount <= 8) {
				logInterval = 20;
			} else {
				logInterval = 40;
			}

			// Debug builds of the host app always use 5.
			if (SystemUtils.isAppDebug(GlobalRef.applicationContext) && SystemUtils.isHostLava(GlobalRef.applicationContext)) {
				logInterval = 5;
			}

			if (mRtcEngine != null) {
				mRtcEngine.setLogStatsFrequency(logInterval);
			}

			mStatsLogUserCount = rxStatsCount;
		}
	}

	/**
	 * Returns -700 without an engine or when audio is already running; a failed start raises
	 * onError(50000). A cached mute is applied after the start, and the return value is the mapped
	 * engine code.
	 */
	private int startLocalAudio() {

		Trace.i("NERtcImpl", "startLocalAudio");

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "startLocalAudio failed rtcEngine is null");
			return -700;
		}

		if (mUserSelf.isAudioStarted) {
			Trace.w("NERtcImpl", "startLocalAudio cancel because has already startAudio");
			return -700;
		}

		int ret = mRtcEngine.startAudio();
		mUserSelf.isAudioStarted = ret == 0;
		if (!mUserSelf.isAudioStarted) {
			Trace.e("NERtcImpl", "startLocalAudio failed!");
			onError(50000);
		}

		if (mUserSelf.isAudioMuted) {
			Trace.w("NERtcImpl", "find localAudioMute cache states here so muteAudio");
			mRtcEngine.muteAudio();
		}
		FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO, true, null);

		return engineCodeToRtcCode(ret);
	}

	/**
	 * Starts camera or external video with the current profile, or only records the start while a
	 * fail-over is in progress; in that case onJoinRoom performs the real start after the rejoin.
	 */
	private int startLocalVideo() {

		Trace.i("NERtcImpl", "startLocalVideo profile: " + getVideoProfile()
				+ " frontCamera: " + mFrontCamera);

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "startLocalVideo failed rtcEngine is null");
			return -700;
		}

		if (mUserSelf.isVideoStarted) {
			Trace.w("NERtcImpl", "startLocalVideo cancel because has already startVideo");
			return -700;
		}

		int ret = 0;
		// status 5 is fail-over; video start is only cached then
		if (mStatus == 5 || mFailOverLeave) {
			Trace.w("NERtcImpl", "startLocalVideo but is fail over so cache it!");
			mUserSelf.isVideoStarted = true;
		} else {
			// A running preview is stopped first and its flag cleared before video starts.
			if (mUserSelf.isVideoPreview) {
				mRtcEngine.stopPreview();
				mUserSelf.isVideoPreview = false;
			}
			initRender(mUserSelf.userId, mUserSelf.videoRender);
			mRtcEngine.setLocalVideoRender(mUserSelf.videoRender);
			if (mIsExternalVideoSource) {
				createExternalCapturer();
			}
			// The profile follows getVideoProfile, so an active screen share uses its own profile.
			ret = mRtcEngine.startVideo(getVideoProfile(), mFrontCamera);
			FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO, true, String.valueOf(getVideoProfile()));

			mUserSelf.isVideoStarted = (ret == 0);
			if (mUserSelf.isVideoStarted) {
				recoverCameraParam();
				Trace.i("NERtcImpl", "startLocalVideo success");
			} else {
				Trace.e("NERtcImpl", "startLocalVideo failed");
				onError(50001);
			}
			// A mute requested while video was stopped is applied now that it runs.
			if (mUserSelf.isVideoMuted) {
				Trace.w("NERtcImpl", "find localVideoMute cache states here so muteVideo");
				mRtcEngine.muteVideo();
			}
		}
		return engineCodeToRtcCode(ret);
	}

	/**
	 * Turns the current stats bean into the observer's types and delivers them; nothing happens
	 * without an observer or a bean, and exceptions are logged only.
	 */
	private void statsToObserver() {
		try {
			if (mStatsObserver == null || mStatisticCur == null) {
				return;
			}
			NERtcStats rtcStats = new NERtcStats();
			rtcStats.cpuAppUsage = mStatisticCur.getSystemInfo().cpuAppUsage;
			rtcStats.cpuTotalUsage = mStatisticCur.getSystemInfo().cpuTotalUsage;

			StatisticTx stats = mStatisticCur.getStatisticTx();

			StatisticTx.VideoTxStats videoSendStats = null;
			NERtcVideoSendStats sendVideoStats = null;
			StatisticTx.AudioTxStats audioSendStats = null;
			NERtcAudioSendStats sendAudioStats = null;
			if (stats != null) {

				videoSendStats = mStatisticCur.getStatisticTx().videoTxStats;
				sendVideoStats = new NERtcVideoSendStats();
				if (videoSendStats != null) {
					sendVideoStats.width = videoSendStats.width;
					sendVideoStats.height = videoSendStats.height;
					// Bytes per second become kilobits per second; for example 125000 B/s * 8 /
					// 1000 = 1000 kbps.
					sendVideoStats.kbps = videoSendStats.bytesSentPerSec * 8 / 1000;
					sendVideoStats.fps = videoSendStats.framerate;
				}

				audioSendStats = mStatisticCur.getStatisticTx().audioTxStats;
				sendAudioStats = new NERtcAudioSendStats();
				if (audioSendStats != null) {
					sendAudioStats.rtt = audioSendStats.rtt;
					// A muted microphone reports volume 0 instead of the measured input level.
					sendAudioStats.volume = mUserSelf.isAudioMuted ? 0 : audioSendStats.inputLevel;
				}

				rtcStats.txBytes = ((videoSendStats != null) ? videoSendStats.bytesSent : 0) +
						((audioSendStats != null) ? audioSendStats.bytesSent : 0);
				// Sent bytes of audio plus video are reported in KiB; 2048 bytes become 2.
				rtcStats.txBytes /= 1024;

			}

			LongSparseArray<StatisticRx> rxSparseArray = mStatisticCur.getStatisticRxSparseArray();
			// Both arrays have one slot per remote user with stats, in the key order of the sparse
			// array.
			NERtcVideoRecvStats[] recvVideoStats = new NERtcVideoRecvStats[rxSparseArray.size()];
			NERtcAudioRecvStats[] recvAudioStats = new NERtcAudioRecvStats[rxSparseArray.size()];

			if (sendAudioStats != null && audioSendStats != null) {
				sendAudioStats.kbps = audioSendStats.bytesSentPerSec * 8 / 1000;
				sendAudioStats.lossRate = audioSendStats.packetsLostRate;
			}
			for (int i = 0; i < recvVideoStats.length; i++) {
				//视频统计
				long uid = rxSparseArray.keyAt(i);
				StatisticRx stat = rxSparseArray.valueAt(i);
				NERtcVideoRecvStats item = new NERtcVideoRecvStats();
				StatisticRx.VideoRxStats videoRxStats = stat.videoRxStats;

				if (videoRxStats != null) {
					item.fps = videoRxStats.framerate;
					item.width = videoRxStats.width;
					item.height = videoRxStats.height;
					item.kbps = videoRxStats.bytesRecvPerSec * 8 / 1000;
				}

				item.uid = uid;
				recvVideoStats[i] = item;
				if (videoRxStats != null) {
					rtcStats.rxBytes += videoRxStats.bytesReceived;
				}

				//音频统计
				NERtcAudioRecvStats recvAudioStat = new NERtcAudioRecvStats();
				StatisticRx.AudioRxStats audioStats = stat.audioRxStats;
				recvAudioStat.uid = uid;
				if (audioStats != null) {
					recvAudioStat.volume = audioStats.outputLevel;
					recvAudioStat.kbps = audioStats.bytesRecvPerSec * 8 / 1000;
					recvAudioStat.lossRate = audioStats.packetsLostRate;
					rtcStats.rxBytes += audioStats.bytesReceived;
				}
				recvAudioStats[i] = recvAudioStat;
			}
			rtcStats.rxBytes /= 1024;
			mStatsObserver.onRtcStats(rtcStats);
			if (sendAudioStats != null) {
				mStatsObserver.onLocalAudioStats(sendAudioStats);
			}
			if (sendVideoStats != null) {
				mStatsObserver.onLocalVideoStats(sendVideoStats);
			}
			// Remote audio and video stats are delivered only when at least one remote user has
			// stats.
			if (recvVideoStats.length > 0) {
				mStatsObserver.onRemoteAudioStats(recvAudioStats);
				mStatsObserver.onRemoteVideoStats(recvVideoStats);
			}

			// Index 0 holds the local user's network quality, followed by every cached remote user
			// in cache order.
			NERtcNetworkQualityInfo[] qualityInfos = new NERtcNetworkQualityInfo[mUserSparseArray.size() + 1];
			NERtcNetworkQualityInfo currentInfo = new NERtcNetworkQualityInfo();
			currentInfo.userId = mUserSelf.userId;
			currentInfo.upStatus = mUserSelf.upStatus;
			currentInfo.downStatus = mUserSelf.downStatus;
			qualityInfos[0] = currentInfo;

			int networkCount = mUserSparseArray.size();
			for (int i = 0; i < networkCount; i++) {
				RtcUserInfo user = mUserSparseArray.valueAt(i);
				NERtcNetworkQualityInfo qualityInfo = new NERtcNetworkQualityInfo();
				qualityInfo.userId = user.userId;
				qualityInfo.upStatus = user.upStatus;
				qualityInfo.downStatus = user.downStatus;
				qualityInfos[i + 1] = qualityInfo;
			}
			mStatsObserver.onNetworkQuality(qualityInfos);
		} catch (Exception e) {
			Trace.w("NERtcImpl", "statsToObserver failed: " + e.getMessage());
		}
	}

	/**
	 * Returns 0 when audio is not running; otherwise clears the running and cached mute flags and
	 * returns the mapped engine stop code.
	 */
	private int stopLocalAudio() {
		Trace.i("NERtcImpl", "stopLocalAudio");

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "stopLocalAudio failed rtcEngine is null");
			return -700;
		}

		if (mUserSelf.isAudioStarted) {
			mUserSelf.isAudioStarted = false;
			mUserSelf.isAudioMuted = false;
			mCameraParam = null;
			FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO, false, null);
			return engineCodeToRtcCode(mRtcEngine.stopAudio());
		}
		return 0;
	}

	/**
	 * Returns 0 when video is not running; otherwise clears its flags, releases the external
	 * capturer if one is in use, and returns the mapped engine stop code.
	 */
	private int stopLocalVideo() {
		Trace.i("NERtcImpl", "stopLocalVideo");

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "stopLocalVideo failed rtcEngine is null");
			return -700;
		}

		if (mUserSelf.isVideoStarted) {
			mUserSelf.isVideoStarted = false;
			mUserSelf.isVideoMuted = false;
			FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO, false, null);
			if (mIsExternalVideoSource) {
				releaseExternalCapturer();
			}
			return engineCodeToRtcCode(mRtcEngine.stopVideo());
		}
		return 0;
	}

	/**
	 * Releases the user's render and removes the user from the cache before calling onUserLeave;
	 * engine reason 3 maps to 30206, 4 to 30205, and any other to 0.
	 */
	private void userLeave(long uid, int result) {
		RtcUserInfo info = mUserSparseArray.get(uid);
		clearUser(info);
		mUserSparseArray.remove(uid);
		int reason = 0;
		if (result == 3) {
			reason = 30206;
		} else if (result == 4) {
			reason = 30205;
		}
		if (mCallback != null) {
			mCallback.onUserLeave(uid, reason);
		}
	}

	/**
	 * The error code, -700 when not joined or in P2P mode, is passed to the helper along with the
	 * request data.
	 */
	@Override
	public int addLiveStreamTask(NERtcLiveStreamTaskInfo taskInfo, AddLiveTaskCallback callback) {
		int ret = 0;
		if (!isValidStatus()) {
			Trace.e("NERtcImpl", "addLiveStreamTask  ERR_INVALID_OPERATION");
			ret = -700;
		} else if (!mMultiMode) {
			Trace.e("NERtcImpl", "addLiveStreamTask  p2p mode");
			ret = -700;
		}
		return LiveTaskHelper.addLiveStreamTask(ret, mRoomServerToken, mChannelId, taskInfo, callback);
	}

	/**
	 * The volume is passed to the engine unchanged, without the 0 to 100 scale conversion that
	 * mix-task volumes get.
	 */
	@Override
	public int adjustPlaybackSignalVolume(int volume) {
		Trace.i("NERtcImpl", "adjustPlaybackSignalVolume: " + volume);

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "adjustRecordingSignalVolume failed sdk uninitialized !");
			return -501;
		}
		return engineCodeToRtcCode(mRtcEngine.setPlayoutSignalVolume(volume));
	}

	@Override
	public int adjustRecordingSignalVolume(int volume) {
		Trace.i("NERtcImpl", "adjustRecordingSignalVolume: " + volume);

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "adjustRecordingSignalVolume failed sdk uninitialized !");
			return -501;
		}
		return engineCodeToRtcCode(mRtcEngine.setRecordSignalVolume(volume));
	}

	/**
	 * Disabling only clears the flag that gates the level callbacks; the engine's callback
	 * interval is left as it was.
	 */
	@Override
	public int enableAudioVolumeIndication(boolean enable, int interval) {
		Trace.i("NERtcImpl", "enableAudioVolumeIndication: " + enable + " interval: " + interval);

		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "startAudioMixing failed sdk uninitialized !");
			return -501;
		}
		mIsAudioLevelCallback = enable;
		if (mIsAudioLevelCallback) {
			return engineCodeToRtcCode(mRtcEngine.setAudioLevelCallbackInterval(interval));
		}
		return 0;
	}

	/**
	 * Creates one ear-back mix task (type 2) on the first call and reuses it afterwards; enabling
	 * resumes it and disabling pauses it. A failed creation returns the negative task id.
	 */
	@Override
	public int enableEarback(boolean enable, int volume) {
		if (mRtcEngine == null) {
			Trace.e("NERtcImpl", "enableEarback failed sdk uninitialized !");
			return -501;
		}

		Trace.i("NERtcImpl", "enableEarback: " + enable + " volume: " + volume);

		if (mAudioEarBackTask == null) {
			RtcAudioTask task = new RtcAudioTask();
			task.type = 2;
			task.playbackVolume = volume;
			long taskId = mRtcEngine.createAudioMixTask(task.type, task.path, task.sendEnabled,
					sdkVolumeToLavaVolume(task.sendVolume), task.playbackEnabled, sdkVolumeToLavaVolume(task.playbackVolume));

			if (taskId < 0) {
				Trace.e("NERtcImpl", "enableEarback failed: " + taskId);
				return (int) taskId;
			} else {
				task.taskId = taskId;
				mRtcEngine.addMixTask(taskId);
				mAudioEarBackTask = task;
				Trace.i("NERtcImpl", "enableEarback success");
			}
		}

		if (enable) {
			mRtcEngine.resumeMixTask(mAudioEarBackTask.taskId);
		} else {
			mRtcEngine.pauseMixTask(mAudioEarBackTask.taskId);
		}
		return 0;
	}

    /**
     * The flag is always stored; audio starts or stops at once only when joined (state 3), and
     * otherwise onJoinRoom applies the flag and this returns 0.
     */
    @Override
    public int enableLocalAudio( boolean enable )
    {
        Trace.i("NERtcImpl", "enableLocalAudio: " + enable);
        mAutoStartAudio = enable;
        int r = 0;
        if (mStatus == 3 && mRtcEngine != null)
        {
            r = enable ? startLocalAudio() : stopLocalAudio();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("enable", enable);
        reportApiEvent("enableLocalAudio", r, params);
        return r;
    }

    /**
     * Same caching rule as enableLocalAudio, applied to local video.
     */
    @Override
    public int enableLocalVideo( boolean enable )
    {
        Trace.i("NERtcImpl", "enableLocalVideo: " + enable);
        mAutoStartVideo = enable;
        int r = 0;
        if (mStatus == 3 && mRtcEngine != null)
        {
            r = enable ? startLocalVideo() : stopLocalVideo();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("enable", enable);
        reportApiEvent("enableLocalVideo", r, params);
        return r;
    }

    /**
     * Returns -500 when no audio mixing is active.
     */
    @Override
    public long getAudioMixingCurrentPosition()
    {
        long position = -500L;
        if (mAudioMixingTask != null && mRtcEngine != null)
        {
            position = mRtcEngine.getMixCurrentTimestamp(mAudioMixingTask.taskId);
        }
        else
        {
            Trace.e("NERtcImpl", "getAudioMixingCurrentPosition failed AudioMixing not started");
        }
        return position;
    }

    @Override
    public long getAudioMixingDuration()
    {
        Trace.i("NERtcImpl", "getAudioMixingDuration");
        long duration = -500L;
        if (mAudioMixingTask != null && mRtcEngine != null)
        {
            duration = mRtcEngine.getMixDuration(mAudioMixingTask.taskId);
        }
        else
        {
            Trace.e("NERtcImpl", "getAudioMixingDuration failed AudioMixing not started");
        }
        return duration;
    }

    @Override
    public int getAudioMixingPlaybackVolume()
    {
        Trace.i("NERtcImpl", "getAudioMixingPlaybackVolume");
        int volume = -500;
        if (mAudioMixingTask != null && mRtcEngine != null)
        {
            volume = lavaVolumeToSdkVolume(mRtcEngine.getMixPlayVolume(mAudioMixingTask.taskId));
        }
        else
        {
            Trace.e("NERtcImpl", "getAudioMixingPlaybackVolume failed AudioMixing not started");
        }
        return volume;
    }

    @Override
    public int getAudioMixingSendVolume()
    {
        Trace.i("NERtcImpl", "getAudioMixingSendVolume");
        int volume = -500;
        if (mAudioMixingTask != null && mRtcEngine != null)
        {
            volume = lavaVolumeToSdkVolume(mRtcEngine.getMixSendVolume(mAudioMixingTask.taskId));
        }
        else
        {
            Trace.e("NERtcImpl", "getAudioMixingSendVolume failed AudioMixing not started");
        }
        return volume;
    }

    /**
     * Reads the zoom only in state 1 or 3 with a camera present; otherwise, or on a camera
     * exception, returns 0.
     */
    @Override
    public int getCameraCurrentZoom()
    {
        int zoom = 0;
        if (mRtcEngine != null)
        {
            try
            {
                if ((mStatus == 1 || mStatus == 3) && mRtcEngine.getCamera() != null)
                {
                    zoom = mRtcEngine.getCamera().getCurrentZoom();
                }
            }
            catch (Exception e)
            {
                Trace.w("NERtcImpl", "getCameraCurrentZoom failed: " + e.getMessage());
            }
        }
        return zoom;
    }

    @Override
    public int getCameraMaxZoom()
    {
        int maxZoom = 0;
        if (mRtcEngine != null)
        {
            try
            {
                if ((mStatus == 1 || mStatus == 3) && mRtcEngine.getCamera() != null)
                {
                    maxZoom = mRtcEngine.getCamera().getMaxZoom();
                }
            }
            catch (Exception e)
            {
                Trace.w("NERtcImpl", "getCameraMaxZoom failed: " + e.getMessage());
            }
        }
        return maxZoom;
    }

    /**
     * Effects are keyed by the app's effect id, as stored by playEffect; an unknown id returns
     * -400.
     */
    @Override
    public int getEffectPlaybackVolume( int effectId )
    {
        Trace.i("NERtcImpl", "getEffectPlaybackVolume: " + effectId);
        if (mRtcEngine == null)
        {
            Trace.e("NERtcImpl", "getEffectPlaybackVolume failed sdk uninitialized !");
            return -501;
        }
        RtcAudioTask task = mAudioEffectTasks.get(effectId);
        if (task == null)
        {
            Trace.e("NERtcImpl", "getEffectPlaybackVolume failed, effectId does not exist");
            return -400;
        }
        int volume = mRtcEngine.getMixPlayVolume(task.taskId);
        return lavaVolumeToSdkVolume(volume);
    }

    @Override
    public int getEffectSendVolume( int effectId )
    {
        Trace.i("NERtcImpl", "getEffectSendVolume: " + effectId);
        if (mRtcEngine == null)
        {
            Trace.e("NERtcImpl", "getEffectSendVolume failed sdk uninitialized !");
            return -501;
        }
        RtcAudioTask task = mAudioEffectTasks.get(effectId);
        if (task == null)
        {
            Trace.e("NERtcImpl", "getEffectSendVolume failed, effectId does not exist");
            return -400;
        }
        int volume = mRtcEngine.getMixSendVolume(task.taskId);
        return lavaVolumeToSdkVolume(volume);
    }

    /**
     * Validates the arguments, sets up the log and trace, loads compatibility data, builds the
     * engine config and creates the engine on the main thread; a failed check is rethrown as a
     * plain Exception carrying the check's message.
     */
    @Override
    public void init( Context context, String appkey, NERtcCallback callback, NERtcOption option ) throws Exception
    {
        try
        {
            Checker.checkArgument(context != null, "context is null");
            Checker.checkArgument(callback != null, "callback is null");
            Checker.checkArgument(!TextUtils.isEmpty(appkey), "appkey is null");
        }
        catch (Exception e)
        {
            String message = "create NERtc exception -> " + e;
            throw new Exception(e.getMessage());
        }
        // Only the application context is kept, so the SDK does not retain the caller's context.
        Context applicationContext = context.getApplicationContext();
        GlobalRef.init(applicationContext, appkey);
        mOption = option;
        if (mOption == null)
        {
            mOption = new NERtcOption();
        }
        mDumpPath = ensureDumpDirectory();
        // The resolved log directory is written back into the options, where log uploads read it
        // later.
        mOption.logDir = ensureLogDirectory(mOption.logDir);
        final int logLevel = mOption.logLevel;
        String cachePath = new File(mOption.logDir, "nertc_sdk.log").getAbsolutePath();
        createTrace(cachePath, logLevel);
        printNERTCInfo();
        printParams();
        final String serverUrl = "https://config-server.example/cc/nrtc/v2";
        // Compatibility data is loaded for the scenario set so far, so setAudioProfile has to be
        // called before init for its scenario to count here.
        Compat.init(GlobalRef.applicationContext, serverUrl, true);
        Trace.i("NERtcImpl", "Compat.load audioScenario: " + mAudioScenario);
        Compat.load(false, mAudioScenario);
        mUIHandler = new Handler(Looper.getMainLooper());
        mAppkey = appkey;
        mCallback = callback;
        mStatus = 1;
        // The config starts from fixed defaults, then takes the audio profile, and setCompat runs
        // last so its values override both.
        RTCEngineConfig engineConfig = new RTCEngineConfig();
        engineConfig.setLogLevel(logLevel);
        engineConfig.setLogPath(cachePath);
        engineConfig.setAudioLayer(0);
        engineConfig.setAudioAecType(2);
        engineConfig.setVideoHWEncode(mHWEncode);
        engineConfig.setVideoHWDecode(mHWDecode);
        engineConfig.setEncryptEnabled(mEncryptEnabled);
        if (mAudioProfile != null)
        {
            Trace.i("NERtcImpl", "audioProfile: " + mAudioProfile);
            engineConfig.setAudioEncodeSamplerate(mAudioProfile.getAudioEncodeSamplerate());
            engineConfig.setAudioEncodeMaxbitrate(mAudioProfile.getAudioEncodeMaxbitrate());
            engineConfig.setAudioUseStereoSender(mAudioProfile.isAudioUseStereoSender());
            engineConfig.setAudioUseStereoReceiver(mAudioProfile.isAudioUseStereoReceiver());
            engineConfig.setAudioEncodeMode(mAudioProfile.getAudioEncodeMode());
            engineConfig.setAudioSource(mAudioProfile.getAudioSource());
            engineConfig.setAudioStreamType(mAudioProfile.getAudioStreamType());
            engineConfig.setAudioModeType(mAudioProfile.getAudioModeType());
        }
        engineConfig.setEnableH264HighProfile(false);
        engineConfig.needCreateTrace = false;
        setCompat(engineConfig);
        PluginManager.install(applicationContext, appkey, mOption.logDir);
        // initLava must run on the main thread; off it, the caller blocks until it has finished.
        if (isMainThread())
        {
            initLava(applicationContext, engineConfig);
        }
        else
        {
            ThreadUtils.runOnUiThreadBlocking(() -> {
                initLava(applicationContext, engineConfig);
            });
        }

    }

    /**
     * Returns the value cached by setPlayoutDeviceMute, not a fresh query to the engine.
     */
    @Override
    public boolean isPlayoutDeviceMute()
    {
        return mPlayoutMute;
    }

    @Override
    public boolean isRecordDeviceMute()
    {
        return mRecordMute;
    }

    @Override
    public boolean isSpeakerphoneOn()
    {
        return mRtcEngine != null && mRtcEngine.isSpeakerphoneOn();
    }

    /**
     * Returns at once: -400 for an empty channel name or uid 0, -500 unless the state is none (1)
     * with an engine. On 0 the join continues asynchronously and ends in onJoinChannel.
     */
    @Override
    public int joinChannel( String token, String channelName, long uid )
    {
        Trace.i("NERtcImpl", "joinChannel token: " + token + " channelName: " + channelName + " uid: " + uid);

        if (TextUtils.isEmpty(channelName) || uid == 0)
        {
            return -400;
        }
        if (mStatus != 1)
        {
            Trace.e("NERtcImpl", "joinChannel error: statue illegal!");
            return -500;
        }
        if (mRtcEngine == null)
        {
            Trace.e("NERtcImpl", "joinChannel error: engine is null");
            return -500;
        }

        clearReconnectRunnable();

        // Joining (2) is set before the request is posted, so a second call fails the state check.
        mStatus = 2;
        mUserLeaveOnP2P = false;
        mHasFailOver = false;
        mFailOverLeave = false;
        mStatsLogUserCount = 0;

        mCallJoinTimeMs = System.currentTimeMillis();

        // Mix tasks from a previous session are cleared before the new join.
        clearAudioMixingTask();


        joinChannelImpl(token, channelName, uid);

        mUserSelf.userId = uid;
        return 0;
    }

    /**
     * leaveRoom is sent only when joined; in any other state this returns 0 without a leave
     * callback. The leave completes in onLeaveRoom.
     */
    @Override
    public int leaveChannel()
    {
        Trace.i("NERtcImpl", "leaveChannel");
        if (mRtcEngine == null)
        {
            Trace.e("NERtcImpl", "leaveChannel failed rtcEngine is null");
            return -700;
        }

        clearReconnectRunnable();

        int r = 0;
        mCameraParam = null;
        if (mStatus == 3)
        {
            mStatus = 4;
            Trace.i("NERtcImpl", "leaveChannel call mRtcEngine.leaveRoom");
            r = mRtcEngine.leaveRoom(0);
            Trace.i("NERtcImpl", "leaveChannel call mRtcEngine.leaveRoom return: " + r);
        }
        return engineCodeToRtcCode(r);
    }

    /**
     * Needs state joined or rejoining; the flag is cached even when audio is not running, and
     * startLocalAudio or onJoinRoom applies it later.
     */
    @Override
    public int muteLocalAudioStream( boolean mute )
    {
        Trace.i("NERtcImpl", "muteLocalAudioStream: " + mute);
        int r = 0;
        if (!isValidStatus())
        {
            Trace.e("NERtcImpl", "muteLocalAudioStream ERR_INVALID_OPERATION");
            r = -700;
        }
        else
        {
            mUserSelf.isAudioMuted = mute;
            if (mUserSelf.isAudioStarted)
            {
                r = engineCodeToRtcCode(mute ? mRtcEngine.muteAudio() : mRtcEngine.unMuteAudio());
            }
            else
            {
                Trace.w("NERtcImpl", "local audio is not started so cache muteLocalAudioStream");
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mute", mute);
        reportApiEvent("muteLocalAudioStream", r, params);
        return r;
    }

    /**
     * Same caching rule as muteLocalAudioStream, for video.
     */
    @Override
    public int muteLocalVideoStream( boolean mute )
    {
        Trace.i("NERtcImpl", "muteLocalVideoStream: " + mute);
        int r = 0;
        if (!isValidStatus())
        {
            Trace.e("NERtcImpl", "muteLocalVideoStream ERR_INVALID_OPERATION");
            r = -700;
        }
        else
        {
            mUserSelf.isVideoMuted = mute;
            if (mUserSelf.isVideoStarted)
            {
                r = engineCodeToRtcCode(mute ? mRtcEngine.muteVideo() : mRtcEngine.unMuteVideo());
            }
            else
            {
                Trace.w("NERtcImpl", "local video is not started so cache muteLocalVideoStream");
            }
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("mute", mute);
        reportApiEvent("muteLocalVideoStream", r, params);
        return r;
    }

    /**
     * Adjusts the playout stream type and earphone flag when the audio route changes. The wanted
     * stream type comes from the join config's compat parameters, or from the compat table when
     * none arrived.
     */
    @Override
    public void onAudioDeviceChanged( int device, Set<Integer> set )
    {
        Trace.i("NERtcImpl", "onAudioDeviceChanged: " + device);
        if (mRtcEngine != null)
        {
            final int audioStreamType;
            if (mCompatParam == null)
            {
                audioStreamType = Compat.adaptInt(CompatibleKey.KEY_AUDIO_PLAYOUT_STREAM_TYPE, -1);
            }
            else
            {
                audioStreamType = mCompatParam.getAudioCompat().getAudioStreamType();
            }
            final boolean bluetoothChange = Compat.adaptInt(CompatibleKey.KEY_AUDIO_BLUETOOH_CHANGE, 1) == 1 ? true : false;
            switch (device)
            {
                case ILavaRTCAudioDeviceObserver.AudioDevice.SPEAKER_PHONE:
                case ILavaRTCAudioDeviceObserver.AudioDevice.EARPIECE:
                    RTCAudioProcessingParam p = new RTCAudioProcessingParam();
                    // On speaker or earpiece the stream type is reset only when the engine reports
                    // a different current type.
                    if (mRtcEngine.getAudioProcessingParam(p) == 0 && audioStreamType != p.getAudioStreamType())
                    {
                        mRtcEngine.setAudioStreamType(audioStreamType);
                    }
                    mIsWiredHead = false;
                    break;
                case ILavaRTCAudioDeviceObserver.AudioDevice.WIRED_HEADSET:
                case ILavaRTCAudioDeviceObserver.AudioDevice.BLUETOOTH:
                    // Only bluetooth, with the music stream and the bluetooth compat flag on,
                    // forces the voice-call stream. The flag is on unless the compat value
                    // differs from its default of 1.
                    if (device == ILavaRTCAudioDeviceObserver.AudioDevice.BLUETOOTH && audioStreamType == AudioManager.STREAM_MUSIC && bluetoothChange)
                    {
                        mRtcEngine.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                        Trace.i("NERtcImpl", "BLUETOOTH on and audioStreamType is STREAM_MUSIC so change audioStreamType to STREAM_VOICE_CALL");
                    }
                    mIsWiredHead = true;
                    break;
            }
            // Runs for every device value; one not listed above keeps the previous headset flag.
            mRtcEngine.setEarphone(mIsWiredHead);
        }
        NERtcCallbackEx callback = getCallbackEx();
        if (callback != null)
        {
            callback.onAudioDeviceChanged(device);
        }
    }

    /**
     * Replaces the device id with a fixed name by type, 1 for recording and 2 for playout. States
     * 1 and 2 are normal; any other raises an error such as 50203 for playout state 3 or 50103 for
     * recording state 3.
     */
    @Override
    public void onAudioDeviceStateChange( String deviceID, int deviceType, int deviceState )
    {
        switch (deviceType)
        {
            case 1:
                deviceID = "audio_record";
                break;
            case 2:
                deviceID = "audio_playout";
                break;
        }
        Trace.i("NERtcImpl", "onAudioDeviceStateChange deviceID: " + deviceID + " deviceType: " + deviceType + " deviceState: " + deviceState);
        if (deviceState != 1 && deviceState != 2)
        {
            DeviceStateEvent.commit(deviceID, deviceState, true);
            Trace.e("NERtcImpl", "onAudioDeviceStateChange error deviceType: " + deviceType + " deviceState: " + deviceState);
            onError((deviceType == 2 ? 50200 : 50100) + deviceState);
        }
        postOnUI(() -> {
            NERtcCallbackEx callback = getCallbackEx();
            if (callback != null)
            {
                callback.onAudioDeviceStateChange(deviceType, deviceState);
            }
        });
    }

    /**
     * Handles the end or failure of a mix task on the main thread; it first finds whether the id
     * belongs to the audio mixing or to an effect, and unknown ids are ignored.
     */
    @Override
    public void onAudioMixTaskStateChanged( long taskId, int reason )
    {
        Trace.i("NERtcImpl", "onAudioMixTaskStateChanged taskId: " + taskId + " reason: " + reason);
        postOnUI(() -> {

            NERtcCallbackEx callback = getCallbackEx();
            RtcAudioTask task = null;
            if (mAudioMixingTask != null && taskId == mAudioMixingTask.taskId)
            { // 混音
                task = mAudioMixingTask;
            }
            else
            { // 音效
                int size = mAudioEffectTasks.size();

                for (int i = 0; i < size; i++)
                {
                    RtcAudioTask t = mAudioEffectTasks.valueAt(i);
                    if (t.taskId == taskId)
                    {
                        task = t;
                        break;
                    }
                }
            }
            if (task != null)
            {
                if (task == mAudioMixingTask)
                { // 混音
                    if (reason == 0)
                    {
                        // A loopCount of 3 plays three times: the first two ends recreate the task
                        // with 2 and then 1 left, and the third end reports completion. A looped
                        // task (loopCount 0 or less) repeats forever.
                        if (mAudioMixingTask.loopCount <= 1 && !mAudioMixingTask.looped)
                        { // 混音到此结束
                            if (callback != null)
                            {
                                callback.onAudioMixingStateChanged(reason);
                            }
                        }
                        else
                        { // 重新创建混音任务再播放
                            if (mRtcEngine != null)
                            {
                                // The mixing task is replaced rather than rewound, so its task id
                                // changes; the stored volumes on the SDK scale are converted again
                                // for the new task.
                                mRtcEngine.removeMixTask(taskId);
                                long newTaskId = mRtcEngine.createAudioMixTask(mAudioMixingTask.type,
                                        mAudioMixingTask.path,
                                        mAudioMixingTask.sendEnabled,
                                        sdkVolumeToLavaVolume(mAudioMixingTask.sendVolume),
                                        mAudioMixingTask.playbackEnabled,
                                        sdkVolumeToLavaVolume(mAudioMixingTask.playbackVolume));
                                mRtcEngine.addMixTask(newTaskId);
                                mAudioMixingTask.taskId = newTaskId;
                                mAudioMixingTask.loopCount--;
                                Trace.i("NERtcImpl", "onAudioMixTaskStateChanged taskId: " + taskId + " seekMixTask,loopCount: " + mAudioMixingTask.loopCount + " looped: " + mAudioMixingTask.looped);
                            }
                        }
                    }
                    else
                    {
                        Trace.e("NERtcImpl", "onAudioMixTaskStateChanged taskId: " + taskId + " error: " + reason);
                        if (callback != null)
                        {
                            callback.onAudioMixingStateChanged(reason);
                        }
                    }
                }
                else
                { // 音效
                    if (reason == 0)
                    {
                        if ((task.loopCount <= 1) && !task.looped)
                        { // 音效播放到到此结束
                            if (callback != null)
                            {
                                callback.onAudioEffectFinished(task.externalId);
                            }
                        }
                        else
                        { // 重新Seek到0再播放
                            if (mRtcEngine != null)
                            {
                                // Effects restart by seeking their existing task to 0, so the
                                // effect keeps its task id.
                                mRtcEngine.seekMixTask(task.taskId, 0L);
                                task.loopCount--;
                            }
                        }
                    }
                    else
                    {
                        // An effect error is reported as a finished effect.
                        if (callback != null)
                        {
                            callback.onAudioEffectFinished(task.externalId);
                        }
                    }
                }
            }
        });
    }

    /**
     * These stats setters store data only while a bean exists; a bean is created by onSystemStats
     * or onVideoSendBweStats.
     */
    @Override
    public int onAudioRecvStats( RTCEngineAudioRecvStats stats )
    {
        if (mStatisticCur != null)
        {
            mStatisticCur.setAudioRecvStats(stats);
        }
        return 0;
    }

    @Override
    public int onAudioSendBweStats(RTCEngineAudioSendBweStats stats) {
        if (mStatisticCur != null) {
            mStatisticCur.setAudioSendBweStats(stats);
        }
        return 0;
    }

    @Override
    public int onAudioSendStats(RTCEngineAudioSendStats stats) {
        if (mStatisticCur != null) {
            mStatisticCur.setAudioSendStats(stats);
        }
        return 0;
    }

    /**
     * Handles engine connection events on the main thread: 1 restarts all local media and
     * resubscribes remote streams, 0 leaves for a fail-over rejoin, and 2 is a timeout that may
     * trigger that rejoin.
     */
    @Override
    public void onConnectUpdate(int state) {
        Trace.i("NERtcImpl", "onConnectUpdate: " + state);
        postOnUI(() -> {
            if (state == 1) {//kRtcICEConnectionMediaFailOver
                if (mRtcEngine != null) {
                    Trace.w("NERtcImpl", "onConnectUpdate in kRtcICEConnectionMediaFailOver so stop all and start all");
                    // Local media is stopped and then started again in the same order, audio
                    // first, keeping the cached running flags.
                    if (mUserSelf.isAudioStarted) {
                        mRtcEngine.stopAudio();
                    }

                    if (mUserSelf.isVideoStarted) {
                        if (mIsExternalVideoSource) {
                            releaseExternalCapturer();
                        }
                        mRtcEngine.stopVideo();
                    }
                    if (mUserSelf.isAudioStarted) {
                        mRtcEngine.startAudio();
                    }

                    if (mUserSelf.isVideoStarted) {
                        initRender(mUserSelf.userId, mUserSelf.videoRender);
                        mRtcEngine.setLocalVideoRender(mUserSelf.videoRender);
                        if (mIsExternalVideoSource) {
                            createExternalCapturer();
                        }
                        mRtcEngine.startVideo(getVideoProfile(), mFrontCamera);

                        recoverCameraParam();
                    }

                    //恢复mute状态
                    if (mUserSelf.isAudioMuted) {
                        Trace.i("NERtcImpl", "onConnectUpdate sdk muteAudio");
                        mRtcEngine.muteAudio();
                    }

                    if (mUserSelf.isVideoMuted) {
                        Trace.i("NERtcImpl", "onConnectUpdate sdk muteVideo");
                        mRtcEngine.muteVideo();
                    }

                    // Every remote user is resubscribed. Each subscription is
                    // dropped and then re-requested with the same profile and source id.
                    for (int i = 0; i < mUserSparseArray.size(); i++) {
                        RtcUserInfo rtcUserInfo = mUserSparseArray.valueAt(i);
                        if (rtcUserInfo != null) {
                            if (rtcUserInfo.isAudioSubscribed) {
                                mRtcEngine.unsubscribeAudio(rtcUserInfo.userId);
                            }
                            if (rtcUserInfo.isVideoSubscribed) {
                                mRtcEngine.unsubscribeVideo(rtcUserInfo.userId, rtcUserInfo.videoSourceId);
                            }
                            if (rtcUserInfo.isAudioSubscribed) {
                                mRtcEngine.subscribeAudio(rtcUserInfo.userId);
                            }
                            if (rtcUserInfo.isVideoSubscribed) {
                                mRtcEngine.subscribeVideo(rtcUserInfo.userId, rtcUserInfo.videoSubProfile, rtcUserInfo.videoSourceId);
                                initRender(rtcUserInfo.userId, rtcUserInfo.videoRender);
                                mRtcEngine.setRemoteVideoRender(rtcUserInfo.videoRender, rtcUserInfo.userId);
                            }
                        }
                    }
                }
            } else if (state == 0) {//kRtcICEConnectionForceFailOver
                Trace.w("NERtcImpl", "onConnectUpdate in kRtcICEConnectionForceFailOver so leaveRoom for fail over");
                // The flag makes onLeaveRoom call reJoinInternal instead of ending the session.
                mFailOverLeave = true;
                mRtcEngine.leaveRoom(1);
            } else if (state == 2) {//连接超时
                ConnectionType connectionType = NetworkMonitor.getInstance().getCurrentConnectionType();
                // A timeout leads to a rejoin only on WiFi, 4G or 3G, only when joined, and only
                // while the reconnect budget stays at 0 or above after the decrement.
                if (connectionType == ConnectionType.CONNECTION_WIFI || connectionType == ConnectionType.CONNECTION_4G
                        || connectionType == ConnectionType.CONNECTION_3G) {
                    if (mStatus == 3 && mReJoinCount.decrementAndGet() >= 0) {
                        Trace.w("NERtcImpl", "onConnectUpdate in kRtcICEConnectionTimeout so clear relay and leaveRoom for fail over");
                        mFailOverLeave = true;
                        if (mUserSelf.isAudioStarted) {
                            mRtcEngine.stopAudio();
                        }
                        if (mUserSelf.isVideoStarted) {
                            if (mIsExternalVideoSource) {
                                releaseExternalCapturer();
                            }
                            mRtcEngine.stopVideo();
                        }
                        // An empty ICE parameter clears the relay servers before the room is left
                        // for the rejoin.
                        mRtcEngine.updateRelayServerURL(new RTCIceServerParam());
                        mRtcEngine.leaveRoom(1);
                    } else {
                        Trace.w("NERtcImpl", "onConnectUpdate in kRtcICEConnectionTimeout but stats not joined or mReJoinCount = "
                                + mReJoinCount.get() + " so ignore");
                    }
                } else {
                    Trace.w("NERtcImpl", "onConnectUpdate in kRtcICEConnectionTimeout but networkType is: "
                            + NetworkChangeEvent.getNetwork(connectionType) + " so ignore");
                }
            }
        });
    }

    /**
     * Called directly on the thread delivering network changes, not through mUIHandler. On WiFi,
     * 4G or 3G while joined it asks the engine to reconnect within the rejoin budget, and it also
     * records the change as report events.
     */
    @Override
    public void onConnectionTypeChanged(ConnectionType connectionType) {
        int connectionTypeValue = connectionType.ordinal();
        Trace.i("NERtcImpl", "onConnectionTypeChanged connectionType: " + connectionTypeValue + "  "
                + ConnectionTypeNames.connectionTypeName(connectionTypeValue));

        if (connectionType == ConnectionType.CONNECTION_WIFI || connectionType == ConnectionType.CONNECTION_4G
                || connectionType == ConnectionType.CONNECTION_3G) {
            if (mStatus == 3 && mReJoinCount.decrementAndGet() >= 0) {
                if (mRtcEngine != null) {
                    Trace.w("NERtcImpl", "onConnectionTypeChanged to: " + ConnectionTypeNames.connectionTypeName(connectionTypeValue)
                            + " so call engine reconnect");
                    int ret = mRtcEngine.reconnect();
                    if (ret == 0) {
                        // A successful engine reconnect refills the budget to 3.
                        mReJoinCount.getAndSet(3);
                        Trace.i("NERtcImpl", "reconnect success");
                    } else {
                        Trace.e("NERtcImpl", "reconnect failed: " + ret);
                    }
                }
            } else {
                Trace.w("NERtcImpl", "onConnectionTypeChanged to: " + ConnectionTypeNames.connectionTypeName(connectionTypeValue)
                        + " but stats not joined or mReJoinCount = "
                        + mReJoinCount.get() + " so ignore");
            }
        }

        // A NONE network only stores its time; the next real type reports that NONE event first
        // and then itself, so both events carry their own timestamps.
        if (connectionType == ConnectionType.CONNECTION_NONE) {
            mPreConnectionTimeMs = PluginManager.getEventTimestamp();
        } else {
            if (mPreConnectionTimeMs != 0) {   //起始断网事件补上
                NetworkChangeEvent.commit(ConnectionType.CONNECTION_NONE, mPreConnectionTimeMs);
                mPreConnectionTimeMs = 0;
            }
            NetworkChangeEvent.commit(connectionType, PluginManager.getEventTimestamp());
        }

        NERtcCallbackEx callbackEx = getCallbackEx();
        if (callbackEx != null) {
            callbackEx.onConnectionTypeChanged(connectionTypeValue);
        }
    }

    /**
     * On the main thread, stops local video and then decides between a P2P channel close, a
     * scheduled reconnect for -204 or -205, ignoring reason 0, or ending the session for any other
     * reason.
     */
    @Override
    public void onDisconnect(int reason) {
        Trace.i("NERtcImpl", "onDisconnect reason: " + reason + " remoteUserLeaveOnP2P: " + mUserLeaveOnP2P);
        postOnUI(() -> {

            if (mUserSelf.isVideoStarted) {
                if (mIsExternalVideoSource) {
                    releaseExternalCapturer();
                }
                mRtcEngine.stopVideo();
            }

            // In P2P mode, after the remote user left, any non-zero reason ends the session with
            // code 30207.
            if (mUserLeaveOnP2P && reason != 0) {//leave channel on P2P
                Trace.i("NERtcImpl", "received onDisconnect reason: " + reason + " but first received onUserLeave so call onLeaveChannel LOCAL_ERROR_CHANNEL_CLOSED");
                dealLeaveRoom(30207, true);
            } else {
                if (reason == -204 || reason == -205) {//reconnect
                    // With the budget used up, the disconnect is reported with the mapped code,
                    // for example -204 becomes 30204.
                    if (mReJoinCount.get() <= 0) {
                        Trace.i("NERtcImpl", "reconnect count == 0, so call disconnect");
                        if (mCallback != null) {
                            mCallback.onDisconnect(engineCodeToRtcCode(reason));
                        }
                        PluginManager.leaveRoomDone();
                    } else {
                        if (mStatus == 3) {
                            Trace.w("NERtcImpl", "onDisconnect start to reConnect after 1ms");
                            mReconnectRunnable = new ReconnectRunnable();
                            postOnUI(mReconnectRunnable, 1000);
                        } else {
                            Trace.w("NERtcImpl", "onDisconnect but status not joined so ignore");
                        }
                    }
                } else if (reason == 0) {//本地正常退出，不处理
                    Trace.i("NERtcImpl", "onDisconnect reason: " + reason + " so ignore");
                } else { //其它错误，callback onDisconnect
                    Trace.i("NERtcImpl", "onDisconnect reason: " + reason + " so call mCallback.onDisconnect");
                    // The session is closed without onLeaveChannel, and onDisconnect is reported
                    // instead.
                    dealLeaveRoom(engineCodeToRtcCode(reason), false);
                    if (mCallback != null) {
                        mCallback.onDisconnect(engineCodeToRtcCode(reason));
                    }
                    PluginManager.leaveRoomDone();
                }
            }
        });
    }

    @Override
    public void onFirstAudioDataReceived(long userID) {
        Trace.i("NERtcImpl", "onFirstAudioDataReceived userID: " + userID);
        // Type 0 marks audio and 1 marks video in the first-packet events.
        FirstPacketRecvEvent.commit(0, userID);
        postOnUI(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onFirstAudioDataReceived(userID);
            }
        });
    }

    @Override
    public void onFirstAudioDataSent(long timeMs) {
        Trace.i("NERtcImpl", "onFirstAudioDataSent timeMs: " + timeMs);
        FirstPacketSentEvent.commit(0, timeMs);
    }

    @Override
    public void onFirstAudioFrameDecoded(long userID, long timeMs) {
        Trace.i("NERtcImpl", "onFirstAudioFrameDecoded userID: " + userID + " timeMs: " + timeMs);
        FirstPacketDecodeEvent.commit(0, timeMs, userID);
        postOnUI(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onFirstAudioFrameDecoded(userID);
            }
        });
    }

    @Override
    public void onFirstVideoDataReceived(long userID, String token) {
        Trace.i("NERtcImpl", "onFirstVideoDataReceived userID: " + userID);
        FirstPacketRecvEvent.commit(1, userID);
        postOnUI(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onFirstVideoDataReceived(userID);
            }
        });
    }

    @Override
    public void onFirstVideoDataSent(long timeMs) {
        Trace.i("NERtcImpl", "onFirstVideoDataSent timeMs: " + timeMs);
        FirstPacketSentEvent.commit(1, timeMs);
    }

    @Override
    public void onFirstVideoFrameDecoded(long userID, String token, long length, int width, int height) {
        Trace.i("NERtcImpl", "onFirstVideoFrameDecoded userID: " + userID + " width: " + width + " height: " + height + " timeMs: " + length);
        FirstPacketDecodeEvent.commit(1, length, userID);
        postOnUI(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onFirstVideoFrameDecoded(userID, width, height);
            }
        });
    }

    /**
     * Completes a join or a rejoin on the main thread: it reports the login, then on success sets
     * joined, refills the reconnect budget, starts media and notifies the app; on failure it
     * reports or schedules another rejoin.
     */
    @Override
    public void onJoinRoom(long userID, int code) {
        int result = engineCodeToRtcCode(code);
        Trace.i("NERtcImpl", "onJoinRoom userID: " + userID + " result: " + result);
        postOnUI(() -> {
            // Clearing here makes onSyncFinished compare only against users announced after this
            // join.
            mUserServerTmp.clear();

            mFailOverLeave = false;
            long useTime = 0;
            // Rejoins (state 5) are reported as relogin events, and first joins as login events
            // with their duration.
            if (mStatus == 5) {
                ReLoginEvent.commit(mMediaServer, mMultiMode, mServerRecordAudio, mServerRecordVideo,
                        mServerRecordSpeaker, mServerRecordMode, result);
            } else {
                if (code == 0) {
                    useTime = System.currentTimeMillis() - mCallJoinTimeMs;
                }
                LoginEvent.commit(mMediaServer, mMultiMode, mServerRecordAudio, mServerRecordVideo,
                        mServerRecordSpeaker, mServerRecordMode, result, useTime, mSignalTimeElapsed,
                        NetworkMonitor.getInstance().getCurrentConnectionType());
            }
            if (result == 0) {
                clearReconnectRunnable();
                int preStatus = mStatus;
                mStatus = 3;
                mReJoinCount.getAndSet(3);

                // Reads as (auto start and no fail-over) or already running, so after a fail-over
                // only media that was running is restarted.
                if (mAutoStartVideo && !mHasFailOver || mUserSelf.isVideoStarted) {
                    Trace.i("NERtcImpl", "onJoinRoom sdk startVideo profile: " + getVideoProfile() + " frontCamera: " + mFrontCamera);
                    mUserSelf.isVideoStarted = true;

                    // A running preview is stopped before video starts; for external sources the
                    // capturer is created below instead.
                    if (mUserSelf.isVideoPreview) { //如果已经是开启预览的状态，则停止，
                        // 后面先判断是否是外部输入，如果是使用外部渲染，video skd 内部不创建VideoCapture
                        mRtcEngine.stopPreview();
                        mUserSelf.isVideoPreview = false;
                    }
                    initRender(mUserSelf.userId, mUserSelf.videoRender);
                    mRtcEngine.setLocalVideoRender(mUserSelf.videoRender);
                    if (mIsExternalVideoSource) {
                        createExternalCapturer();
                    }
                    mRtcEngine.startVideo(getVideoProfile(), mFrontCamera);

                    FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO, true, String.valueOf(getVideoProfile()));

                    recoverCameraParam();

                }

                if (mAutoStartAudio && !mHasFailOver || mUserSelf.isAudioStarted) {
                    Trace.i("NERtcImpl", "onJoinRoom sdk startAudio");
                    mUserSelf.isAudioStarted = true;
                    mRtcEngine.startAudio();
                    FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO, true, null);
                }

                if (mUserSelf.isAudioMuted) {
                    Trace.i("NERtcImpl", "onJoinRoom sdk muteAudio");
                    mRtcEngine.muteAudio();
                }

                if (mUserSelf.isVideoMuted) {
                    Trace.i("NERtcImpl", "onJoinRoom sdk muteVideo");
                    mRtcEngine.muteVideo();
                }

                // A rejoin reports onReJoinChannel to extended callbacks, while a first join
                // resets the stats tick counter and reports onJoinChannel with the join time.
                if (preStatus == 5) {
                    NERtcCallbackEx callbackEx = getCallbackEx();
                    if (callbackEx != null) {
                        callbackEx.onReJoinChannel(result, mChannelId);
                    }
                } else {
                    mStatisticIndex = 0;
                    if (mCallback != null) {
                        mCallback.onJoinChannel(result, mChannelId, useTime);
                    }
                }
            } else {
                if (mStatus == 5) {
                    // Engine code -103 on a rejoin is reported through onJoinChannel rather than
                    // as a disconnect.
                    if (code == -103) {
                        Trace.w("NERtcImpl", "reconnect joinRoom failed return: " + code + ", so call onDisconnect");
                        if (mCallback != null) {
                            mCallback.onJoinChannel(result, mChannelId, 0);
                        }
                    } else if (mReJoinCount.get() <= 0) {
                        Trace.w("NERtcImpl", "reconnect joinRoom failed and reconnect count == 0, so call onDisconnect");
                        if (mCallback != null) {
                            mCallback.onDisconnect(result);
                        }
                    } else {
                        if (mReconnectRunnable == null) {
                            mReconnectRunnable = new ReconnectRunnable();
                        }
                        useTime = System.currentTimeMillis() - mReconnectStartTime;
                        Trace.i("NERtcImpl", "reconnect joinRoom failed use time: " + useTime);
                        // Attempts are spaced 5 s apart from the first: with 2 tries left, all =
                        // 5000 ms, and if this attempt took 1200 ms the next runs after 3800 ms; a
                        // negative remainder posts it at once.
                        int all = (3 - mReJoinCount.get()) * 5000; // all = (3 - times) * 5S;
                        long delayMillis = all - useTime;
                        if ((int) delayMillis > 0) {
                            Trace.i("NERtcImpl", "post next ReconnectRunnable after: " + delayMillis);
                            postOnUI(mReconnectRunnable, (int) delayMillis);
                        } else {
                            Trace.i("NERtcImpl", "post next ReconnectRunnable immediately");
                            postOnUI(mReconnectRunnable);
                        }
                    }
                } else {
                    if (mCallback != null) {
                        mCallback.onJoinChannel(result, mChannelId, 0);
                    }
                }
                // Every failed join returns to state none; a scheduled ReconnectRunnable sets
                // state 5 again when it runs.
                mStatus = 1;
            }
        });
    }

    /**
     * A leave marked as fail-over turns into an immediate rejoin; any other leave ends the session
     * and tells the report plugin.
     */
    @Override
    public void onLeaveRoom(int code) {
        int result = engineCodeToRtcCode(code);
        Trace.i("NERtcImpl", "onLeaveRoom: " + result);
        postOnUI(() -> {
            if (mFailOverLeave) {
                Trace.w("NERtcImpl", "onLeaveRoom in fail over flag so reConnect immediately");
                mFailOverLeave = false;
                reJoinInternal();
            } else {
                dealLeaveRoom(result, true);
                PluginManager.leaveRoomDone();
            }
        });
    }

    @Override
    public void onLiveStreamState(String taskId, String url, int state) {
        mUIHandler.post(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onLiveStreamState(taskId, url, state);
            }
        });

    }

    /**
     * Copies the engine's level entries into SDK volume objects before posting, so the engine's
     * array is not read later; nothing is posted when len is 0 or the indication is off.
     */
    @Override
    public int onPlayoutAudioLevelStats(final RTCAudioLevelInfo[] levels, int len, int totalLevel) {
        if (mIsAudioLevelCallback && getCallbackEx() != null) {
            NERtcAudioVolumeInfo[] volumes = new NERtcAudioVolumeInfo[len];
            if (len > 0) {
                int index = 0;
                for (RTCAudioLevelInfo level : levels) {
                    NERtcAudioVolumeInfo volume = new NERtcAudioVolumeInfo();
                    volume.uid = level.getUserId();
                    volume.volume = level.getLevel();
                    volumes[index] = volume;
                    index++;
                }
                postOnUI(() -> {
                    NERtcCallbackEx callbackEx = getCallbackEx();
                    if (callbackEx != null) {
                        callbackEx.onRemoteAudioVolumeIndication(volumes, totalLevel);
                    }
                });
            }
        }
        return 0;
    }

    @Override
    public int onRecordingAudioLevelStats(int level) {
        if (mIsAudioLevelCallback && getCallbackEx() != null) {
            postOnUI(() -> {
                NERtcCallbackEx callbackEx = getCallbackEx();
                if (callbackEx != null) {
                    // A muted microphone reports level 0.
                    callbackEx.onLocalAudioVolumeIndication(mUserSelf.isAudioMuted ? 0 : level);
                }
            });
        }
        return 0;
    }


    /**
     * Converts the value by type, 0 to Integer and 1 to a boolean true only for "1" ignoring case,
     * otherwise kept as a string, and reports the local uid as -1.
     */
    @Override
    public int onStatsChanged(long userId, String key, String value, int type) {
        Object valueObject;
        if (type == 0) {
            valueObject = Integer.valueOf(value);
        } else if (type == 1) {
            valueObject = "1".equalsIgnoreCase(value);
        } else {
            valueObject = value;
        }
        if (userId == GlobalRef.localUid) {
            userId = -1;
        }
        StatsChangeEvent event = new StatsChangeEvent(key, valueObject, userId);
        PluginManager.reportEvent(event);
        return 0;
    }

    /**
     * Stage 0 means the server's user list is complete: cached users it did not announce are
     * removed through userLeave with reason 0.
     */
    @Override
    public void onSyncFinished(int stage) {
        Trace.i("NERtcImpl", "onSyncFinished type: " + stage);
        postOnUI(() -> {
            switch (stage) {
                case 0: {
                    try {
                        // Leavers are collected first because userLeave removes entries from the
                        // array being walked.
                        LongSparseArray<RtcUserInfo> userInfoLongSparseArray = new LongSparseArray<>();
                        for (int i = 0; i < mUserSparseArray.size(); i++) {
                            RtcUserInfo u = mUserSparseArray.valueAt(i);
                            if (mUserServerTmp.get(u.userId) == null) {
                                userInfoLongSparseArray.put(u.userId, u);
                            }
                        }
                        for (int i = 0; i < userInfoLongSparseArray.size(); i++) {
                            RtcUserInfo u = userInfoLongSparseArray.valueAt(i);
                            Trace.i("NERtcImpl", "onSyncFinished user: " + u.userId + " not in server so remove cache and call onUserLeave");
                            userLeave(u.userId, 0);
                        }
                        mUserServerTmp.clear();
                    } catch (Exception e) {
                        Trace.w("NERtcImpl", "onSyncFinished error: " + e.getMessage());
                    }
                    break;
                }

                default:
                    break;
            }
        });
    }

    /**
     * On the main thread, 150 ms later: closes the current bean, adjusts the log frequency, pushes
     * stats to the observer and starts a new bean. With the 2000 ms interval, committing every 30
     * ticks flushes about every 60 s.
     */
    @Override
    public int onSystemStats(RTCEngineSystemStats systemStats) {
        postOnUI(() -> {
            if (mStatisticCur != null) {
                mStatisticCur.setSystemStats(systemStats);
                mStatisticManager.addStatisticBean(mStatisticCur);
            }
            setStatsLogFrequency();
            statsToObserver();
            mStatisticCur = new StatisticBean();
            if (++mStatisticIndex >= 30) {
                mStatisticManager.commit();
                mStatisticIndex = 0;
            }
        }, 150);
        return 0;
    }

    @Override
    public void onTakeSnapShot(long uid, Bitmap bmp) {
        Trace.i("NERtcImpl", "onTakeSnapShot uid: " + uid + " bitmap: " + bmp);
    }

    /**
     * Only position updates of the current audio mixing reach the app.
     */
    @Override
    public void onTimestampUpdate(long taskId, long currentTimestamp) {
        postOnUI(() -> {
            if (mAudioMixingTask != null && mAudioMixingTask.taskId == taskId) {
                NERtcCallbackEx callback = getCallbackEx();
                if (callback != null) {
                    callback.onAudioMixingTimestampUpdate(currentTimestamp);
                }
            }
        });
    }

    @Override
    public void onUserAudioMute(long userId) {
        Trace.i("NERtcImpl", "onUserAudioMute: " + userId);
        postOnUI(() -> {
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isAudioMuted = true;
            }
            NERtcCallbackEx callback = getCallbackEx();
            if (callback != null) {
                callback.onUserAudioMute(userId, true);
            }
        });
    }

    /**
     * Subscribes when auto-subscribe is on or the user was already subscribed, and calls
     * onUserAudioStart only when the user is new or its audio was not yet marked running.
     */
    @Override
    public void onUserAudioStart(long userId) {
        Trace.i("NERtcImpl", "onUserAudioStart: " + userId);
        postOnUI(() -> {
            boolean isAddNewUser = mUserSparseArray.get(userId) == null || (!mUserSparseArray.get(userId).isAudioStarted);
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isAudioStarted = true;
            }
            boolean isSubscribed = mUserSparseArray.get(userId) != null && mUserSparseArray.get(userId).isAudioSubscribed;
            // A user not yet in the cache is still subscribed when auto-subscribe is on, but has
            // no flag to record it.
            if (mRtcEngine != null && (mAutoSubscribeAudio || isSubscribed)) {
                if (mUserSparseArray.get(userId) != null) {
                    mUserSparseArray.get(userId).isAudioSubscribed = true;
                }
                Trace.i("NERtcImpl", "onUserAudioStart: " + userId + " sdk subscribeAudio");
                mRtcEngine.subscribeAudio(userId);
                FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO_SUB, true, null, Long.valueOf(userId));
            }
            if (isAddNewUser) {
                if (mCallback != null) {
                    mCallback.onUserAudioStart(userId);
                }
            } else {
                Trace.i("NERtcImpl", "onUserAudioStart: " + userId + " has already in cache so do not callback");
            }
        });
    }

    @Override
    public void onUserAudioStop(long userId) {
        Trace.i("NERtcImpl", "onUserAudioStop: " + userId);
        postOnUI(() -> {
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isAudioStarted = false;
            }
            if (mCallback != null) {
                mCallback.onUserAudioStop(userId);
            }
        });
    }

    @Override
    public void onUserAudioUnMute(long userId) {
        Trace.i("NERtcImpl", "onUserAudioUnMute: " + userId);
        postOnUI(() -> {
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isAudioMuted = false;
            }
            NERtcCallbackEx callback = getCallbackEx();
            if (callback != null) {
                callback.onUserAudioMute(userId, false);
            }
        });
    }

    /**
     * Adds the uid to the server list used by onSyncFinished and creates a cache entry;
     * onUserJoined fires only for a uid not cached before, and any join clears the P2P leave flag.
     */
    @Override
    public void onUserJoin(long userId, String userIdentifier) {
        Trace.i("NERtcImpl", "onUserJoin userID: " + userId);
        postOnUI(() -> {
            mUserServerTmp.put(userId, userId);
            boolean isAddNewUser = mUserSparseArray.get(userId) == null;
            mUserLeaveOnP2P = false;
            if (mUserSparseArray.get(userId) == null) {
                RtcUserInfo userInfo = new RtcUserInfo();
                userInfo.userId = userId;
                mUserSparseArray.put(userId, userInfo);
            }
            if (isAddNewUser) {
                if (mCallback != null) {
                    mCallback.onUserJoined(userId);
                }
            } else {
                Trace.i("NERtcImpl", "onUserJoin userID: " + userId + " has already in cache so do not callback");
            }
        });
    }

    /**
     * Reasons 1 and 2 keep the user cached and fire no callback; every other reason removes the
     * user through userLeave. The P2P flag is set for any reason.
     */
    @Override
    public void onUserLeave(long userId, int reason) {
        Trace.i("NERtcImpl", "onUserLeave userID: " + userId + " reason: " + reason);
        postOnUI(() -> {
            mUserLeaveOnP2P = !mMultiMode;
            switch (reason) {
                default: {
                    Trace.i("NERtcImpl", "onUserLeave userID: " + userId + " clearUser and release render");
                    userLeave(userId, reason);
                    break;
                }
                case 1:
                case 2: {
                    Trace.i("NERtcImpl", "onUserLeave userID: " + userId + " reason: " + reason + " so ignore");
                    break;
                }
            }
        });
    }

    @Override
    public int onUserNetworkStats(RTCNetworkStatus[] rtcNetworkStatus, int length) {
        if (rtcNetworkStatus != null) {
            // Copies the engine's objects before posting, so the main thread never reads the
            // engine's array.
            final RTCNetworkStatus[] status = new RTCNetworkStatus[rtcNetworkStatus.length];
            for (int i = 0; i < rtcNetworkStatus.length; i++) {
                RTCNetworkStatus networkStatus = new RTCNetworkStatus();
                networkStatus.setUserId(rtcNetworkStatus[i].getUserId());
                networkStatus.setUpStatus(rtcNetworkStatus[i].getUpStatus());
                networkStatus.setDownStatus(rtcNetworkStatus[i].getDownStatus());
                status[i] = networkStatus;
            }
            postOnUI(() -> {
                for (RTCNetworkStatus entity : status) {
                    if (entity.getUserId() == mUserSelf.userId) {
                        mUserSelf.upStatus = entity.getUpStatus();
                        mUserSelf.downStatus = entity.getDownStatus();
                    } else {
                        RtcUserInfo userInfo = mUserSparseArray.get(entity.getUserId());
                        if (userInfo != null) {
                            userInfo.upStatus = entity.getUpStatus();
                            userInfo.downStatus = entity.getDownStatus();
                        }
                    }
                }
            });
        }
        return 0;
    }

    @Override
    public void onUserVideoMute(long userId, String userIdentifier) {
        Trace.i("NERtcImpl", "onUserVideoMute: " + userId);
        postOnUI(() -> {
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isVideoMuted = true;
            }
            NERtcCallbackEx callback = getCallbackEx();
            if (callback != null) {
                callback.onUserVideoMute(userId, true);
            }
        });
    }

    /**
     * Reports the new maximum profile only when it changed or the user is not cached.
     */
    @Override
    public void onUserVideoProfileUpdate(long userId, String userIdentifier, int profile) {
        Trace.i("NERtcImpl", "onUserVideoProfileUpdate userID: " + userId + " maxProfile: " + profile);
        postOnUI(() -> {
            boolean profileChange = mUserSparseArray.get(userId) == null || mUserSparseArray.get(userId).maxProfile != profile;
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).maxProfile = profile;
            }
            if (profileChange) {
                NERtcCallbackEx callback = getCallbackEx();
                if (callback != null) {
                    callback.onUserVideoProfileUpdate(userId, profile);
                }
            } else {
                Trace.i("NERtcImpl", "onUserVideoProfileUpdate: " + userId + " has already in cache so do not callback");
            }
        });
    }

    /**
     * Records the stream's profile and source id; video is subscribed only when the app already
     * asked for it, since remote video has no auto-subscribe.
     */
    @Override
    public void onUserVideoStart(long userId, String userIdentifier, int profile) {
        Trace.i("NERtcImpl", "onUserVideoStart userID: " + userId + " maxProfile: " + profile + " sourceID: " + userIdentifier);
        postOnUI(() -> {
            try {
                boolean isAddNewUser = mUserSparseArray.get(userId) == null || (!mUserSparseArray.get(userId).isVideoStarted);
                if (mUserSparseArray.get(userId) != null) {
                    mUserSparseArray.get(userId).isVideoStarted = true;
                    mUserSparseArray.get(userId).videoPubProfile = profile;
                    mUserSparseArray.get(userId).videoSourceId = userIdentifier;
                }
                boolean isSubscribed = mUserSparseArray.get(userId) != null && mUserSparseArray.get(userId).isVideoSubscribed;
                if (mRtcEngine != null && isSubscribed) {
                    mUserSparseArray.get(userId).isVideoSubscribed = true;
                    Trace.i("NERtcImpl", "onUserVideoStart: " + userId + " sdk subscribeVideo profile: " + mUserSparseArray.get(userId).videoSubProfile + " sourceID: " + mUserSparseArray.get(userId).videoSourceId);
                    mRtcEngine.subscribeVideo(userId, mUserSparseArray.get(userId).videoSubProfile, mUserSparseArray.get(userId).videoSourceId);
                    //视频订阅以后设置远端渲染View
                    initRender(userId, mUserSparseArray.get(userId).videoRender);
                    mRtcEngine.setRemoteVideoRender(mUserSparseArray.get(userId).videoRender, userId);
                    FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO_SUB, true, String.valueOf(mUserSparseArray.get(userId).videoSubProfile), Long.valueOf(userId));
                }
                if (isAddNewUser) {
                    if (mCallback != null) {
                        mCallback.onUserVideoStart(userId, profile);
                    }
                } else {
                    Trace.i("NERtcImpl", "onUserVideoStart: " + userId + " has already in cache so do not callback");
                }
            } catch (Exception e) {
                Trace.e("NERtcImpl", "onUserVideoStart failed: " + e.getMessage());
            }
        });
    }

    @Override
    public void onUserVideoStop(long userId, String userIdentifier) {
        Trace.i("NERtcImpl", "onUserVideoStop userID: " + userId);
        postOnUI(() -> {
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isVideoStarted = false;
            }
            if (mCallback != null) {
                mCallback.onUserVideoStop(userId);
            }
        });
    }

    @Override
    public void onUserVideoUnMute(long userId, String userIdentifier) {
        Trace.i("NERtcImpl", "onUserVideoUnMute: " + userId);
        postOnUI(() -> {
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isVideoMuted = false;
            }
            NERtcCallbackEx callback = getCallbackEx();
            if (callback != null) {
                callback.onUserVideoMute(userId, false);
            }
        });
    }

    @Override
    public void onVideoDeviceStageChange(String deviceID, int deviceType, int deviceStage) {
        Trace.i("NERtcImpl", "onVideoDeviceStageChange deviceID: " + deviceID + " deviceType: " + deviceType + " deviceState: " + deviceStage);
        // States 1 and 2 are normal; any other state raises error 50300 + state, for example 50303
        // for state 3.
        if (deviceStage != 1 && deviceStage != 2) {
            DeviceStateEvent.commit(deviceID, deviceStage, false);
            Trace.e("NERtcImpl", "onVideoDeviceStageChange error: " + deviceStage);
            onError(50300 + deviceStage);
        }
        postOnUI(() -> {
            NERtcCallbackEx callback = getCallbackEx();
            if (callback != null) {
                callback.onVideoDeviceStageChange(deviceStage);
            }
        });
    }

    @Override
    public int onVideoRecvBweStats(RTCEngineVideoRecvBweStats rtcVideoRecvBweStats) {
        if (mStatisticCur != null) {
            mStatisticCur.setVideoRecvBweStats(rtcVideoRecvBweStats);
        }
        return 0;
    }

    /**
     * Adds the render fps counted by the user's view before storing the engine's receive stats.
     */
    @Override
    public int onVideoRecvStats(RTCEngineVideoRecvStats rtcVideoRecvStats) {
        if (mStatisticCur != null) {
            RtcUserInfo userInfo = mUserSparseArray.get(rtcVideoRecvStats.getUserID());
            if (userInfo != null) {
                mStatisticCur.setVideoRecvExtraStats(rtcVideoRecvStats.getUserID(), userInfo.renderFps);
            }
            mStatisticCur.setVideoRecvStats(rtcVideoRecvStats);
        }
        return 0;
    }

    /**
     * Unlike the other stats setters this one creates the bean when none exists.
     */
    @Override
    public int onVideoSendBweStats(RTCEngineVideoSendBweStats rtcVideoSendBweStats) {
        if (mStatisticCur == null) {
            mStatisticCur = new StatisticBean();
        }
        mStatisticCur.setVideoSendBweStats(rtcVideoSendBweStats);
        return 0;
    }

    @Override
    public int onVideoSendStats(RTCEngineVideoSendStats rtcVideoSendStats) {
        if (mStatisticCur != null) {
            mStatisticCur.setVideoSendStats(rtcVideoSendStats);
        }
        return 0;
    }

    /**
     * Each effect is paused through pauseEffect with its app-facing id.
     */
    @Override
    public int pauseAllEffects() {
        Trace.i("NERtcImpl", "pauseAllEffects");
        int size = mAudioEffectTasks.size();
        for (int i = 0; i < size; i++) {
            pauseEffect(mAudioEffectTasks.valueAt(i).externalId);
        }
        return 0;
    }

    @Override
    public int pauseAudioMixing() {
        Trace.i("NERtcImpl", "pauseAudioMixing");
        int result = 0;
        if (mAudioMixingTask == null || mRtcEngine == null) {
            Trace.e("NERtcImpl", "pauseAudioMixing failed AudioMixing not started");
            result = -500;
        } else {
            mRtcEngine.pauseMixTask(mAudioMixingTask.taskId);
            mAudioMixingTask.paused = true;
        }
        reportApiEvent("pauseAudioMixing", result, null);
        return result;
    }

    @Override
    public int pauseEffect(int effectId) {
        Trace.i("NERtcImpl", "pauseEffect: " + effectId);
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "pauseEffect failed sdk uninitialized !");
            return -501;
        }
        RtcAudioTask audioTask = mAudioEffectTasks.get(effectId);
        if (audioTask == null) {
            Trace.e("NERtcImpl", "pauseEffect failed, effectId does not exist");
            return -400;
        } else {
            mRtcEngine.pauseMixTask(audioTask.taskId);
            audioTask.paused = true;
        }
        return 0;
    }

    /**
     * Creates and starts a mix task for a new effect id; for an id that exists the task is resumed
     * and the option is ignored. A loopCount of 0 or less marks the effect as looping.
     */
    @Override
    public int playEffect(int effectId, NERtcCreateAudioEffectOption option) {
        Trace.i("NERtcImpl", "playEffect: " + effectId + " option: " + option);
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "playEffect failed sdk uninitialized !");
            return -501;
        }
        RtcAudioTask audioTask = mAudioEffectTasks.get(effectId);
        if (audioTask == null) {
            audioTask = new RtcAudioTask();
            audioTask.type = 0;
            audioTask.path = option.path;
            audioTask.loopCount = option.loopCount;
            audioTask.looped = option.loopCount <= 0;
            audioTask.playbackEnabled = option.playbackEnabled;
            audioTask.playbackVolume = option.playbackVolume;
            audioTask.sendEnabled = option.sendEnabled;
            audioTask.sendVolume = option.sendVolume;
            long taskId = mRtcEngine.createAudioMixTask(0, audioTask.path, audioTask.sendEnabled,
                    sdkVolumeToLavaVolume(audioTask.sendVolume), audioTask.playbackEnabled, sdkVolumeToLavaVolume(audioTask.playbackVolume));
            if (taskId < 0) {
                Trace.e("NERtcImpl", "playEffect failed: " + taskId);
                return (int) taskId;
            } else {
                audioTask.taskId = taskId;
                audioTask.externalId = effectId;
                mRtcEngine.addMixTask(taskId);
                Trace.i("NERtcImpl", "playEffect " + effectId + " success");
                mAudioEffectTasks.put(effectId, audioTask);
            }
        } else {
            mRtcEngine.resumeMixTask(audioTask.taskId);
        }
        return 0;
    }

    /**
     * Runnables are dropped while no GL handler exists.
     */
    @Override
    public void postOnGLThread(Runnable runnable) {
        if (mEglHandler != null) {
            mEglHandler.post(runnable);
        }
    }
    
    /**
     * Accepts a frame only with an engine, an external capturer and running video or preview, and
     * never during a rejoin (state 5); the return value tells whether the capturer took the frame.
     */
    @Override
    public boolean pushExternalVideoFrame(NERtcVideoFrame frame) {
        synchronized (mExternalLock) {
            if (mRtcEngine == null || mExternalCapturer == null || frame == null) {
                return false;
            }
            if (!mUserSelf.isVideoStarted && !mUserSelf.isVideoPreview) {
                return false;
            }
            if (mStatus == 5) {
                return false;
            }
            // raw pixel formats are converted to I420, texture formats are read back through the YUV converter
            switch (frame.format.ordinal()) {
                case 1:
                case 2: {
                    // An I420 frame needs width * height * 3 / 2 bytes, for example 640x480 needs
                    // 460800; the buffer is reallocated only when that size changes.
                    if (mExternalI420Buffer == null
                        || mExternalI420Buffer.length != frame.width * frame.height * 3 / 2) {
                        mExternalI420Buffer = new byte[frame.width * frame.height * 3 / 2];
                    }
                    LavaYuvHelper.nativeToI420(frame.data, frame.format.ordinal(), frame.width, frame.height, mExternalI420Buffer);
                    frame.data = mExternalI420Buffer;
                    break;
                }
                case 3:
                case 4: {
                    if (mEglHandler == null) {
                        mEglHandler = new Handler();
                        yuvConverter = new YuvConverter();
                    }
                    VideoFrame.Buffer buffer = new TextureBufferImpl(
                        frame.width, frame.height,
                        frame.format == NERtcVideoFrame.Format.TEXTURE_RGB? VideoFrame.TextureBuffer.Type.RGB: VideoFrame.TextureBuffer.Type.OES,
                        frame.textureId, RendererCommon.convertMatrixToAndroidGraphicsMatrix(frame.transformMatrix),
                        mEglHandler, yuvConverter, null);
                    VideoFrame.I420Buffer i420Buffer = buffer.toI420();
                    if (byteBuffer == null
                        || byteBuffer.limit() != buffer.getWidth() * buffer.getHeight() * 3 / 2) {
                        byteBuffer = ByteBuffer.allocateDirect(buffer.getWidth() * buffer.getHeight() * 3 / 2);
                    }
                    // The copy writes from position 0 of the reused buffer.
                    byteBuffer.position(0);
                    YuvHelper.I420Copy(
                        i420Buffer.getDataY(), i420Buffer.getStrideY(),
                        i420Buffer.getDataU(), i420Buffer.getStrideU(),
                        i420Buffer.getDataV(), i420Buffer.getStrideV(),
                        byteBuffer,
                        frame.width, frame.height);
                    frame.data = byteBuffer.array();
                    i420Buffer.release();
                    buffer.release();
                    break;
                }
            }
            // Formats other than the four handled above are passed to the capturer unconverted.
            return mExternalCapturer.putData(frame.data, frame.width, frame.height, frame.rotation) == 0;
        }
    }

    /**
     * Runs the teardown on the main thread, blocking a caller on another thread until it is done.
     */
    @Override
    public void release() {
        Trace.i("NERtcImpl", "release start");
        if (isMainThread()) {
            releaseInternal();
        } else {
            ThreadUtils.runOnUiThreadBlocking(this::releaseInternal);
        }
    }

    /**
     * Unlike add and update, this does not check the channel state; only P2P mode sets the -700
     * code.
     */
    @Override
    public int removeLiveStreamTask(String taskId, DeleteLiveTaskCallback callback) {
        int ret = 0;
        if (!mMultiMode) {
            ret = -700;
            Trace.e("NERtcImpl", "removeLiveStreamTask  p2p mode");
        }
        return LiveTaskHelper.removeLiveStreamTask(ret, mRoomServerToken, mChannelId, taskId, callback);
    }

    @Override
    public int resumeAllEffects() {
        Trace.i("NERtcImpl", "resumeAllEffects");
        final int size = mAudioEffectTasks.size();
        for (int i = 0; i < size; i++) {
            resumeEffect(mAudioEffectTasks.valueAt(i).externalId);
        }
        return 0;
    }

    @Override
    public int resumeAudioMixing() {
        Trace.i("NERtcImpl", "resumeAudioMixing");
        int ret = 0;
        if (mAudioMixingTask == null || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "resumeAudioMixing failed AudioMixing not started");
        } else {
            mRtcEngine.resumeMixTask(mAudioMixingTask.taskId);
            mAudioMixingTask.paused = false;
        }
        reportApiEvent("resumeAudioMixing", ret, null);
        return ret;
    }

    @Override
    public int resumeEffect(int effectId) {
        Trace.i("NERtcImpl", "resumeEffect: " + effectId);
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "resumeEffect failed sdk uninitialized !");
            return -501;
        }
        int ret = 0;
        RtcAudioTask audioEffectTask = mAudioEffectTasks.get(effectId);
        if (audioEffectTask == null) {
            ret = -400;
            Trace.e("NERtcImpl", "resumeEffect failed, effectId does not exist");
        } else {
            mRtcEngine.resumeMixTask(audioEffectTask.taskId);
            audioEffectTask.paused = false;
        }
        return ret;
    }

    /**
     * A null observer removes the audio frame filter; otherwise the observer is wrapped for the
     * engine.
     */
    @Override
    public int setAudioFrameObserver(NERtcAudioFrameObserver observer) {
        Trace.i("NERtcImpl", "setAudioFrameObserver: " + observer);
        int ret = 0;
        if (mRtcEngine == null) {
            ret = -501;
            Trace.e("NERtcImpl", "setAudioFrameObserver failed sdk uninitialized");
        } else {
            if (observer == null) {
                ret = engineCodeToRtcCode(mRtcEngine.setAudioFrameFilter(null));
            } else {
                ret = engineCodeToRtcCode(
                        mRtcEngine.setAudioFrameFilter(NERtcLavaAudioAdapter.wrapObserver(observer)));
            }
        }
        reportApiEvent("setAudioFrameObserver", ret, null);
        return ret;
    }

    /**
     * The SDK-scale value is stored so a recreated looping task gets the same volume again.
     */
    @Override
    public int setAudioMixingPlaybackVolume(int playbackVolume) {
        Trace.i("NERtcImpl", "setAudioMixingPlaybackVolume: " + playbackVolume);
        int ret = 0;
        if (mAudioMixingTask == null || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "setAudioMixingPlaybackVolume failed AudioMixing not started");
        } else {
            mRtcEngine.setMixPlayVolume(mAudioMixingTask.taskId, sdkVolumeToLavaVolume(playbackVolume));
            mAudioMixingTask.playbackVolume = playbackVolume;
        }
        return ret;
    }

    @Override
    public int setAudioMixingPosition(long seekTimestamp) {
        Trace.i("NERtcImpl", "setAudioMixingPosition: " + seekTimestamp);
        int ret = 0;
        if (mAudioMixingTask == null  || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "setAudioMixingPosition failed AudioMixing not started");
        } else {
            mRtcEngine.seekMixTask(mAudioMixingTask.taskId, seekTimestamp);
        }
        return ret;
    }

    @Override
    public int setAudioMixingSendVolume(int sendVolume) {
        Trace.i("NERtcImpl", "setAudioMixingSendVolume: " + sendVolume);
        int ret = 0;
        if (mAudioMixingTask == null  || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "setAudioMixingSendVolume failed AudioMixing not started");
        } else {
            mRtcEngine.setMixSendVolume(mAudioMixingTask.taskId, sdkVolumeToLavaVolume(sendVolume));
            mAudioMixingTask.sendVolume = sendVolume;
        }
        return ret;
    }

    /**
     * Stores the profile and scenario for the next init and join. Scenarios 0 and 1, and any
     * invalid value, use voice-call audio settings; 2 uses music settings. Profile 0 becomes 1, or
     * 4 for scenario 2, which gives 64000 bps mono.
     */
    @Override
    public int setAudioProfile(int audioProfile, int scenario) {
        Trace.i("NERtcImpl", "setAudioProfile profile: " + audioProfile + " scenario: " + scenario);
        mAudioProfile = new RtcAudioProfileParam();
        mAudioScenario = scenario;

        switch (scenario) {
            case 0:
            case 1: {
                if (audioProfile == 0) {
                    audioProfile = 1;
                }
                mAudioProfile.setAudioEncodeMode(0);
                mAudioProfile.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
                mAudioProfile.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                mAudioProfile.setAudioModeType(AudioManager.MODE_IN_COMMUNICATION);
                break;
            }
            case 2: {
                if (audioProfile == 0) {
                    audioProfile = 4;
                }
                mAudioProfile.setAudioEncodeMode(1);
                mAudioProfile.setAudioSource(MediaRecorder.AudioSource.DEFAULT);
                mAudioProfile.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mAudioProfile.setAudioModeType(AudioManager.MODE_NORMAL);
                break;
            }
            default: {
                Trace.w("NERtcImpl", "setAudioProfile scenario invalid: " + scenario + " so use default");
                if (audioProfile == 0) {
                    audioProfile = 1;
                }
                mAudioProfile.setAudioEncodeMode(0);
                mAudioProfile.setAudioSource(MediaRecorder.AudioSource.VOICE_COMMUNICATION);
                mAudioProfile.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
                mAudioProfile.setAudioModeType(AudioManager.MODE_IN_COMMUNICATION);
                break;
            }
        }

        getAudioProfileParam(audioProfile, mAudioProfile);
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("profile", audioProfile);
        jsonObject.put("scenario", scenario);
        reportApiEvent("setAudioProfile", 0, jsonObject);
        return 0;
    }

    /**
     * Applies focus only in state 1 or 3 with a camera; it is cached for recoverCameraParam only
     * while local video is stopped.
     */
    @Override
    public void setCameraFocusPosition(final float x, final float y) {
        Trace.i("NERtcImpl", "setCameraFocusPosition: " + x + "," + y);
        if (mRtcEngine != null) {
            try {
                if ((mStatus == 1
                        || mStatus == 3)
                        && mRtcEngine.getCamera() != null) {

                    mRtcEngine.getCamera().setFocusAreas(x, y);
                    if (!mUserSelf.isVideoStarted) {
                        if (mCameraParam == null) {
                            mCameraParam = new RtcCameraParam();
                        }
                        mCameraParam.focusX = x;
                        mCameraParam.focusY = y;
                    }
                }
            } catch (Exception e) {
                Trace.w("NERtcImpl", "setCameraFocusPosition failed: " + e.getMessage());
            }
        }
    }

    /**
     * Returns the camera's result when a camera is reachable in state 1 or 3, otherwise 0.
     */
    @Override
    public int setCameraTorchOn(boolean flashOn) {
        Trace.i("NERtcImpl", "setCameraTorchOn: " + flashOn);
        if (mRtcEngine != null) {
            try {
                if ((mStatus == 1
                        || mStatus == 3)
                        && mRtcEngine.getCamera() != null) {
                    if (!mUserSelf.isVideoStarted) {
                        if (mCameraParam == null) {
                            mCameraParam = new RtcCameraParam();
                        }
                        mCameraParam.isFlashOn = flashOn;
                    }
                    return mRtcEngine.getCamera().setFlash(flashOn);
                }
            } catch (Exception e) {
                Trace.w("NERtcImpl", "setCameraTorchOn: " + flashOn + " failed: " + e.getMessage());
            }
        }
        return 0;
    }

    /**
     * Same state and caching rules as setCameraFocusPosition, applied to zoom.
     */
    @Override
    public void setCameraZoomFactor(final int zoomValue) {
        Trace.i("NERtcImpl", "setCameraZoomFactor: " + zoomValue);
        if (mRtcEngine != null) {
            try {
                if ((mStatus == 1
                        || mStatus == 3)
                        && mRtcEngine.getCamera() != null) {

                    mRtcEngine.getCamera().setZoom(zoomValue);
                    if (!mUserSelf.isVideoStarted) {
                        if (mCameraParam == null) {
                            mCameraParam = new RtcCameraParam();
                        }
                        mCameraParam.zoomValue = zoomValue;
                    }
                }
            } catch (Exception e) {
                Trace.w("NERtcImpl", "setCameraZoomFactor: " + zoomValue + " failed: " + e.getMessage());
            }
        }
    }

    /**
     * Needs the ear-back task that enableEarback creates; otherwise returns -500.
     */
    @Override
    public int setEarbackVolume(int volume) {
        Trace.i("NERtcImpl", "setEarbackVolume: " + volume);
        int ret = 0;
        if (mAudioEarBackTask == null || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "setEarbackVolume failed AudioMixing not started");
        } else {
            mRtcEngine.setMixPlayVolume(mAudioEarBackTask.taskId, sdkVolumeToLavaVolume(volume));
        }
        return ret;
    }

    @Override
    public int setEffectPlaybackVolume(int effectId, int volume) {
        Trace.i("NERtcImpl", "setEffectPlaybackVolume: " + effectId + " volume: " + volume);
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "setEffectPlaybackVolume failed sdk uninitialized !");
            return -501;
        }
        int ret = 0;
        RtcAudioTask audioEffectTask = mAudioEffectTasks.get(effectId);
        if (audioEffectTask == null) {
            ret = -400;
            Trace.e("NERtcImpl", "setEffectPlaybackVolume failed, effectId does not exist");
        } else {
            mRtcEngine.setMixPlayVolume(audioEffectTask.taskId, sdkVolumeToLavaVolume(volume));
            audioEffectTask.playbackVolume = volume;
        }
        return ret;
    }

    @Override
    public int setEffectSendVolume(int effectId, int volume) {
        Trace.i("NERtcImpl", "setEffectSendVolume: " + effectId + " volume: " + volume);
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "setEffectSendVolume failed sdk uninitialized !");
            return -501;
        }
        int ret = 0;
        RtcAudioTask audioEffectTask = mAudioEffectTasks.get(effectId);
        if (audioEffectTask == null) {
            ret = -400;
            Trace.e("NERtcImpl", "setEffectSendVolume failed, effectId does not exist");
        } else {
            mRtcEngine.setMixSendVolume(audioEffectTask.taskId, sdkVolumeToLavaVolume(volume));
            audioEffectTask.sendVolume = volume;
        }
        return ret;
    }

    /**
     * Enabling creates the capturer at once and disabling releases it, both under the external
     * lock; nothing is returned, and the result code only goes into the API event.
     */
    @Override
    public void setExternalVideoSource(final boolean enable) {
        Trace.i("NERtcImpl", "setExternalVideoSource: " + enable);
        int ret = 0;
        if (mRtcEngine == null) {
            ret = -501;
            Trace.e("NERtcImpl", "setExternalVideoSource failed sdk uninitialized !");
        } else {
            synchronized (mExternalLock) {
                if (enable) {
                    if (mExternalCapturer != null) {
                        Trace.e("NERtcImpl", "externalVideoSource already enabled");
                    } else {
                        createExternalCapturer();
                    }
                } else {
                    releaseExternalCapturer();
                }
                mIsExternalVideoSource = enable;
            }
        }
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("enable", enable);
        reportApiEvent("setExternalVideoSource", ret, jsonObject);
    }

    /**
     * In multi mode a profile below 1 is raised to 1, so 0 becomes 1; cached camera values are
     * dropped.
     */
    @Override
    public int setLocalVideoConfig(NERtcVideoConfig videoConfig) {
        int ret = 0;
        if (videoConfig == null) {
            ret = -400;
            Trace.e("NERtcImpl", "setLocalVideoConfig: videoConfig = null");
        } else {
            Trace.i("NERtcImpl", "setLocalVideoConfig: " + videoConfig);
            mFrontCamera = videoConfig.frontCamera;
            mUserSelf.videoPubProfile = videoConfig.videoProfile;
            if (mMultiMode && mUserSelf.videoPubProfile < 1) {
                mUserSelf.videoPubProfile = 1;
            }
            mCameraParam = null;
            if (mRtcEngine != null) {
                mRtcEngine.setVideoCropMode(videoConfig.videoCropMode);
            }
        }
        HashMap<String, Object> jsonObject = null;
        if (videoConfig != null) {
            jsonObject = new HashMap<>();
            jsonObject.put("videoProfile", videoConfig.videoProfile);
            jsonObject.put("frontCamera", videoConfig.frontCamera);
            jsonObject.put("videoCropMode", videoConfig.videoCropMode);
        }
        reportApiEvent("setLocalVideoConfig", ret, jsonObject);
        return ret;
    }


    /**
     * Reads the known keys; most flags take effect at the next init, join or media start, while
     * the audio processing and external mix keys also update an existing engine at once.
     */
    @Override
    public void setParameters(NERtcParameters params) throws IllegalArgumentException {
        if (params != null) {
            mRtcParameters = params.getRawParameters();
            if (!mRtcParameters.keys().isEmpty()) {
                if (mRtcParameters.containsKey("key_auto_subscribe_audio")) {
                    mAutoSubscribeAudio = params.getBoolean(NERtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO);
                }
                if (mRtcParameters.containsKey("key_video_local_preview_mirror")) {
                    mLocalFrontPreviewMirror = params.getBoolean(NERtcParameters.KEY_VIDEO_LOCAL_PREVIEW_MIRROR);
                }
                if (mRtcParameters.containsKey("key_server_record_audio")) {
                    mServerRecordAudio = params.getBoolean(NERtcParameters.KEY_SERVER_RECORD_AUDIO);
                }
                if (mRtcParameters.containsKey("key_server_record_video")) {
                    mServerRecordVideo = params.getBoolean(NERtcParameters.KEY_SERVER_RECORD_VIDEO);
                }
                if (mRtcParameters.containsKey("key_server_record_speaker")) {
                    mServerRecordSpeaker = params.getBoolean(NERtcParameters.KEY_SERVER_RECORD_SPEAKER);
                }
                if (mRtcParameters.containsKey("key_server_record_mode")) {
                    mServerRecordMode = params.getInteger(NERtcParameters.KEY_SERVER_RECORD_MODE);
                }
                if (mRtcParameters.containsKey("key_video_adapt")) {
                    mVideoAdapt = params.getBoolean(NERtcParameters.KEY_VIDEO_ADAPT);
                }
                if (mRtcParameters.containsKey("key_video_encode_mode")) {
                    // Hardware coding is chosen only when the value equals "media_codec_hardware";
                    // any other string selects software.
                    mHWEncode = "media_codec_hardware".equals(params.getString(NERtcParameters.KEY_VIDEO_ENCODE_MODE));
                }
                if (mRtcParameters.containsKey("key_video_decode_mode")) {
                    mHWDecode = "media_codec_hardware".equals(params.getString(NERtcParameters.KEY_VIDEO_DECODE_MODE));
                }
                if (mRtcParameters.containsKey("key_publish_self_stream")) {
                    mLiveMode = params.getBoolean(NERtcParameters.KEY_PUBLISH_SELF_STREAM);
                }

                if (mRtcParameters.containsKey("key_data_encrypt_mode")) {
                    mEncryptEnabled = mRtcParameters.getBoolean("key_data_encrypt_mode");
                }

                if (mRtcParameters.containsKey("key_audio_aec_enable")) {
                    mIsEnableAEC = mRtcParameters.getBoolean("key_audio_aec_enable");
                    if (mRtcEngine != null) {
                        int audioMode = Compat.adaptInt(CompatibleKey.KEY_AUDIO_MODE, -1);
                        int recSrc = Compat.adaptInt(CompatibleKey.KEY_AUDIO_RECORDER_SOURCE, -1);
                        int playout = Compat.adaptInt(CompatibleKey.KEY_AUDIO_PLAYOUT_STREAM_TYPE, -1);
                        int aecType = Compat.adaptInt(CompatibleKey.KEY_AUDIO_AEC_TYPE, 2);

                        // With AEC on the compat AEC type is used, default 2; with it off type 0
                        // is sent, and the audio mode is set the same way in both cases.
                        if (mIsEnableAEC) {
                            mRtcEngine.setAecType(aecType, recSrc, playout);
                            mRtcEngine.setAudioMode(audioMode);
                        } else {
                            mRtcEngine.setAecType(0, recSrc, playout);
                            mRtcEngine.setAudioMode(audioMode);
                        }
                    }
                }
                if (mRtcParameters.containsKey("key_audio_agc_enable")) {
                    mIsEnableAGC = mRtcParameters.getBoolean("key_audio_agc_enable");
                    if (mRtcEngine != null) {
                        int agcType = mIsEnableAGC ? Compat.adaptInt(CompatibleKey.KEY_AUDIO_AGC_TYPE, 1) : 0;
                        mRtcEngine.setAgcType(agcType);
                    }
                }
                if (mRtcParameters.containsKey("key_audio_ns_enable")) {
                    mIsEnableNS = mRtcParameters.getBoolean("key_audio_ns_enable");
                    if (mRtcEngine != null) {
                        int nsType = mIsEnableNS ? Compat.adaptInt(CompatibleKey.KEY_AUDIO_NS_TYPE, 2) : 0;
                        mRtcEngine.setNsType(nsType);
                    }
                }
                if (mRtcParameters.containsKey("key_audio_external_audio_mix")) {
                    mIsAudioMix = mRtcParameters.getBoolean("key_audio_external_audio_mix");
                    if (mRtcEngine != null) {
                        mRtcEngine.setIsAudioMix(mIsAudioMix);
                    }
                }
            }
        }
    }

    /**
     * A null format sends a reset request to the engine, and the result is -501 when there is no
     * engine.
     */
    @Override
    public int setPlaybackAudioFrameParameters(NERtcAudioFrameRequestFormat format) {
        Trace.i("NERtcImpl", "setPlaybackAudioFrameParameters: " + format);
        int ret = -501;
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "setPlaybackAudioFrameParameters failed sdk uninitialized");
        } else {
            if (format == null) {
                // reset
                RTCAudioFrameRequestFormat req = new RTCAudioFrameRequestFormat();
                req.setReset(true);
                ret = mRtcEngine.setPlaybackAudioFrameParameters(req);
            } else {
                ret = mRtcEngine.setPlaybackAudioFrameParameters(NERtcLavaAudioAdapter.wrapReqFormat(format));
            }
            ret = engineCodeToRtcCode(ret);
        }
        HashMap<String, Object> params = null;
        if (format != null) {
            params = new HashMap<>();
            params.put("channels", format.getChannels());
            params.put("sampleRate", format.getSampleRate());
        }
        reportApiEvent("setPlaybackAudioFrameParameters", ret, params);
        return ret;
    }

    /**
     * The cached mute changes only when the engine accepts the call.
     */
    @Override
    public int setPlayoutDeviceMute(boolean mute) {
        TextUtils2.logTraceBool("setPlayoutDeviceMute: ", mute, "NERtcImpl");
        if (mRtcEngine == null) {
            return -501;
        }
        int ret = mRtcEngine.setPlayoutDeviceMute(mute);
        if (ret == 0) {
            mPlayoutMute = mute;
        }
        return engineCodeToRtcCode(ret);
    }

    @Override
    public int setRecordDeviceMute(boolean mute) {
        TextUtils2.logTraceBool("setRecordDeviceMute: ", mute, "NERtcImpl");
        if (mRtcEngine == null) {
            return -501;
        }
        int ret = mRtcEngine.setRecordDeviceMute(mute);
        if (ret == 0) {
            mRecordMute = mute;
        }
        return engineCodeToRtcCode(ret);
    }

    @Override
    public int setRecordingAudioFrameParameters(NERtcAudioFrameRequestFormat format) {
        Trace.i("NERtcImpl", "setRecordingAudioFrameParameters: " + format);
        int ret = -501;
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "setRecordingAudioFrameParameters failed sdk uninitialized");
        } else {
            if (format == null) {
                // reset
                RTCAudioFrameRequestFormat req = new RTCAudioFrameRequestFormat();
                req.setReset(true);
                ret = mRtcEngine.setRecordingAudioFrameParameters(req);
            } else {
                ret = mRtcEngine.setRecordingAudioFrameParameters(NERtcLavaAudioAdapter.wrapReqFormat(format));
            }
            ret = engineCodeToRtcCode(ret);
        }
        HashMap<String, Object> params = null;
        if (format != null) {
            params = new HashMap<>();
            params.put("channels", format.getChannels());
            params.put("sampleRate", format.getSampleRate());
        }
        reportApiEvent("setRecordingAudioFrameParameters", ret, params);
        return ret;
    }

    /**
     * The choice is cached in mUserSelf before the engine call, so the rejoin paths restore it.
     */
    @Override
    public int setSpeakerphoneOn(boolean enable) {
        TextUtils2.logTraceBool("setSpeakerphoneOn: ", enable, "NERtcImpl");
        int ret;
        if (mRtcEngine != null) {
            mUserSelf.isSpeakerphoneOn = enable;
            ret = engineCodeToRtcCode(mRtcEngine.setSpeakerphoneOn(enable));
        } else {
            ret = -501;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("enable", enable);
        reportApiEvent("setSpeakerphoneOn", ret, params);
        return ret;
    }

    @Override
    public void setStatsObserver(NERtcStatsObserver observer) {
        mStatsObserver = observer;
    }

    /**
     * A null callback removes the frame filter; otherwise every local frame is passed to the
     * callback on a dedicated GL thread, with optional I420 data, and the callback may swap the
     * frame's texture.
     */
    @Override
    public void setVideoCallback(NERtcVideoCallback callback, boolean needI420) {
        Trace.i("NERtcImpl", "setVideoCallback: " + callback);
        if (null == mRtcEngine) {
            return;
        }
        if (callback == null) {
            mRtcEngine.setVideoFrameFilter(null);
        } else {
            mRtcEngine.setVideoFrameFilter(new IVideoFrameFilter() {
                NERtcVideoFrame rtcVideoFrame = new NERtcVideoFrame();
                ByteBuffer byteBuffer;

                @Override
                public boolean onVideoFrameFilter(VideoFrame videoFrame) {
                    VideoFrame.Buffer buffer = videoFrame.getBuffer();
                    rtcVideoFrame.width = buffer.getWidth();
                    rtcVideoFrame.height = buffer.getHeight();
                    rtcVideoFrame.rotation = videoFrame.getRotation();
                    // The GL thread is created on the first frame and reused for every later
                    // frame.
                    if (mEglHandler == null) {
                        HandlerThread thread = new HandlerThread("NERtcGLThread");
                        thread.start();
                        mEglHandler = new Handler(thread.getLooper());
                    }
                    if (buffer instanceof TextureBufferImpl) {
                        TextureBufferImpl textureBuffer = (TextureBufferImpl) buffer;
                        rtcVideoFrame.textureId = textureBuffer.getTextureId();
                    }
                    VideoFrame.I420Buffer i420Buf = null;
                    // I420 data is produced only when requested, into a direct buffer reused while
                    // width * height * 3 / 2 stays the same.
                    if (true == needI420) {
                        i420Buf = buffer.toI420();
                        if (null != byteBuffer) {
                            if (byteBuffer.limit() != 3 * buffer.getWidth() * buffer.getHeight() / 2) {
                                byteBuffer = ByteBuffer.allocateDirect(3 * buffer.getWidth() * buffer.getHeight() / 2);
                            }
                        } else {
                            byteBuffer = ByteBuffer.allocateDirect(3 * buffer.getWidth() * buffer.getHeight() / 2);
                        }
                        byteBuffer.position(0);
                        ByteBuffer srcY = i420Buf.getDataY();
                        int srcStrideY = i420Buf.getStrideY();
                        ByteBuffer srcU = i420Buf.getDataU();
                        int srcStrideU = i420Buf.getStrideU();
                        ByteBuffer srcV = i420Buf.getDataV();
                        int srcStrideV = i420Buf.getStrideV();
                        YuvHelper.I420Copy(srcY, srcStrideY, srcU, srcStrideU, srcV, srcStrideV, byteBuffer, rtcVideoFrame.width, rtcVideoFrame.height);
                        rtcVideoFrame.data = byteBuffer.array();
                    }

                    VideoFrame.I420Buffer finalI420Buf = i420Buf;
                    // The filter blocks until the callback has run on the GL thread; the EGL
                    // context made current there shares the engine's context so the callback can
                    // use its textures.
                    ThreadUtils.runOnThreadBlocking(mEglHandler, () -> {
                        if(mEglBase == null) {
                            mEglBase = EglBase.create(mRtcEngine.getEglSharedContext(), EglBase.CONFIG_PIXEL_BUFFER);
                            mEglBase.createDummyPbufferSurface();
                            mEglBase.makeCurrent();
                        }
                        boolean updateTexture = callback.onVideoCallback(rtcVideoFrame);
                        if (finalI420Buf != null) {
                            finalI420Buf.release();
                        }
                        // When the callback returns true the frame's texture is replaced with the
                        // id it wrote back, and the type is set to RGB.
                        if (updateTexture && buffer instanceof TextureBufferImpl) {
                            TextureBufferImpl textureBuffer = (TextureBufferImpl) buffer;
                            textureBuffer.setTextureId(rtcVideoFrame.textureId);
                            textureBuffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                        }
                    });
                    // Every frame is reported as handled.
                    return true;
                }
            });
        }
    }

    /**
     * A null render detaches the local view in the engine and releases it; otherwise the render is
     * moved off any other uid, initialized, bound and mirrored for the front camera.
     */
    @Override
    public int setupLocalVideoCanvas(IVideoRender render) {
        Trace.i("NERtcImpl", "setupLocalVideoCanvas: " + render);
        if (mRtcEngine == null) {
            return -501;
        }
        if (render == null) {
            mRtcEngine.setLocalVideoRender(null);
            releaseRender(mUserSelf.videoRender);
            return 0;
        }
        checkRender(render, mUserSelf.userId);
        initRender(mUserSelf.userId, render);
        mUserSelf.videoRender = render;
        int ret = mRtcEngine.setLocalVideoRender(render);
        if (ret == 0) {
            render.setMirror(mLocalFrontPreviewMirror && mFrontCamera);
        }
        return engineCodeToRtcCode(ret);
    }

    /**
     * A null render detaches and releases the user's view; otherwise the render is bound in the
     * engine even when the uid is not cached, but is stored only for a cached user.
     */
    @Override
    public int setupRemoteVideoCanvas(IVideoRender render, long userId) {
        Trace.i("NERtcImpl", "setupRemoteVideoCanvas uid: " + userId + " render: " + render);
        if (mRtcEngine == null) {
            return -501;
        }
        if (render == null) {
            mRtcEngine.setRemoteVideoRender(null, userId);
            if (mUserSparseArray.get(userId) != null) {
                releaseRender(mUserSparseArray.get(userId).videoRender);
            }
            return 0;
        }
        checkRender(render, userId);
        initRender(userId, render);
        if (mUserSparseArray.get(userId) != null) {
            mUserSparseArray.get(userId).videoRender = render;
        }
        int ret = mRtcEngine.setRemoteVideoRender(render, userId);
        if (ret == 0) {
            render.setMirror(false);
        }
        return engineCodeToRtcCode(ret);
    }

    /**
     * Marks the dump as started so log uploads include it, and writes nertc_audio.dump in the dump
     * directory.
     */
    @Override
    public int startAudioDump() {
        Trace.i("NERtcImpl", "startAudioDump");
        if (mRtcEngine == null) {
            return -501;
        }
        mCalledAudioDump = true;
        return engineCodeToRtcCode(mRtcEngine.startAudioDump(new File(mDumpPath, "nertc_audio.dump").getAbsolutePath(), 0));
    }

    /**
     * Only one mixing can run at a time: a second start returns -500 until stopAudioMixing, and a
     * path that is missing or empty returns -400.
     */
    @Override
    public int startAudioMixing(NERtcCreateAudioMixingOption option) {
        Trace.i("NERtcImpl", "startAudioMixing: " + option);
        int ret;
        HashMap<String, Object> params = null;
        if (option == null || TextUtils.isEmpty(option.path)) {
            Trace.e("NERtcImpl", "startAudioMixing illegal argument !");
            ret = -400;
        } else if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "startAudioMixing failed sdk uninitialized !");
            ret = -501;
        } else if (mAudioMixingTask != null) {
            Trace.e("NERtcImpl", "startAudioMixing failed the previous audioMixing is not stopped yet");
            ret = -500;
        } else {
            RtcAudioTask audioTask = new RtcAudioTask();
            audioTask.type = 0;
            audioTask.path = option.path;
            audioTask.loopCount = option.loopCount;
            audioTask.looped = audioTask.loopCount <= 0;//小于等于0为循环
            audioTask.playbackEnabled = option.playbackEnabled;
            audioTask.playbackVolume = option.playbackVolume;
            audioTask.sendEnabled = option.sendEnabled;
            audioTask.sendVolume = option.sendVolume;

            long taskId = mRtcEngine.createAudioMixTask(0, audioTask.path, audioTask.sendEnabled, sdkVolumeToLavaVolume(option.sendVolume),
                    audioTask.playbackEnabled, sdkVolumeToLavaVolume(option.playbackVolume));
            if (taskId < 0) {
                Trace.e("NERtcImpl", "startAudioMixing failed: " + taskId);
                ret = (int) taskId;
            } else {
                audioTask.taskId = taskId;
                mRtcEngine.addMixTask(taskId);
                mAudioMixingTask = audioTask;
                Trace.i("NERtcImpl", "startAudioMixing success");
                ret = 0;

            }

            params = new HashMap<>();
            params.put("loopCount", option.loopCount);
            params.put("playbackEnabled", option.playbackEnabled);
            params.put("playbackVolume", option.playbackVolume);
            params.put("sendEnabled", option.sendEnabled);
            params.put("sendVolume", option.sendVolume);
        }
        reportApiEvent("startAudioMixing", ret, params);
        return ret;
    }

    @Override
    public int startScreenCapture(int profile, Intent mediaProjectionPermissionResultData, MediaProjection.Callback callback) {
        Trace.i(TAG, "startScreenCapture profile: " + profile + " intent: " + mediaProjectionPermissionResultData + " callback: "
                + callback);
        int result = 0;
        if (mRtcEngine == null) {
            Trace.e(TAG, "startScreenCapture sdk uninitialized");
            result = -501;
            HashMap<String, Object> formerHashMap = new HashMap<>();
            formerHashMap.put("screenProfile", profile);
            reportApiEvent("startScreenCapture", result, formerHashMap);
            return result;
        }
        // Profiles outside 0 to 2 become 2; screenProfile2videoProfile then maps 0, 1 and 2 to
        // video profiles 2, 3 and 4.
        if (profile < 0 || profile > 2) {
            Trace.w(TAG, "startScreenCapture profile illegal so use 1080P");
            profile = 2;
        }
        // Camera video is stopped first so startLocalVideo below restarts video with the screen
        // profile.
        stopLocalVideo();

        result = mRtcEngine.createScreenCastCapturer(mediaProjectionPermissionResultData, callback);
        if (result == 0) {
            HardwareVideoEncoder.setScreenCast(true);
            mUserSelf.screenProfile = screenProfile2videoProfile(profile);
        }
        result = startLocalVideo();
        if (result != 0) {
            Trace.e(TAG, "startScreenCapture failed: " + result);
            mUserSelf.screenProfile = -1;
        }
        // api事件上报
        result = engineCodeToRtcCode(result);
        HashMap<String, Object> formerHashMap = new HashMap<>();
        formerHashMap.put("screenProfile", profile);
        reportApiEvent("startScreenCapture", result, formerHashMap);
        return result;

    }

    /**
     * Preview is only allowed when not joined; with an external source the capturer is created
     * first.
     */
    @Override
    public int startVideoPreview() {
        Trace.i(TAG, "startVideoPreview");
        if(mRtcEngine == null || mStatus == 3){
            Trace.w(TAG, "startVideoPreview ERR_INVALID_OPERATION");
            return -700;
        }
        mUserSelf.isVideoPreview = true;
        if (mIsExternalVideoSource){

            createExternalCapturer();
        }
        int result = mRtcEngine.startPreview(mFrontCamera, mUserSelf.videoPubProfile);
        return engineCodeToRtcCode(result);
    }

    /**
     * Each effect is stopped through stopEffect with its app-facing id.
     */
    @Override
    public int stopAllEffects() {
        Trace.i(TAG, "stopAllEffects");
        int size = mAudioEffectTasks.size();
        for(int index  = 0; index < size; ++index){
            stopEffect(mAudioEffectTasks.valueAt(index).externalId);
        }
        return 0;
    }

    @Override
    public int stopAudioDump() {
        Trace.i(TAG, "stopAudioDump");
        if (mRtcEngine == null){
            return -501;
        }
        int code = mRtcEngine.stopAudioDump();
        return engineCodeToRtcCode(code);
    }

    /**
     * Removes the task from the engine and clears it so a new mixing can start.
     */
    @Override
    public int stopAudioMixing() {
        Trace.i(TAG, "stopAudioMixing");
        int result = 0;
        if(mAudioMixingTask != null && mRtcEngine != null){
            mRtcEngine.removeMixTask(mAudioMixingTask.taskId);
            mAudioMixingTask = null;
        }else{
            Trace.i(TAG, "stopAudioMixing failed AudioMixing not started");
            result = -500;
        }
        HashMap<String,Object> formerHashMap = null;
        reportApiEvent("stopAudioMixing", result, formerHashMap);
        return result;
    }

    /**
     * Stopping rewinds to 0 and pauses while the task stays registered, so a later playEffect with
     * the same id resumes from the start.
     */
    @Override
    public int stopEffect(int effectId) {
        Trace.i(TAG, "stopEffect: " + effectId);
        if (mRtcEngine == null){
            Trace.e(TAG, "stopEffect failed sdk uninitialized !");
            return -501;
        }
        RtcAudioTask task = mAudioEffectTasks.get(effectId);
        if (task == null){
            Trace.e(TAG, "stopEffect failed, effectId does not exist");
            return -400;
        }
        mRtcEngine.seekMixTask(task.taskId, 0L);
        mRtcEngine.pauseMixTask(task.taskId);
        return 0;
    }

    /**
     * Screen-cast encoding is turned off and the capturer destroyed; clearing screenProfile sends
     * later starts back to the camera profile.
     */
    @Override
    public void stopScreenCapture() {
        Trace.i(TAG, "stopScreenCapture");
        int result = 0;
        HardwareVideoEncoder.setScreenCast(false);
        if (mRtcEngine != null) {
            mRtcEngine.destroyScreenCastCapturer();
            stopLocalVideo();
            mUserSelf.screenProfile = -1;
        }else{
            result = -501;
        }
        // api事件上报
        reportApiEvent("stopScreenCapture", result, null);

    }

    /**
     * Only allowed when not joined; an external capturer is released along with the preview.
     */
    @Override
    public int stopVideoPreview() {
        Trace.i(TAG, "stopVideoPreview");
        if(mRtcEngine == null || mStatus == 3){
            Trace.w(TAG, "stopVideoPreview ERR_INVALID_OPERATION");
            return -700;
        }
        if (mIsExternalVideoSource){
            releaseExternalCapturer();
        }
        int result = mRtcEngine.stopPreview();
        mUserSelf.isVideoPreview = false;
        return engineCodeToRtcCode(result);
    }

    /**
     * Also changes auto-subscription for users who start audio later; each cached user's flag
     * changes only on success, and the returned code is the last user's result, 0 with no users.
     */
    @Override
    public int subscribeAllRemoteAudioStreams(boolean subscribe) {
        Trace.i(TAG, "subscribeAllRemoteAudioStream subscribe: " + subscribe);
        int result = 0;
        mAutoSubscribeAudio = subscribe;
        int size = mUserSparseArray.size();
        RtcUserInfo info;
        for(int index = 0; index< size; index++){
            info = mUserSparseArray.valueAt(index);
            if(subscribe){
                if(!info.isAudioSubscribed){
                    result = mRtcEngine.subscribeAudio(info.userId);
                }else{
                    result = 0;
                }
            }else{
                if(info.isAudioSubscribed){
                    result = mRtcEngine.unsubscribeAudio(info.userId);
                }else{
                    result = 0;
                }
            }
            if(result == 0){
                info.isAudioSubscribed = subscribe;
            }
        }
        // api事件上报
        HashMap<String,Object> formerHashMap = new HashMap<>();
        formerHashMap.put("subscribe",subscribe);
        reportApiEvent("subscribeAllRemoteAudioStreams", result, formerHashMap);
        return result;
    }

    /**
     * The wish is stored even when the user's audio is not running, and onUserAudioStart honors it
     * later; an unknown uid returns 0.
     */
    @Override
    public int subscribeRemoteAudioStream(long uid, boolean subscribe) {
        Trace.i(TAG, "subscribeRemoteAudioStream uid: " + uid + " subscribe: " + subscribe);
        int result = 0;
        if(!isValidStatus()){
            result = -700;
            Trace.e(TAG, "subscribeRemoteAudioStream  ERR_INVALID_OPERATION");
        }else{
            RtcUserInfo info = mUserSparseArray.get(uid);
            if(info != null){
                info.isAudioSubscribed = subscribe;
                if (info.isAudioStarted){
                    FunctionEvent.commit(FunctionEvent.FUNCTION_AUDIO_SUB, subscribe, null, Long.valueOf(uid));
                    if(subscribe){
                        result = mRtcEngine.subscribeAudio(uid);
                    }else{
                        result = mRtcEngine.unsubscribeAudio(uid);
                    }
                    result = engineCodeToRtcCode(result);
                }
            }
        }
        HashMap<String,Object> formerHashMap = new HashMap<>();
        formerHashMap.put("uid",uid);
        formerHashMap.put("subscribe",subscribe);
        reportApiEvent("subscribeRemoteAudioStream", result, formerHashMap);
        return result;
    }

    /**
     * Low stream type subscribes profile 1 and high subscribes the publisher's profile; the wish
     * is stored even when video is not running, and onUserVideoStart uses it.
     */
    @Override
    public int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType streamType, boolean subscribe) {
        Trace.i(TAG, "subscribeRemoteVideoStream uid: " + uid + " streamType: " + streamType + " subscribe: " + subscribe);
        int result = 0;
        if(!isValidStatus()){
            Trace.e(TAG, "subscribeRemoteVideoStream ERR_INVALID_OPERATION");
            result = -700;
        }else{
            RtcUserInfo info = mUserSparseArray.get(uid);
            if(info != null){
                if(streamType == NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeLow){
                    info.videoSubProfile = 1;
                }else if(streamType == NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh){
                    info.videoSubProfile = info.videoPubProfile;
                }
                info.isVideoSubscribed = subscribe;
                if (info.isVideoStarted){
                    String videoSourceId = info.videoSourceId;
                    Trace.i(TAG, "subscribeRemoteVideoStream uid: " + uid + " profile: "+ info.videoSubProfile +" sourceId: " + videoSourceId);
                    if (subscribe) {
                        result = mRtcEngine.subscribeVideo(uid, info.videoSubProfile, videoSourceId);
                    } else {
                        result = mRtcEngine.unsubscribeVideo(uid, videoSourceId);
                    }
                    result = engineCodeToRtcCode(result);
                    // 初始化远端渲染窗口
                    if(result == 0 && subscribe){
                        if(mUserSparseArray.get(uid) != null){
                            if(mUserSparseArray.get(uid).videoRender != null){
                                initRender(uid, mUserSparseArray.get(uid).videoRender);
                                mRtcEngine.setRemoteVideoRender(mUserSparseArray.get(uid).videoRender, uid);
                            }

                        }
                    }
                    FunctionEvent.commit(FunctionEvent.FUNCTION_VIDEO_SUB, subscribe, String.valueOf(info.videoSubProfile), Long.valueOf(uid));
                }
                // Unsubscribing clears the last frame shown by an NERtcVideoView.
                if (!subscribe) {
                    IVideoRender videoRender = info.videoRender;
                    if (videoRender instanceof NERtcVideoView) {
                        ((NERtcVideoView) videoRender).clearImage();
                    }
                }
            }

        }
        HashMap<String,Object> formerHashMap = new HashMap<>();
        formerHashMap.put("uid",uid);
        if(subscribe){formerHashMap.put("streamType",streamType != null ? streamType.ordinal() : 0);}
        formerHashMap.put("subscribe",subscribe);
        reportApiEvent("subscribeRemoteVideoStream", result, formerHashMap);
        return result;
    }

    /**
     * Refuses with 30005 in external video mode or while joining; when joined the engine switches
     * cameras, otherwise the preview restarts with the other camera, and the facing flips only on
     * success.
     */
    @Override
    public int switchCamera() {
        Trace.i(TAG, "switchCamera");
        int result = -5;
        if (mRtcEngine != null){
            if (mExternalCapturer != null){
                Trace.w(TAG, "switchCamera in externalVideoSource mode so cancel");
                return engineCodeToRtcCode(-5);
            }
            if (mStatus == 2){
                Trace.w(TAG, "switchCamera on joining so cancel");
                return engineCodeToRtcCode(-5);
            }
            if (mStatus == 3){
                result = mRtcEngine.switchCamera();
            }else{
                mRtcEngine.stopPreview();
                result = mRtcEngine.startPreview(!mFrontCamera, mUserSelf.videoPubProfile);
            }
            if (result == 0){
                mFrontCamera = !mFrontCamera;
            }

            if (mUserSelf.videoRender != null) {
                mUserSelf.videoRender.setMirror(mLocalFrontPreviewMirror && mFrontCamera);
            }
            mCameraParam = null;
        }


        return engineCodeToRtcCode(result);
    }
    /**
     * The two checks set the same code; the helper receives it and decides the outcome.
     */
    @Override
    public int updateLiveStreamTask(NERtcLiveStreamTaskInfo taskInfo,UpdateLiveTaskCallback callback) {
        int errorCode = 0;
        if(!isValidStatus()){
            errorCode = -700;
            Trace.e(TAG, "updateLiveStreamTask  ERR_INVALID_OPERATION");
        }
        if(!mMultiMode){
            errorCode = -700;
            Trace.e(TAG, "updateLiveStreamTask  p2p mode");
        }
       return LiveTaskHelper.updateLiveStreamTask(errorCode, mRoomServerToken, mChannelId, taskInfo, callback);
    }

    /**
     * Uploads the log directory and, if started, the audio dump under the stored channel and uid.
     */
    @Override
    public void uploadSdkInfo() {
        Trace.i(TAG, "uploadSdkInfo");
        UploadFileRequest.commit(mOption.logDir, UploadType.LOG, GlobalRef.channelId, GlobalRef.localUid);
        if (mCalledAudioDump){
            UploadFileRequest.commit(mDumpPath, UploadType.AUDIO_DUMP, GlobalRef.channelId, GlobalRef.localUid);
        }

    }

    /**
     * The native library is loaded when the singleton is created.
     */
    private NERtcImpl() {
        NativeLibLoader.loadLibrary("nertc_sdk");
    }

    /**
     * Like postOnUI but delayed by the given milliseconds.
     */
    private void postOnUI(Runnable runnable, int delay) {
        if (mUIHandler != null) {
            mUIHandler.postDelayed(runnable, delay);
        }

    }

    /**
     * Scheduled rejoin attempt: it takes one unit of the reconnect budget and does nothing once
     * the budget goes below 0. With a budget of 3, the attempts run with 2, 1 and 0 left.
     */
    private class ReconnectRunnable implements Runnable {

        @Override
        public void run() {
            if (null == mRtcEngine) {
                return;
            }
            if(mReJoinCount.decrementAndGet() < 0){
                return;
            }
            Trace.i(TAG, "ReconnectRunnable joinRoom reconnect count: " + mReJoinCount.get());
            mStatus = 5;
            mHasFailOver = true;
            mRtcEngine.setRecordParam(mRecordParam);
            mRtcEngine.setStatsInterval(2000);
            int result = mRtcEngine.joinRoom(mChannelId, String.valueOf(mChannelId),
                    GlobalRef.localUid, String.valueOf(GlobalRef.localUid), mMultiMode ? false: true);
            mRtcEngine.setSpeakerphoneOn(mUserSelf.isSpeakerphoneOn);
            Trace.i(TAG, "ReconnectRunnable joinRoom reconnect count: " + mReJoinCount.get() + " return: " + result);
            // A failed call with no budget left reports disconnect 30015; with budget left the
            // attempt time is recorded so onJoinRoom can space the next one.
            if(result != 0 && mReJoinCount.get() <= 0){
                if (mCallback != null) {
                    mCallback.onDisconnect(30015);
                }
            }else if (mReJoinCount.get() > 0){
                mReconnectStartTime = System.currentTimeMillis();
            }
            
        }
    }

    /**
     * Screen profiles 0, 1 and 2 become video profiles 2, 3 and 4, which getVideoFrameByProfile
     * sizes as 640x360, 1280x720 and 1920x1080.
     */
    private int screenProfile2videoProfile(int screenProfile) {
        return screenProfile + 2;
    }
}
