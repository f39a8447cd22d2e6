package com.netease.lava.nertc.impl;
import android.os.Handler;
import android.util.LongSparseArray;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCAudioLevelInfo;
import com.netease.lava.api.model.RTCIceServerParam;
import com.netease.lava.api.model.stats.RTCEngineAudioSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineAudioSendStats;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.nertc.reporter.channel.LoginEvent;
import com.netease.lava.nertc.reporter.channel.ReLoginEvent;
import com.netease.lava.nertc.reporter.function.FunctionEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketDecodeEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketRecvEvent;
import com.netease.lava.nertc.reporter.network.FirstPacketSentEvent;
import com.netease.lava.nertc.reporter.network.NetworkChangeEvent;
import com.netease.lava.nertc.reporter.statistic.StatisticBean;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.webrtc.NetworkMonitor;
import com.netease.lava.webrtc.NetworkMonitorAutoDetect.ConnectionType;
import java.util.concurrent.atomic.AtomicInteger;

public class NERtcImpl extends NERtcEx implements ILavaRTCEngineSink, ILavaRTCStatsObserver,
        ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {

    ILavaRtcEngine mRtcEngine;
    private NERtcCallback mCallback;
    RtcUserInfo mUserSelf = new RtcUserInfo();
    private LongSparseArray<RtcUserInfo> mUserSparseArray = new LongSparseArray<>();
    private LongSparseArray<Long> mUserServerTmp = new LongSparseArray<>();
    private volatile int mStatus;
    private Runnable mReconnectRunnable;
    /**
     * Remaining automatic reconnect attempts. Each attempt takes one with decrementAndGet() and
     * proceeds only while the result is >= 0, so 3 allows three attempts. A successful join or a
     * successful reconnect() sets it back to 3.
     */
    private AtomicInteger mReJoinCount = new AtomicInteger(3);
    private boolean mFrontCamera = true;
    private boolean mMultiMode = true;
    private long mChannelId;
    private String mMediaServer;
    private long mCallJoinTimeMs;
    private long mReconnectStartTime;
    /**
     * Timestamp of the last switch to CONNECTION_NONE. Zero means no offline event is waiting to
     * be reported.
     */
    private long mPreConnectionTimeMs;
    private boolean mServerRecordAudio = false;
    private boolean mServerRecordVideo = false;
    private boolean mServerRecordSpeaker = false;
    private int mServerRecordMode;
    private boolean mAutoStartVideo = false;
    private boolean mAutoStartAudio = false;
    private boolean mIsExternalVideoSource;
    private boolean mUserLeaveOnP2P = false;
    private boolean mHasFailOver = false;
    private boolean mIsAudioLevelCallback = false;
    private long mSignalTimeElapsed;
    /**
     * When set, the next onLeaveRoom rejoins instead of reporting a leave. It is volatile because
     * it is written on the UI thread and may be read from engine callbacks.
     */
    private volatile boolean mFailOverLeave = false;
    private StatisticBean mStatisticCur;
    private int mStatisticIndex;
    private Handler mUIHandler;

    @Override
    public int onAudioSendBweStats(RTCEngineAudioSendBweStats stats) {
        // Stats are kept only while a StatisticBean is active. Otherwise they are dropped and 0 is
        // still returned.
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

    @Override
    public void onConnectUpdate(int state) {
        Trace.i("NERtcImpl", "onConnectUpdate: " + state);
        postOnUI(() -> {
            // Media fail-over: local audio and video are stopped and started again on the same
            // session. Render and external capturer are set up again before startVideo, as in
            // onJoinRoom.
            if (state == 1) {//kRtcICEConnectionMediaFailOver
                if (mRtcEngine != null) {
                    Trace.w("NERtcImpl", "onConnectUpdate in kRtcICEConnectionMediaFailOver so stop all and start all");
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

                    // Only the remote user at index 0 is resubscribed. Each subscription is
                    // dropped and then re-requested with the same profile and source id.
                    RtcUserInfo rtcUserInfo = mUserSparseArray.valueAt(0);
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
            } else if (state == 0) {//kRtcICEConnectionForceFailOver
                Trace.w("NERtcImpl", "onConnectUpdate in kRtcICEConnectionForceFailOver so leaveRoom for fail over");
                // The flag must be set before leaveRoom, because onLeaveRoom reads it to rejoin
                // instead of reporting the leave.
                mFailOverLeave = true;
                mRtcEngine.leaveRoom(1);
            } else if (state == 2) {//连接超时
                // A timeout triggers a leave and rejoin only on WIFI, 4G or 3G, only while status
                // is 3, and only while attempts remain.
                ConnectionType connectionType = NetworkMonitor.getInstance().getCurrentConnectionType();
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
                        // The relay servers are replaced with a fresh RTCIceServerParam before
                        // leaving, so the rejoin does not reuse the previous relay.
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

    @Override
    public void onConnectionTypeChanged(ConnectionType connectionType) {
        // The enum ordinal is the int passed to the callback, so the order of ConnectionType
        // constants is part of that value.
        int connectionTypeValue = connectionType.ordinal();
        Trace.i("NERtcImpl", "onConnectionTypeChanged connectionType: " + connectionTypeValue + "  "
                + ConnectionTypeNames.connectionTypeName(connectionTypeValue));

        if (connectionType == ConnectionType.CONNECTION_WIFI || connectionType == ConnectionType.CONNECTION_4G
                || connectionType == ConnectionType.CONNECTION_3G) {
            // The same attempt counter as the timeout path in onConnectUpdate. A reconnect here
            // uses up one of the three attempts.
            if (mStatus == 3 && mReJoinCount.decrementAndGet() >= 0) {
                if (mRtcEngine != null) {
                    Trace.w("NERtcImpl", "onConnectionTypeChanged to: " + ConnectionTypeNames.connectionTypeName(connectionTypeValue)
                            + " so call engine reconnect");
                    int ret = mRtcEngine.reconnect();
                    if (ret == 0) {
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

        // Repeated NONE events keep only the latest timestamp. When a real type arrives, the
        // pending NONE is committed first with its own time, then the new type.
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

    @Override
    public void onDisconnect(int reason) {
        Trace.i("NERtcImpl", "onDisconnect reason: " + reason + " remoteUserLeaveOnP2P: " + mUserLeaveOnP2P);
        postOnUI(() -> {

            // Local video is stopped for every disconnect reason, before the reason is examined.
            if (mUserSelf.isVideoStarted) {
                if (mIsExternalVideoSource) {
                    releaseExternalCapturer();
                }
                mRtcEngine.stopVideo();
            }

            // If the remote user already left a P2P call, any nonzero reason closes the channel
            // with 30207 instead of reconnecting.
            if (mUserLeaveOnP2P && reason != 0) {//leave channel on P2P
                Trace.i("NERtcImpl", "received onDisconnect reason: " + reason + " but first received onUserLeave so call onLeaveChannel LOCAL_ERROR_CHANNEL_CLOSED");
                dealLeaveRoom(30207, true);
            } else {
                // -204 and -205 retry only while attempts remain and status is 3. With none left,
                // the disconnect goes to the app and the leave is marked done.
                if (reason == -204 || reason == -205) {//reconnect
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
                            // The first retry runs 1000 ms later on the UI handler. onJoinRoom
                            // reschedules the same runnable after each failed attempt.
                            postOnUI(mReconnectRunnable, 1000);
                        } else {
                            Trace.w("NERtcImpl", "onDisconnect but status not joined so ignore");
                        }
                    }
                } else if (reason == 0) {//本地正常退出，不处理
                    Trace.i("NERtcImpl", "onDisconnect reason: " + reason + " so ignore");
                } else { //其它错误，callback onDisconnect
                    Trace.i("NERtcImpl", "onDisconnect reason: " + reason + " so call mCallback.onDisconnect");
                    // The leave is processed before the app receives onDisconnect, and
                    // leaveRoomDone comes last.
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
        // Reporting runs on the calling thread and the app callback is posted to the UI thread.
        // Type 0 is audio and 1 is video in these events.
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
        // The decode event records the callback's length argument, which the log prints as timeMs.
        FirstPacketDecodeEvent.commit(1, length, userID);
        postOnUI(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onFirstVideoFrameDecoded(userID, width, height);
            }
        });
    }

    @Override
    public void onJoinRoom(long userID, int code) {
        int result = engineCodeToRtcCode(code);
        Trace.i("NERtcImpl", "onJoinRoom userID: " + userID + " result: " + result);
        postOnUI(() -> {
            // Cleared on every join result, success or failure.
            mUserServerTmp.clear();

            // A finished join ends any fail-over in progress, so a later leave is reported
            // normally.
            mFailOverLeave = false;
            long useTime = 0;
            // Status 5 is the rejoin path, so it is reported as a ReLoginEvent instead of a
            // LoginEvent.
            if (mStatus == 5) {
                ReLoginEvent.commit(mMediaServer, mMultiMode, mServerRecordAudio, mServerRecordVideo,
                        mServerRecordSpeaker, mServerRecordMode, result);
            } else {
                // Join time is reported only for code 0. For a failed join useTime stays 0.
                if (code == 0) {
                    useTime = System.currentTimeMillis() - mCallJoinTimeMs;
                }
                LoginEvent.commit(mMediaServer, mMultiMode, mServerRecordAudio, mServerRecordVideo,
                        mServerRecordSpeaker, mServerRecordMode, result, useTime, mSignalTimeElapsed,
                        NetworkMonitor.getInstance().getCurrentConnectionType());
            }
            if (result == 0) {
                clearReconnectRunnable();
                // preStatus is captured before status becomes 3, so the code below can choose
                // onReJoinChannel (was 5) or onJoinChannel.
                int preStatus = mStatus;
                mStatus = 3;
                mReJoinCount.getAndSet(3);

                // The auto-start flags apply only to a join that is not a fail-over. Video that
                // was already running is restarted either way.
                if (mAutoStartVideo && !mHasFailOver || mUserSelf.isVideoStarted) {
                    Trace.i("NERtcImpl", "onJoinRoom sdk startVideo profile: " + getVideoProfile() + " frontCamera: " + mFrontCamera);
                    mUserSelf.isVideoStarted = true;

                    // A running preview is stopped before startVideo, so the capturer is set up
                    // again below, external or internal.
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

                // Mute is applied after audio and video start, so the started tracks follow the
                // mute state held in mUserSelf.
                if (mUserSelf.isAudioMuted) {
                    Trace.i("NERtcImpl", "onJoinRoom sdk muteAudio");
                    mRtcEngine.muteAudio();
                }

                if (mUserSelf.isVideoMuted) {
                    Trace.i("NERtcImpl", "onJoinRoom sdk muteVideo");
                    mRtcEngine.muteVideo();
                }

                if (preStatus == 5) {
                    NERtcCallbackEx callbackEx = getCallbackEx();
                    if (callbackEx != null) {
                        callbackEx.onReJoinChannel(result, mChannelId);
                    }
                } else {
                    // The statistic index is reset only on a first join, not on a rejoin.
                    mStatisticIndex = 0;
                    if (mCallback != null) {
                        mCallback.onJoinChannel(result, mChannelId, useTime);
                    }
                }
            } else {
                if (mStatus == 5) {
                    // -103 during a reconnect ends the retries and is reported as a failed
                    // onJoinChannel, not as onDisconnect.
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
                        useTime = System.currentTimeMillis() - mReconnectStartTime;
                        Trace.i("NERtcImpl", "reconnect joinRoom failed use time: " + useTime);
                        // Attempts are spaced on 5-second slots from mReconnectStartTime. With
                        // mReJoinCount at 1, all = (3 - 1) * 5000 = 10000. If the failed join took
                        // 4000 ms, the next attempt is posted after 6000 ms. A zero or negative
                        // delay posts it at once.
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
                // Every failed join leaves status at 1, including the branch that just scheduled
                // another attempt.
                mStatus = 1;
            }
        });
    }

    @Override
    public void onLeaveRoom(int code) {
        int result = engineCodeToRtcCode(code);
        Trace.i("NERtcImpl", "onLeaveRoom: " + result);
        postOnUI(() -> {
            // The flag is cleared before rejoining, so only one leave is turned into a rejoin.
            if (mFailOverLeave) {
                Trace.w("NERtcImpl", "onLeaveRoom in fail over flag so reConnect immediately");
                mFailOverLeave = false;
                reJoinInternal();
            } else {
                dealLeaveRoom(result, true);
                // leaveRoomDone follows dealLeaveRoom, as in onDisconnect.
                PluginManager.leaveRoomDone();
            }
        });
    }

    @Override
    public void onLiveStreamState(String taskId, String url, int state) {
        // Posted straight to mUIHandler instead of through postOnUI.
        mUIHandler.post(() -> {
            NERtcCallbackEx callbackEx = getCallbackEx();
            if (callbackEx != null) {
                callbackEx.onLiveStreamState(taskId, url, state);
            }
        });

    }

    @Override
    public int onPlayoutAudioLevelStats(final RTCAudioLevelInfo[] levels, int len, int totalLevel) {
        // The volume array is built on the calling thread, so the posted callback holds its own
        // NERtcAudioVolumeInfo objects, not the engine's levels array. Nothing is posted when len
        // is 0.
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
                    // mUserSelf.isAudioMuted is read when the posted task runs. While muted, 0 is
                    // reported instead of the measured level.
                    callbackEx.onLocalAudioVolumeIndication(mUserSelf.isAudioMuted ? 0 : level);
                }
            });
        }
        return 0;
    }
}
