package com.netease.lava.nertc.impl;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.LongSparseArray;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.stats.RTCEngineSystemStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoRecvStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendBweStats;
import com.netease.lava.api.model.stats.RTCEngineVideoSendStats;
import com.netease.lava.api.model.stats.RTCNetworkStatus;
import com.netease.lava.nertc.impl.audio.RtcAudioTask;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.nertc.reporter.device.DeviceStateEvent;
import com.netease.lava.nertc.reporter.function.FunctionEvent;
import com.netease.lava.nertc.reporter.statistic.StatisticBean;
import com.netease.lava.nertc.reporter.statistic.StatisticManager;
import com.netease.lava.nertc.reporter.stats.StatsChangeEvent;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioEffectOption;
import com.netease.lava.webrtc.NetworkMonitor;

/**
 * Engine, stats, audio-device and network callbacks all land here. Most of them do their work
 * inside postOnUI, so the user cache and app callbacks are touched in the order the work was
 * posted.
 */
public class NERtcImpl extends NERtcEx implements ILavaRTCEngineSink, ILavaRTCStatsObserver, ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {

    @Override
    public int onStatsChanged(long userId, String key, String value, int type) {
        Object valueObject;
        // Type 0 is parsed as an int, and a non-numeric value throws NumberFormatException. Type 1
        // becomes true only for "1", compared case-insensitively. Any other type passes the string
        // through unchanged.
        if (type == 0) {
            valueObject = Integer.valueOf(value);
        } else if (type == 1) {
            valueObject = "1".equalsIgnoreCase(value);
        } else {
            valueObject = value;
        }
        // Stats for the local user are reported under -1, not under its real uid.
        if (userId == GlobalRef.localUid) {
            userId = -1;
        }
        StatsChangeEvent event = new StatsChangeEvent(key, valueObject, userId);
        PluginManager.reportEvent(event);
        return 0;
    }

