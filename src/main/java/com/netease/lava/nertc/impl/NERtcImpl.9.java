package com.netease.lava.nertc.impl;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.LongSparseArray;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.IVideoCapturer;
import com.netease.lava.api.IVideoRender;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCRecordParam;
import com.netease.lava.base.util.NativeLibLoader;
import com.netease.lava.nertc.impl.audio.RtcAudioTask;
import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.interact.UploadFileRequest;
import com.netease.lava.nertc.interact.UploadType;
import com.netease.lava.nertc.reporter.function.FunctionEvent;
import com.netease.lava.nertc.sdk.NERtcCallback;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcOption;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.lava.webrtc.HardwareVideoEncoder;
import com.netease.lava.webrtc.NetworkMonitor;
import com.netease.lava.webrtc.RendererCommon;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Engine facade that also receives engine, stats, audio-device and network callbacks.
 * Per-remote-user state lives in mUserSparseArray, keyed by uid. It is created only through
 * SingletonHolder.
 */
public class NERtcImpl extends NERtcEx implements ILavaRTCEngineSink, ILavaRTCStatsObserver, ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {
    private static final String TAG = "NERtcImpl";

    ILavaRtcEngine mRtcEngine;
    RtcUserInfo mUserSelf = new RtcUserInfo();
    private RtcAudioTask mAudioMixingTask;
    private Handler mUIHandler;

    private NERtcCallback mCallback;
    private long mChannelId;
    private String mRoomServerToken;
    private boolean mMultiMode = true;
    /**
     * Volatile because ReconnectRunnable writes it from a posted runnable. Values used here: 2
     * blocks switchCamera, 3 blocks preview start and stop and makes switchCamera go through the
     * engine, and 5 is set on reconnect.
     */
    private volatile int mStatus;
    private NERtcOption mOption;
    private LongSparseArray<RtcUserInfo> mUserSparseArray = new LongSparseArray<>();
    private boolean mFrontCamera = true;
    private boolean mLocalFrontPreviewMirror = true;
    private RTCRecordParam mRecordParam;
    private boolean mIsExternalVideoSource;
    private long mReconnectStartTime;
    /**
     * Reconnect budget. It is decremented before each attempt, so at most 3 joinRoom retries run.
     */
    private AtomicInteger mReJoinCount = new AtomicInteger(3);
    private boolean mAutoSubscribeAudio  = true;
    private boolean mHasFailOver = false;
    private RtcCameraParam mCameraParam;
    private String mDumpPath;
    private boolean mCalledAudioDump = false;//标记是否打开了AudioDump开关
    private IVideoCapturer mExternalCapturer;
    private LongSparseArray<RtcAudioTask> mAudioEffectTasks = new LongSparseArray<>();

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
        // An out-of-range profile falls back to 2. It is mapped by screenProfile2videoProfile, so
        // 2 becomes 4.
        if (profile < 0 || profile > 2) {
            Trace.w(TAG, "startScreenCapture profile illegal so use 1080P");
            profile = 2;
        }
        // Local video is stopped before the screen capturer is created and restarted after it, so
        // video restarts with the screen-cast capturer in place.
        stopLocalVideo();

        result = mRtcEngine.createScreenCastCapturer(mediaProjectionPermissionResultData, callback);
        // The screen-cast flag and profile are set only if the capturer was created.
        if (result == 0) {
            HardwareVideoEncoder.setScreenCast(true);
            mUserSelf.screenProfile = screenProfile2videoProfile(profile);
        }
        // This runs even when capturer creation failed and overwrites that result. Only
        // startLocalVideo's outcome is returned. A screenProfile of -1 marks no active screen
        // cast.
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

    @Override
    public int startVideoPreview() {
        Trace.i(TAG, "startVideoPreview");
        if(mRtcEngine == null || mStatus == 3){
            Trace.w(TAG, "startVideoPreview ERR_INVALID_OPERATION");
            return -700;
        }
        mUserSelf.isVideoPreview = true;
        // With an external source, the capturer is created before startPreview. stopVideoPreview
        // releases it before stopPreview.
        if (mIsExternalVideoSource){

            createExternalCapturer();
        }
        int result = mRtcEngine.startPreview(mFrontCamera, mUserSelf.videoPubProfile);
        return engineCodeToRtcCode(result);
    }

