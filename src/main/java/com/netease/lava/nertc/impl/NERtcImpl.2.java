package com.netease.lava.nertc.impl;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.IVideoCapturer;
import com.netease.lava.api.IVideoRender;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCCompatParam;
import com.netease.lava.api.model.RTCIceServerParam;
import com.netease.lava.api.model.RTCRecordParam;
import com.netease.lava.api.model.RTCServerParam;
import com.netease.lava.base.thread.ThreadUtils;
import com.netease.lava.base.util.LooperUtils;
import com.netease.lava.base.util.StringUtils;
import com.netease.lava.nertc.base.encrypt.MD5;
import com.netease.lava.nertc.base.http.HttpStack;
import com.netease.lava.nertc.compat.Compat;
import com.netease.lava.nertc.compat.CompatibleKey;
import com.netease.lava.nertc.impl.audio.RtcAudioProfileParam;
import com.netease.lava.nertc.interact.ChannelRequest;
import com.netease.lava.nertc.interact.RtcConfig;
import com.netease.lava.nertc.interact.RtcServerConfigParser;
import com.netease.lava.nertc.interact.UploadFileRequest;
import com.netease.lava.nertc.interact.UploadType;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.nertc.reporter.api.ApiEvent;
import com.netease.lava.nertc.reporter.channel.LoginEvent;
import com.netease.lava.nertc.reporter.function.FunctionEvent;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcNetworkProxy;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.nertc.sdk.NERtcVersion;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.lava.webrtc.EglBase;
import com.netease.lava.webrtc.NetworkMonitor;
import com.netease.lava.webrtc.NetworkMonitorAutoDetect;
import com.netease.lava.webrtc.YuvConverter;
import com.netease.yunxin.report.sdk.event.AbsFrequencyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class NERtcImpl extends NERtcEx implements ILavaRTCEngineSink, ILavaRTCStatsObserver,
        ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {
    private static final String TAG = "NERtcImpl";
    private static final String API_NAME_SUBSCRIBE_REMOTE_AUDIO_STREAM = "subscribeRemoteAudioStream";
    private static final String API_NAME_SUBSCRIBE_REMOTE_VIDEO_STREAM = "subscribeRemoteVideoStream";
    private static final String API_NAME_MUTE_LOCAL_AUDIO_STREAM = "muteLocalAudioStream";
    private static final String API_NAME_MUTE_LOCAL_VIDEO_STREAM = "muteLocalVideoStream";
    private Handler mUIHandler;
    private volatile int mStatus;
    private NERtcCallback mCallback;
    private NERtcNetworkProxy mNetworkProxy = null;
    ILavaRtcEngine mRtcEngine;
    RtcUserInfo mUserSelf = new RtcUserInfo();
    private YuvConverter yuvConverter;
    private RtcParameters mRtcParameters;
    private RTCRecordParam mRecordParam;
    private TelephonyManager mTelephonyManager;
    private MyPhoneStateListener myPhoneStateListener;
    private RTCCompatParam mCompatParam;
    private RtcCameraParam mCameraParam;
    private String mDumpPath;
    private RtcAudioProfileParam mAudioProfile;
    private String mRoomServerToken;
    private String mMediaServer;
    private String mSessionId;
    private String mAppkey;
    private Handler mEglHandler;
    private EglBase mEglBase;
    private long mPreConnectionTimeMs;
    private long mCallJoinTimeMs;
    private long mChannelId;
    private long mSignalTimeElapsed;
    private NERtcStatsObserver mStatsObserver;
    private NERtcOption mOption;

    private boolean mFrontCamera = true;
    private boolean mLocalFrontPreviewMirror = true;
    private boolean mLiveMode = false;
    private boolean mMultiMode = true;
    private boolean mServerRecordAudio = false;
    private boolean mServerRecordVideo = false;
    private boolean mServerRecordSpeaker = false;
    private boolean mAutoStartVideo = false;
    private boolean mAutoStartAudio = false;
    private boolean mHasFailOver = false;
    private boolean mNeedUploadLog = false;
    private boolean mCalledAudioDump = false;
    private boolean mPlayoutMute = false;
    private boolean mRecordMute = false;
    private int mAudioScenario = 0;
    private int mServerRecordMode;
    private boolean mIsAudioLevelCallback = false;
    private boolean mIsWiredHead;
    private boolean mIsExternalVideoSource;
    private byte[] mExternalI420Buffer;
    private volatile boolean mFailOverLeave = false;
    private IVideoCapturer mExternalCapturer;
    private final Object mExternalLock = new Object();

    private void joinChannelImpl(final String token, final String channel, final long localUid) {
        GlobalRef.localUid = localUid;
        final ChannelRequest request = new ChannelRequest(token, channel, localUid,
                mAppkey, mMultiMode, mLiveMode, mAudioScenario);
        SharedThread.getMisc().getHandler().post(() -> {
            NetworkMonitorAutoDetect.ConnectionType connectType = NetworkMonitor.getInstance().getCurrentConnectionType();
            HttpStack.HttpStackResponse result = request.doPost(GlobalRef.applicationContext, connectType, 5000);
            // Measured right after the HTTP call returns, before parsing, so it covers only the
            // signalling request. mCallJoinTimeMs must already be set by the caller.
            mSignalTimeElapsed = System.currentTimeMillis() - mCallJoinTimeMs;
            int callbackCode = 0;
            // Failures map to join callback codes. A null response gives 408, a non-200 HTTP
            // status gives 500. A parse failure or other server code also gives 500, but 600, 403
            // and 414 are passed through unchanged.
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
                        // Clock-offset estimate: round trip (now - t1) minus server hold time (t3
                        // - t2), halved, gives the one-way delay. The server start time is then t3
                        // plus that delay. Example: t1=1000, t2=1040, t3=1050, now=1100 gives (100
                        // - 10) / 2 = 45, so the start time is 1095.
                        long deltaTime = ((System.currentTimeMillis() - config.t1) - (config.t3 - config.t2)) / 2;
                        PluginManager.setServerStartTime(config.t3 + deltaTime);
                        mChannelId = config.channel;
                        GlobalRef.channelId = config.channel;
                        mRoomServerToken = config.roomServerToken;
                        mSessionId = MD5.md5(String.valueOf(config.channel) + localUid + System.currentTimeMillis());

                        PluginManager.configReportInfo(mSessionId, config.channel, localUid);
                        config.userId = localUid;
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

                        if (StringUtils.isNotEmpty(config.compat)) {
                            mCompatParam = mRtcEngine != null ? mRtcEngine.convertCompatParam(config.compat) : null;
                        }

                        // The first address of the first TURN group becomes the media server. A
                        // Compat rule for KEY_NET_SERVER_TURN may rewrite it.
                        mMediaServer = config.turn.get(0).get(0);
                        if (Compat.contains(CompatibleKey.KEY_NET_SERVER_TURN)) {
                            mMediaServer = Compat.adaptString(CompatibleKey.KEY_NET_SERVER_TURN, mMediaServer);
                        }

                        // Logs are uploaded on release only when the server returned a logTrace
                        // entry.
                        mNeedUploadLog = config.logTrace != null;
                        // Engine setup runs on the UI thread, not the misc thread that did the
                        // HTTP call. mRtcEngine is checked again because release may have cleared
                        // it since the post.
                        postOnUI(() -> {
                            if (mRtcEngine != null) {
                                RTCServerParam serverParam = new RTCServerParam();
                                serverParam.setServerURI(mMediaServer);
                                serverParam.setToken(config.token);
                                // A STUN server is set only for non-multi mode with no server
                                // recording of audio, video or speaker. The username and password
                                // are always cleared.
                                if (config.stun != null && !config.stun.isEmpty() && !mMultiMode && !mServerRecordVideo && !mServerRecordAudio && !mServerRecordSpeaker) {
                                    serverParam.setStunServerURI(config.stun.get(0));
                                }
                                serverParam.setStunServerUsername(null);
                                serverParam.setStunServerPassword(null);
                                mRtcEngine.updateServerURL(serverParam);

                                if (config.relayAddrs != null && config.relayToken != null) {
                                    RTCIceServerParam iceParam = new RTCIceServerParam();
                                    iceParam.setUsername(config.relayToken);
                                    // The relay password is "<uid>/<channelId>", e.g. uid 42 in
                                    // channel 1001 gives "42/1001".
                                    iceParam.setPassword(localUid + "/" + mChannelId);

                                    ArrayList<String> uris = new ArrayList<>();

                                    // Addresses without the "turn:" scheme get it prepended. Ones
                                    // already prefixed are kept as is.
                                    for (String uri : config.relayAddrs) {
                                        if (!uri.startsWith("turn:")) {
                                            uri = "turn:" + uri;
                                        }
                                        uris.add(uri);
                                    }

                                    iceParam.setUrls(uris);
                                    mRtcEngine.updateRelayServerURL(iceParam);
                                }

                                // Kept in a field so reJoinInternal can pass the same record
                                // settings on reconnect.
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
                                int joinRet = mRtcEngine.joinRoom(mChannelId, String.valueOf(mChannelId),
                                        GlobalRef.localUid, String.valueOf(GlobalRef.localUid), !mMultiMode);
                                if (joinRet != 0) {
                                    if (mCallback != null) {
                                        Trace.e(TAG, "joinRoom failed : " + joinRet);
                                        mCallback.onJoinChannel(engineCodeToRtcCode(joinRet), mChannelId, 0);
                                    }
                                } else {
                                    if (mUserSelf != null) {
                                        // Marked on after a successful join. reJoinInternal
                                        // reapplies this flag after rejoining.
                                        mUserSelf.isSpeakerphoneOn = true;
                                    }
                                }
                            }
                        });
                    } else {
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

            // Nonzero only on failure. On success the join result comes from the engine instead.
            // Failures are reported both to LoginEvent and, on the UI thread, to onJoinChannel.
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
        // Maps engine volume 0..255 to SDK volume 0..100 with integer division, e.g. 128 gives
        // 12800 / 255 = 50.
        return (volume * 100) / 255;
    }

    /**
     * 发生致命错误
     */
    private void onError(final int code) {
        // The error is recorded before posting. The callback fires on the UI thread and only if an
        // extended callback is registered.
        FunctionEvent.commit(FunctionEvent.FUNCTION_ON_ERROR, true, String.valueOf(code));
        postOnUI(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onError(code);
            }
        });
    }

    /**
     * Posts are silently dropped while mUIHandler is null.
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

    private void printParams() {
        if (mRtcParameters != null) {
            Set<String> keys = mRtcParameters.keys();
            if (keys.isEmpty()) return;
            for (String key : keys) {
                // Keys are uppercased only in the log line. Lookup uses the original key.
                Trace.i(TAG, "set parameter: [" + key.toUpperCase() + ", " + mRtcParameters.getObject(key) + "]");
            }
        }
    }

    /**
     * Status 5 marks a rejoin in progress, and repeated calls return early. The record param from
     * the first join is reused. A nonzero engine result is reported as disconnect 30015 directly
     * on the calling thread.
     */
    private void reJoinInternal() {
        if (mRtcEngine != null) {
            if (mStatus == 5) {
                return;
            }
            Trace.i(TAG, "reconnect joinRoom");
            mStatus = 5;
            mHasFailOver = true;
            mRtcEngine.setRecordParam(mRecordParam);
            mRtcEngine.setStatsInterval(2000);
            int cd = mRtcEngine.joinRoom(mChannelId, String.valueOf(mChannelId),
                    GlobalRef.localUid, String.valueOf(GlobalRef.localUid), !mMultiMode);
            mRtcEngine.setSpeakerphoneOn(mUserSelf.isSpeakerphoneOn);

            Trace.i(TAG, "reconnect joinRoom return: " + cd);
            if (cd != 0) {
                if (mCallback != null) {
                    mCallback.onDisconnect(30015);
                }
            }
        }
    }

    /**
     * mPhoneState is updated after the switch, so the IDLE case sees the previous state. Only the
     * OFFHOOK to IDLE transition, meaning a phone call ended, schedules the audio restarter after
     * 2000 ms.
     */
    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String phoneNumber) {
            super.onCallStateChanged(state, phoneNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE://空闲
                    if (mRtcEngine != null && mPhoneState == TelephonyManager.CALL_STATE_OFFHOOK) {
                        Trace.i("NERtcImpl", "call off, reset speakerphoneOn after 2000ms");
                        postOnUI(new CallOffAudioRestarter(this), 2000);
                    }
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK://接听
                    Trace.i("NERtcImpl", "接听");
                    break;
                case TelephonyManager.CALL_STATE_RINGING://响铃
                    Trace.i("NERtcImpl", "响铃:" + phoneNumber);
                    break;
                default:
                    break;
            }
            mPhoneState = state;
        }

    }

    /**
     * Each setting is restored only if it was set: zoom above 0, flash on, and both focus
     * coordinates above 0. Any exception, including a null engine, is logged and swallowed.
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
     * releaseInternal calls this while holding mExternalLock. The YUV converter is released on the
     * EGL thread that owns its GL context. The mirror is reset to the front-camera preview rule.
     */
    private void releaseExternalCapturer() {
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
            if (mUserSelf.videoRender != null) {
                mUserSelf.videoRender.setMirror(mLocalFrontPreviewMirror && mFrontCamera);
            }
        }
    }

    /**
     * 释放资源
     */
    private void releaseInternal() {
        NetworkMonitor.getInstance().removeObserver(this);
        NetworkMonitor.getInstance().stopMonitoring();
        clearReconnectRunnable();
        clearAllUsers();
        clearAudioMixingTask();
        if (mRtcEngine != null) {
            synchronized (mExternalLock) {
                releaseExternalCapturer();
            }
            Compat.unInit();
            if (mStatus == 3) {
                mRtcEngine.leaveRoom(0);
            }
            mRtcEngine.setRecordDeviceMute(false);
            mRtcEngine.setPlayoutDeviceMute(false);
            mRtcEngine.setVideoFrameFilter(null);
            mRtcEngine.dispose();
            mRtcEngine = null;
            if (mNeedUploadLog) {
                UploadFileRequest.commit(mOption.logDir, UploadType.LOG, GlobalRef.channelId, GlobalRef.localUid);
                if (mCalledAudioDump) {
                    UploadFileRequest.commit(mDumpPath, UploadType.AUDIO_DUMP, GlobalRef.channelId, GlobalRef.localUid);
                }
            }
        }
        if (mEglHandler != null) {
            // The EGL context is released on its own thread, and then that thread's looper is
            // quit.
            mEglHandler.post(() -> {
                if (mEglBase != null) {
                    mEglBase.release();
                    mEglBase = null;
                }
                LooperUtils.quitSafely(mEglHandler);
                mEglHandler = null;
            });
        }
        // Fields are reset to their declared defaults so a later init starts from a clean state.
        mStatus = 1;
        mCallback = null;
        mRtcParameters = null;
        mCompatParam = null;
        mCameraParam = null;
        // Drops any pending UI posts, including join results still queued from the misc thread.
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
        // Runs last so the "release finish" line is still written to the trace.
        disposeTrace();
    }

    /**
     * When called off the main thread, this blocks until the UI thread has finished releasing the
     * render.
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
            // mIsInited makes release idempotent, so a view is released at most once until it is
            // initialised again.
            if (((NERtcVideoView) render).mIsInited) {
                ((NERtcVideoView) render).release();
                ((NERtcVideoView) render).mIsInited = false;
            }
        }
    }

    private void reportApiEvent(String tag, int code, HashMap<String, Object> content) {
        AbsFrequencyEvent event = new ApiEvent(tag, code, content);
        // Subscribe and local-mute calls skip the frequency limit. Other API events may be
        // throttled, and a negative report id means the event was dropped.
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
        // Maps SDK volume 0..100 to 0..255, truncating, e.g. 50 gives 127. A round trip can lose a
        // step: 50 becomes 127, which converts back to 49.
        return ((volume * 255) / 100);
    }
}