    @Override
    public void onSyncFinished(int stage) {
        Trace.i("NERtcImpl", "onSyncFinished type: " + stage);
        // Stage 0 reconciles the local cache with the server. Any cached user whose id was not
        // recorded by onUserJoin since the last sync is removed through userLeave with reason 0.
        // Other stages do nothing.
        postOnUI(() -> {
            switch (stage) {
                case 0: {
                    try {
                        // Ids to remove are collected in a separate array first, so
                        // mUserSparseArray is not being iterated while userLeave runs.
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
                        // The next sync starts from an empty set. If an exception is thrown above,
                        // this clear is skipped and the old ids carry over.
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

    @Override
    public int onSystemStats(RTCEngineSystemStats systemStats) {
        // Each system-stats tick closes the current bean and starts a new one. For example,
        // mStatisticIndex counts 1..30, and on the 30th tick the manager commits and the count
        // resets to 0. If no bean exists yet, that round adds nothing.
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

    @Override
    public void onTimestampUpdate(long taskId, long currentTimestamp) {
        postOnUI(() -> {
            // Only the current mixing task's timestamps are forwarded. Effect tasks with other
            // task ids are ignored.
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
            // The mute flag is kept only for cached users, but the callback fires for any user id.
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isAudioMuted = true;
            }
            NERtcCallbackEx callback = getCallbackEx();
            if (callback != null) {
                callback.onUserAudioMute(userId, true);
            }
        });
    }

    @Override
    public void onUserAudioStart(long userId) {
        Trace.i("NERtcImpl", "onUserAudioStart: " + userId);
        postOnUI(() -> {
            // The app callback fires only for an unknown user or one whose audio was not already
            // started, so repeated starts stay silent.
            boolean isAddNewUser = mUserSparseArray.get(userId) == null || (!mUserSparseArray.get(userId).isAudioStarted);
            if (mUserSparseArray.get(userId) != null) {
                mUserSparseArray.get(userId).isAudioStarted = true;
            }
            boolean isSubscribed = mUserSparseArray.get(userId) != null && mUserSparseArray.get(userId).isAudioSubscribed;
            // Audio is subscribed when auto-subscribe is on, even for a user not yet in the cache,
            // or when this user was subscribed before. The flag is stored only for cached users.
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
            // Clearing isAudioStarted lets the next onUserAudioStart fire the app callback again.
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

    @Override
    public void onUserJoin(long userId, String userIdentifier) {
        Trace.i("NERtcImpl", "onUserJoin userID: " + userId);
        postOnUI(() -> {
            // Marks the user as present on the server for the stage-0 reconciliation in
            // onSyncFinished.
            mUserServerTmp.put(userId, userId);
            // A repeated join for a cached user keeps the existing RtcUserInfo and skips
            // onUserJoined.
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

    @Override
    public void onUserLeave(long userId, int reason) {
        Trace.i("NERtcImpl", "onUserLeave userID: " + userId + " reason: " + reason);
        postOnUI(() -> {
            // Records whether this leave happened outside multi mode. This is set even for reasons
            // 1 and 2.
            mUserLeaveOnP2P = !mMultiMode;
            switch (reason) {
                default: {
                    Trace.i("NERtcImpl", "onUserLeave userID: " + userId + " clearUser and release render");
                    userLeave(userId, reason);
                    break;
                }
                // Reasons 1 and 2 leave the cache and renders untouched. Every other reason,
                // including 0, goes through userLeave.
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
            // The statuses are copied into new objects before posting, so the lambda uses its own
            // array. The loop bound is the array's length, not the length argument.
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
                    // A status for the local user updates mUserSelf. Statuses for users not in the
                    // cache are dropped.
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

    @Override
    public void onUserVideoProfileUpdate(long userId, String userIdentifier, int profile) {
        Trace.i("NERtcImpl", "onUserVideoProfileUpdate userID: " + userId + " maxProfile: " + profile);
        postOnUI(() -> {
            // For a user not in the cache, this is always true, so the callback fires on every
            // update without storing the profile.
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
                // Video is never auto-subscribed. It is only re-subscribed for a cached user who
                // was already marked subscribed, and it reuses that user's stored sub profile and
                // source id.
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
        // Stages 1 and 2 are the non-error states. Any other stage is reported and raised as 50300
        // plus the stage (stage 3 gives 50303). The app callback still fires for every stage.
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

    @Override
    public int onVideoSendBweStats(RTCEngineVideoSendBweStats rtcVideoSendBweStats) {
        // Only send-BWE stats create a missing bean. The other stats setters drop their data until
        // a bean exists.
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

    @Override
    public int pauseAllEffects() {
        Trace.i("NERtcImpl", "pauseAllEffects");
        // The loop only pauses tasks and does not remove them, so the size read here stays valid.
        // The effects are addressed by their external id.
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
        // -500 means no mixing task or no engine. The call is reported either way.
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
            // -501 means no engine. -400 means the effectId has no task.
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

    @Override
    public int playEffect(int effectId, NERtcCreateAudioEffectOption option) {
        Trace.i("NERtcImpl", "playEffect: " + effectId + " option: " + option);
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "playEffect failed sdk uninitialized !");
            return -501;
        }
        RtcAudioTask audioTask = mAudioEffectTasks.get(effectId);
        // A task is created only the first time an effectId is played. Later calls with the same
        // id resume the existing task and ignore the new option.
        if (audioTask == null) {
            audioTask = new RtcAudioTask();
            audioTask.type = 0;
            audioTask.path = option.path;
            audioTask.loopCount = option.loopCount;
            // A loop count of zero or less means loop forever.
            audioTask.looped = option.loopCount <= 0;
            audioTask.playbackEnabled = option.playbackEnabled;
            audioTask.playbackVolume = option.playbackVolume;
            audioTask.sendEnabled = option.sendEnabled;
            audioTask.sendVolume = option.sendVolume;
            long taskId = mRtcEngine.createAudioMixTask(0, audioTask.path, audioTask.sendEnabled,
                    sdkVolumeToLavaVolume(audioTask.sendVolume), audioTask.playbackEnabled, sdkVolumeToLavaVolume(audioTask.playbackVolume));
            // A negative task id is the engine's error code and is returned as is. In that case
            // nothing is stored, so a later call retries creation.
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

    @Override
    public void postOnGLThread(Runnable runnable) {
        // The runnable is dropped silently when no GL handler is set.
        if (mEglHandler != null) {
            mEglHandler.post(runnable);
        }
    }

    ILavaRtcEngine mRtcEngine;
    RtcUserInfo mUserSelf = new RtcUserInfo();
    private int mStatisticIndex;
    private StatisticManager mStatisticManager;
    private StatisticBean mStatisticCur;

    private LongSparseArray<RtcUserInfo> mUserSparseArray = new LongSparseArray();

    /**
     * Holds the user ids seen since the last stage-0 sync. The value is the same as the key.
     */
    private LongSparseArray<Long> mUserServerTmp = new LongSparseArray<>();

    private Handler mEglHandler;
    /**
     * Defaults to multi mode with audio auto-subscribe on.
     */
    private boolean mMultiMode = true;
    private boolean mAutoSubscribeAudio = true;
    private boolean mUserLeaveOnP2P = false;
    private NERtcCallback mCallback;
    //自定义通路类音频任务
    private LongSparseArray<RtcAudioTask> mAudioEffectTasks = new LongSparseArray<>();
    //内置音乐功能类音频任务
    private RtcAudioTask mAudioMixingTask;
}