    @Override
    public int stopAllEffects() {
        Trace.i(TAG, "stopAllEffects");
        // Size is read once. stopEffect never removes tasks, so the array does not shrink during
        // the loop. The method returns 0 whatever each stopEffect returns.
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

    @Override
    public int stopAudioMixing() {
        Trace.i(TAG, "stopAudioMixing");
        int result = 0;
        // Both a task and an engine are required. Otherwise -500 is returned, even when only the
        // engine is missing.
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

    @Override
    public int stopEffect(int effectId) {
        Trace.i(TAG, "stopEffect: " + effectId);
        if (mRtcEngine == null){
            Trace.e(TAG, "stopEffect failed sdk uninitialized !");
            return -501;
        }
        // The int effectId is widened to the long key.
        RtcAudioTask task = mAudioEffectTasks.get(effectId);
        if (task == null){
            Trace.e(TAG, "stopEffect failed, effectId does not exist");
            return -400;
        }
        // Stopping an effect means seeking to 0 and pausing. The task stays in mAudioEffectTasks.
        mRtcEngine.seekMixTask(task.taskId, 0L);
        mRtcEngine.pauseMixTask(task.taskId);
        return 0;
    }

    @Override
    public void stopScreenCapture() {
        Trace.i(TAG, "stopScreenCapture");
        int result = 0;
        // The encoder screen-cast flag is cleared even when there is no engine.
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

    @Override
    public int subscribeAllRemoteAudioStreams(boolean subscribe) {
        Trace.i(TAG, "subscribeAllRemoteAudioStream subscribe: " + subscribe);
        int result = 0;
        // The setting is stored before the loop, whatever the per-user results are.
        mAutoSubscribeAudio = subscribe;
        int size = mUserSparseArray.size();
        RtcUserInfo info;
        // The engine is called only for users whose state differs, and the flag changes only on a
        // 0 result. The returned code is the last user's result, unconverted, or 0 when there are
        // no users.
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
                // The wanted state is stored even if the user has not started audio. The engine is
                // called only once audio has started. An unknown uid returns 0.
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
                // A low stream subscribes with profile 1 and a high stream with the publisher's
                // profile. Any other type keeps the previous videoSubProfile.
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
                // On unsubscribe, an NERtcVideoView is cleared even if the remote video never
                // started.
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
        // streamType is reported only when subscribing. A null type is reported as 0.
        if(subscribe){formerHashMap.put("streamType",streamType != null ? streamType.ordinal() : 0);}
        formerHashMap.put("subscribe",subscribe);
        reportApiEvent("subscribeRemoteVideoStream", result, formerHashMap);
        return result;
    }

    @Override
    public int switchCamera() {
        Trace.i(TAG, "switchCamera");
        // -5 is what gets converted when there is no engine.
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
            // In status 3 the engine switches the camera in place. Otherwise the preview is
            // restarted on the opposite side.
            if (mStatus == 3){
                result = mRtcEngine.switchCamera();
            }else{
                mRtcEngine.stopPreview();
                result = mRtcEngine.startPreview(!mFrontCamera, mUserSelf.videoPubProfile);
            }
            if (result == 0){
                // Flipped only on success, so startVideoPreview keeps using the side that is
                // actually open.
                mFrontCamera = !mFrontCamera;
            }

            if (mUserSelf.videoRender != null) {
                // Mirroring applies only to the front camera, and only while local front mirroring
                // is enabled.
                mUserSelf.videoRender.setMirror(mLocalFrontPreviewMirror && mFrontCamera);
            }
            // Camera parameters are dropped after any switch attempt.
            mCameraParam = null;
        }


        return engineCodeToRtcCode(result);
    }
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
       // Neither check returns early. errorCode, possibly -700, is passed to LiveTaskHelper, which
       // produces the return value.
       return LiveTaskHelper.updateLiveStreamTask(errorCode, mRoomServerToken, mChannelId, taskInfo, callback);
    }

    @Override
    public void uploadSdkInfo() {
        Trace.i(TAG, "uploadSdkInfo");
        // Logs are always uploaded. The audio dump is uploaded only if a dump was started.
        UploadFileRequest.commit(mOption.logDir, UploadType.LOG, GlobalRef.channelId, GlobalRef.localUid);
        if (mCalledAudioDump){
            UploadFileRequest.commit(mDumpPath, UploadType.AUDIO_DUMP, GlobalRef.channelId, GlobalRef.localUid);
        }

    }

    /**
     * Private so that the only instance is the one in SingletonHolder. The native library is
     * loaded once, when that instance is built.
     */
    private NERtcImpl() {
        NativeLibLoader.loadLibrary("nertc_sdk");
    }

    /**
     * The delay is in milliseconds. Posts are dropped while there is no UI handler.
     */
    private void postOnUI(Runnable runnable, int delay) {
        if (mUIHandler != null) {
            mUIHandler.postDelayed(runnable, delay);
        }

    }

    private class ReconnectRunnable implements Runnable {

        @Override
        public void run() {
            if (null == mRtcEngine) {
                return;
            }
            // Counts run 2, 1, 0 for three attempts. A fourth run sees -1 and does nothing.
            if(mReJoinCount.decrementAndGet() < 0){
                return;
            }
            Trace.i(TAG, "ReconnectRunnable joinRoom reconnect count: " + mReJoinCount.get());
            // Status and fail-over flag are set before joining. The last argument is the inverse
            // of mMultiMode.
            mStatus = 5;
            mHasFailOver = true;
            mRtcEngine.setRecordParam(mRecordParam);
            mRtcEngine.setStatsInterval(2000);
            int result = mRtcEngine.joinRoom(mChannelId, String.valueOf(mChannelId),
                    GlobalRef.localUid, String.valueOf(GlobalRef.localUid), mMultiMode ? false: true);
            // Speakerphone state is reapplied after every join attempt.
            mRtcEngine.setSpeakerphoneOn(mUserSelf.isSpeakerphoneOn);
            Trace.i(TAG, "ReconnectRunnable joinRoom reconnect count: " + mReJoinCount.get() + " return: " + result);
            // Only a failed last attempt reports onDisconnect(30015). While attempts remain, the
            // reconnect start time is reset whatever the result. A successful last attempt does
            // neither.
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
     * 0 maps to 2, 1 to 3 and 2 to 4.
     */
    private int screenProfile2videoProfile(int screenProfile) {
        return screenProfile + 2;
    }

    private class NERtcRendererEvents implements RendererCommon.RendererEvents {

        private long uid;

        public NERtcRendererEvents(long uid) {
            this.uid = uid;
        }

        @Override
        public void onFirstFrameRendered() {

        }

        @Override
        public void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation) {

        }

        /**
         * The user is looked up on every call, so frames for a removed uid are ignored.
         */
        @Override
        public void onRendererFps(int fps) {
            RtcUserInfo info = mUserSparseArray.get(uid);
            if (info != null) {
                info.renderFps = fps;
            }
        }
    }

    class MyPhoneStateListener extends PhoneStateListener {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
//                电话空闲状态，CallState数值为0,例挂机；
//                    呼入状态，CallState数值为1，例来电；
//                    接通状态，CallState数值为2，例接听电话拨号
                case TelephonyManager.CALL_STATE_IDLE:

                    // Only a call that went offhook and then idle restores speakerphone, after
                    // 2000 ms on the UI handler. A missed call, ringing then idle, does not.
                    if(mRtcEngine != null && mPhoneState == TelephonyManager.CALL_STATE_OFFHOOK){
                        Trace.i(TAG, "call off, reset speakerphoneOn after 2000ms");
                        postOnUI(() -> setSpeakerphoneOn(mUserSelf.isSpeakerphoneOn), 2000);
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    Trace.i(TAG, "响铃:" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    Trace.i(TAG, "接听");
                    break;
            }
            // Updated after the switch, so the IDLE case compares against the previous state.
            mPhoneState = state;
        }
    }

    private int mPhoneState = TelephonyManager.CALL_STATE_IDLE;




    /**
     * Holder idiom. The JVM builds the instance once, thread-safely, on first access to this
     * class.
     */
    private static class SingletonHolder {
        static NERtcImpl instance = new NERtcImpl();
    }
}
