package com.netease.lava.nertc.impl;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCAudioProcessingParam;
import com.netease.lava.api.model.RTCCompatParam;
import com.netease.lava.api.model.RTCEngineConfig;
import com.netease.lava.api.model.stats.RTCEngineAudioRecvStats;
import com.netease.lava.base.thread.ThreadUtils;
import com.netease.lava.base.util.Checker;
import com.netease.lava.nertc.compat.Compat;
import com.netease.lava.nertc.compat.CompatibleKey;
import com.netease.lava.nertc.impl.audio.RtcAudioProfileParam;
import com.netease.lava.nertc.impl.audio.RtcAudioTask;
import com.netease.lava.nertc.plugin.PluginManager;
import com.netease.lava.nertc.reporter.device.DeviceStateEvent;
import com.netease.lava.nertc.reporter.statistic.StatisticBean;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.webrtc.NetworkMonitor;

import java.io.File;
import java.util.HashMap;
import java.util.Set;

/**
 * Implements the public NERtcEx API on top of ILavaRtcEngine and receives the engine's sink,
 * stats, audio device and network callbacks. Caller-facing callbacks are mostly posted to the main
 * thread.
 */
public class NERtcImpl extends NERtcEx implements ILavaRTCEngineSink, ILavaRTCStatsObserver,
        ILavaRTCAudioDeviceObserver,
        NetworkMonitor.NetworkObserver
{
    private String mAppkey;
    private RtcAudioTask mAudioMixingTask;
    private RtcAudioProfileParam mAudioProfile;
    private long mCallJoinTimeMs;
    private NERtcCallback mCallback;
    private RtcCameraParam mCameraParam;
    private RTCCompatParam mCompatParam;
    private String mDumpPath;
    private boolean mIsWiredHead;
    private NERtcOption mOption;
    ILavaRtcEngine mRtcEngine;
    private StatisticBean mStatisticCur;
    private volatile int mStatus;
    private Handler mUIHandler;
    RtcUserInfo mUserSelf = new RtcUserInfo();
    private boolean mHWEncode = false;
    private boolean mHWDecode = false;
    private boolean mEncryptEnabled = false;
    private boolean mAutoStartVideo = false;
    private boolean mAutoStartAudio = false;
    private boolean mUserLeaveOnP2P = false;
    private boolean mHasFailOver = false;
    private boolean mPlayoutMute = false;
    private boolean mRecordMute = false;
    private int mAudioScenario = 0;
    /**
     * Keyed by the caller's effect id. Each value holds the engine taskId used for that effect.
     */
    private LongSparseArray<RtcAudioTask> mAudioEffectTasks = new LongSparseArray<>();
    private volatile boolean mFailOverLeave = false;
    private int mStatsLogUserCount = 0;

    @Override
    public int enableLocalAudio( boolean enable )
    {
        Trace.i("NERtcImpl", "enableLocalAudio: " + enable);
        // The wish is stored even outside status 3, where the engine is not touched and 0 is
        // returned.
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

    @Override
    public int enableLocalVideo( boolean enable )
    {
        Trace.i("NERtcImpl", "enableLocalVideo: " + enable);
        // The wish is stored even outside status 3, where the engine is not touched and 0 is
        // returned.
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

    @Override
    public long getAudioMixingCurrentPosition()
    {
        // Returns -500 while no mixing task exists or the engine is missing.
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
            // The engine volume is converted to the SDK scale. -500 means no mixing task.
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

    @Override
    public int getCameraCurrentZoom()
    {
        int zoom = 0;
        if (mRtcEngine != null)
        {
            try
            {
                // Zoom is read only in status 1 or 3. Camera exceptions are logged and give 0.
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

    @Override
    public int getEffectPlaybackVolume( int effectId )
    {
        Trace.i("NERtcImpl", "getEffectPlaybackVolume: " + effectId);
        // -501 means no engine, and -400 means the effect id is not in mAudioEffectTasks.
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
            // Argument failures are rethrown as a plain Exception carrying the check's message.
            throw new Exception(e.getMessage());
        }
        Context applicationContext = context.getApplicationContext();
        GlobalRef.init(applicationContext, appkey);
        mOption = option;
        // A null option falls back to defaults, so the fields read below are always available.
        if (mOption == null)
        {
            mOption = new NERtcOption();
        }
        mDumpPath = ensureDumpDirectory();
        // The log dir is normalised before the log file path is built from it.
        mOption.logDir = ensureLogDirectory(mOption.logDir);
        final int logLevel = mOption.logLevel;
        String cachePath = new File(mOption.logDir, "nertc_sdk.log").getAbsolutePath();
        createTrace(cachePath, logLevel);
        printNERTCInfo();
        printParams();
        final String serverUrl = "https://config-server.example/cc/nrtc/v2";
        Compat.init(GlobalRef.applicationContext, serverUrl, true);
        Trace.i("NERtcImpl", "Compat.load audioScenario: " + mAudioScenario);
        Compat.load(false, mAudioScenario);
        mUIHandler = new Handler(Looper.getMainLooper());
        mAppkey = appkey;
        mCallback = callback;
        // Status becomes 1 before the engine is created. joinChannel only proceeds from status 1.
        mStatus = 1;
        RTCEngineConfig engineConfig = new RTCEngineConfig();
        engineConfig.setLogLevel(logLevel);
        engineConfig.setLogPath(cachePath);
        engineConfig.setAudioLayer(0);
        engineConfig.setAudioAecType(2);
        engineConfig.setVideoHWEncode(mHWEncode);
        engineConfig.setVideoHWDecode(mHWDecode);
        engineConfig.setEncryptEnabled(mEncryptEnabled);
        // The audio profile is applied only if it was set before init. Otherwise the engine keeps
        // its defaults.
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
        // Tracing was already created by createTrace above, so the engine must not create its own.
        engineConfig.needCreateTrace = false;
        setCompat(engineConfig);
        PluginManager.install(applicationContext, appkey, mOption.logDir);
        // initLava must run on the main thread. The blocking post makes init return only after the
        // engine exists, whichever thread called it.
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

    @Override
    public int joinChannel( String token, String channelName, long uid )
    {
        Trace.i("NERtcImpl", "joinChannel token: " + token + " channelName: " + channelName + " uid: " + uid);

        // Arguments are checked before status, so a bad channel name or a uid of 0 gives -400 even
        // when the status is wrong.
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

        // Status moves to 2 and the per-call flags reset before the join starts. A second call
        // then fails with -500 until the status returns to 1.
        mStatus = 2;
        mUserLeaveOnP2P = false;
        mHasFailOver = false;
        mFailOverLeave = false;
        mStatsLogUserCount = 0;

        mCallJoinTimeMs = System.currentTimeMillis();

        // Drops any mixing task from earlier so its taskId is not reused in the new channel.
        clearAudioMixingTask();


        joinChannelImpl(token, channelName, uid);

        mUserSelf.userId = uid;
        return 0;
    }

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
        // The camera param is cleared even when no leave is sent.
        mCameraParam = null;
        // leaveRoom is called only from status 3, with status set to 4 before the call. In any
        // other status this returns the code for 0.
        if (mStatus == 3)
        {
            mStatus = 4;
            Trace.i("NERtcImpl", "leaveChannel call mRtcEngine.leaveRoom");
            r = mRtcEngine.leaveRoom(0);
            Trace.i("NERtcImpl", "leaveChannel call mRtcEngine.leaveRoom return: " + r);
        }
        return engineCodeToRtcCode(r);
    }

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
            // The mute choice is stored on mUserSelf even when local audio is not started, and the
            // engine is only called once it is.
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
            // The mute choice is stored on mUserSelf even when local video is not started, and the
            // engine is only called once it is.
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

    @Override
    public void onAudioDeviceChanged( int device, Set<Integer> set )
    {
        Trace.i("NERtcImpl", "onAudioDeviceChanged: " + device);
        if (mRtcEngine != null)
        {
            final int audioStreamType;
            // Prefers the compat param given to the engine. Without one it falls back to the
            // compat table, default -1.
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
                case 0:
                case 2:
                    RTCAudioProcessingParam p = new RTCAudioProcessingParam();
                    // The stream type is reset only if the current processing param can be read
                    // (returns 0) and differs, which avoids needless engine calls.
                    if (mRtcEngine.getAudioProcessingParam(p) == 0 && audioStreamType != p.getAudioStreamType())
                    {
                        mRtcEngine.setAudioStreamType(audioStreamType);
                    }
                    mIsWiredHead = false;
                    break;
                case 1:
                case 3:
                    // Only device 3, with stream type 3 and the bluetooth compat flag on, forces
                    // stream type 0. The flag is on unless the compat value differs from its
                    // default of 1.
                    if (device == 3 && audioStreamType == 3 && bluetoothChange)
                    {
                        mRtcEngine.setAudioStreamType(0);
                        Trace.i("NERtcImpl", "BLUETOOTH on and audioStreamType is STREAM_MUSIC so change audioStreamType to STREAM_VOICE_CALL");
                    }
                    mIsWiredHead = true;
                    break;
            }
            // Applied after every change, including device values outside 0..3, which keep the
            // previous earphone state.
            mRtcEngine.setEarphone(mIsWiredHead);
        }
        NERtcCallbackEx callback = getCallbackEx();
        if (callback != null)
        {
            callback.onAudioDeviceChanged(device);
        }
    }

    @Override
    public void onAudioDeviceStateChange( String deviceID, int deviceType, int deviceState )
    {
        // Types 1 and 2 replace the reported device id with a fixed name. Other types keep the id
        // that was passed in.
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
            // Error code is the base plus deviceState: deviceType 2 with state 3 gives 50203, and
            // any other type with state 3 gives 50103. States 1 and 2 are not treated as errors.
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

    @Override
    public void onAudioMixTaskStateChanged( long taskId, int reason )
    {
        Trace.i("NERtcImpl", "onAudioMixTaskStateChanged taskId: " + taskId + " reason: " + reason);
        // Runs on the main thread. Tasks are looked up by engine taskId, not by the effect id,
        // because that is the id the engine reports. A taskId matching neither the mixing task nor
        // any effect is ignored.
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
                        if (mAudioMixingTask.loopCount <= 1 && !mAudioMixingTask.looped)
                        { // 混音到此结束
                            if (callback != null)
                            {
                                callback.onAudioMixingStateChanged(reason);
                            }
                        }
                        else
                        { // 重新创建混音任务再播放
                            // Mixing does not seek back. It removes the finished task, creates a
                            // new one from the stored path and volumes, and stores the new taskId.
                            // Later lookups by taskId therefore only match the new id.
                            if (mRtcEngine != null)
                            {
                                mRtcEngine.removeMixTask(taskId);
                                long newTaskId = mRtcEngine.createAudioMixTask(mAudioMixingTask.type,
                                        mAudioMixingTask.path,
                                        mAudioMixingTask.sendEnabled,
                                        sdkVolumeToLavaVolume(mAudioMixingTask.sendVolume),
                                        mAudioMixingTask.playbackEnabled,
                                        sdkVolumeToLavaVolume(mAudioMixingTask.playbackVolume));
                                mRtcEngine.addMixTask(newTaskId);
                                mAudioMixingTask.taskId = newTaskId;
                                // loopCount counts plays, so the check above ends on the last one.
                                // With loopCount 3 the task is replayed at counts 3 and 2, and the
                                // third end, at count 1, reports the finish. While looped is true
                                // it replays every time and the count keeps falling.
                                mAudioMixingTask.loopCount--;
                                Trace.i("NERtcImpl", "onAudioMixTaskStateChanged taskId: " + taskId + " seekMixTask,loopCount: " + mAudioMixingTask.loopCount + " looped: " + mAudioMixingTask.looped);
                            }
                        }
                    }
                    else
                    {
                        // Any nonzero reason ends mixing at once and passes the reason to the
                        // callback, whatever loops are left.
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
                            // Effects replay by seeking the same task back to 0, so their taskId
                            // stays the same for the life of the effect.
                            if (mRtcEngine != null)
                            {
                                mRtcEngine.seekMixTask(task.taskId, 0L);
                                task.loopCount--;
                            }
                        }
                    }
                    else
                    {
                        // An effect that fails is reported the same way as one that finished, by
                        // its external id.
                        if (callback != null)
                        {
                            callback.onAudioEffectFinished(task.externalId);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int onAudioRecvStats( RTCEngineAudioRecvStats stats )
    {
        // Stats that arrive while no statistic bean exists are dropped. The result is always 0.
        if (mStatisticCur != null)
        {
            mStatisticCur.setAudioRecvStats(stats);
        }
        return 0;
    }


}
