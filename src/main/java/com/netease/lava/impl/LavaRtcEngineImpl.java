/*
 * Bridges a Java RTC API to a native engine held as one handle. initialize builds the handle from
 * a config, and nearly every public call checks that the handle is nonzero, returning -100000 if
 * it is not, before forwarding to a matching native method. Video reaches the app through
 * ProxyVideoRender objects kept per user id: they are created when preview, video, a subscription,
 * loopback or a render is set up, and dropped on stop or unsubscribe. Audio routing goes through a
 * LavaAudioDeviceManager. WebRTC audio and camera callbacks become numeric device-state events on
 * the sink, and dispose must run before initialize can succeed again.
 */
package com.netease.lava.impl;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.media.projection.MediaProjection;
import android.util.LongSparseArray;

import com.netease.lava.api.IAudioFrameFilter;
import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCAudioFrameObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.IVideoCapturer;
import com.netease.lava.api.IVideoFrameFilter;
import com.netease.lava.api.IVideoRender;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCAudioFrameRequestFormat;
import com.netease.lava.api.model.RTCAudioProcessingParam;
import com.netease.lava.api.model.RTCCompatParam;
import com.netease.lava.api.model.RTCEngineConfig;
import com.netease.lava.api.model.RTCIceServerParam;
import com.netease.lava.api.model.RTCRecordParam;
import com.netease.lava.api.model.RTCServerParam;
import com.netease.lava.api.model.RTCSocksProxyOptions;
import com.netease.lava.audio.AudioDeviceCompatibility;
import com.netease.lava.audio.LavaAudioDeviceManager;
import com.netease.lava.base.util.CommonUtils;
import com.netease.lava.base.util.FileUtil;
import com.netease.lava.base.util.NativeLibLoader;
import com.netease.lava.base.util.NativeVersion;
import com.netease.lava.base.util.SystemPermissionUtils;
import com.netease.lava.base.util.SystemUtils;
import com.netease.lava.video.VideoHwHelper;
import com.netease.lava.webrtc.CameraVideoCapturer;
import com.netease.lava.webrtc.DefaultVideoDecoderFactory;
import com.netease.lava.webrtc.DefaultVideoEncoderFactory;
import com.netease.lava.webrtc.EglBase;
import com.netease.lava.webrtc.Logging;
import com.netease.lava.webrtc.SharedEglBaseProvider;
import com.netease.lava.webrtc.SurfaceViewRenderer;
import com.netease.lava.webrtc.VideoSink;
import com.netease.lava.webrtc.voiceengine.WebRtcAudioManager;
import com.netease.lava.webrtc.voiceengine.WebRtcAudioRecord;
import com.netease.lava.webrtc.voiceengine.WebRtcAudioTrack;
import com.netease.lava.webrtc.voiceengine.WebRtcAudioUtils;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Set;

/**
 * One process-wide instance implements the API and is also the listener for audio routing, WebRTC
 * record and track state, and camera events. It registers itself for these in initialize and
 * joinRoom.
 */
public class LavaRtcEngineImpl extends ILavaRtcEngine implements LavaAudioDeviceManager.AudioManagerEvents
        , WebRtcAudioRecord.WebRtcAudioRecordStateCallback, WebRtcAudioTrack.WebRtcAudioTrackStateCallback
        , CameraVideoCapturer.CameraEventsHandler {
    private static final String TAG = "LavaRtcEngine";
    /**
     * Handle to the native engine, where 0 means not created or already disposed;
     * checkEngineInitialized tests exactly this. Being volatile, a value written by initialize or
     * dispose on one thread is seen by calls made on another.
     */
    private volatile long mNativeRtcEngine = 0;
    /**
     * Map key for the loopback proxy render. Remote uids go into the same map as keys, so -1 here
     * and LOCAL_USER_ID 0 pick the loopback and local proxies.
     */
    private final int LOOP_BACK_ID = -1;
    private final int LOCAL_USER_ID = 0;
    private EglBase mEglBase;
    /**
     * Proxy renders keyed by user id. Native code draws into the proxy and the proxy's target is
     * the app's view, so a view can be set before or after the stream starts.
     */
    private LongSparseArray<ProxyVideoRender> mRenderSparseArray = new LongSparseArray<>();
    /**
     * Created in initialize, stopped and nulled in dispose; methods that use it check for null
     * instead of the engine handle.
     */
    private LavaAudioDeviceManager mAudioDeviceManager;
    private ILavaRTCEngineSink mSink;
    private ILavaRTCAudioDeviceObserver mAudioDeviceObserver;
    /**
     * At most one external capturer exists at a time; createExternalVideoCapturer releases the old
     * one before making another.
     */
    private LavaExternalVideoCapturer mExternalVideoCapturer;
    /**
     * True only when createTrace ran during this engine's life, so dispose calls Trace.ReturnTrace
     * only for a trace it made itself.
     */
    private boolean mIsTraceCreated = false;

    /**
     * Holder idiom: the instance, and with it the native library load in the constructor, are
     * created on the first getInstance call, and class initialization rules ensure this happens
     * once.
     */
    private static class SingletonHolder {
        static LavaRtcEngineImpl instance = new LavaRtcEngineImpl();
    }


    public static LavaRtcEngineImpl getInstance() {
        return SingletonHolder.instance;
    }

    private LavaRtcEngineImpl() {
        // The library must be loaded before any native method here runs, including nativeCreate
        // and the static nativeGetSha1Digest.
        NativeLibLoader.loadLibrary("nertc_sdk");
    }

    /**
     * Returns true only when nativeCreate gives a nonzero handle. Static audio settings, the EGL
     * context and the codec factories are all placed into config before the native engine is built
     * from it.
     */
    public boolean initialize(Context context, RTCEngineConfig config, ILavaRTCEngineSink sink) {
        // Throws an Error on a Java/native version mismatch before any state is touched.
        checkNativeLibrary();
        // A second initialize without dispose is refused with an exception instead of overwriting
        // the existing handle.
        if (mNativeRtcEngine != 0) {
            throw new RuntimeException("LavaEngine is created and did not released");
        }
        mIsTraceCreated = false;
        // Only the application context is kept and passed on, so an Activity given here is not
        // held by GlobalRef or the engine.
        context = context.getApplicationContext();
        GlobalRef.init(context);
        // Without a log path no trace is created and no permission or device info is printed, but
        // the engine is still built.
        if (config.getLogPath() != null) {
            if (config.needCreateTrace) {
                createTrace(config.getLogPath(), config.getLogLevel());
            }
            SystemUtils.checkSelfPermission(context);
            CommonUtils.printCommonInfo();
            Trace.i(TAG, "lavaRtc engine create");
        }
        // Writes process-wide static audio settings from the config. dispose does not reset them,
        // so they carry over into the next engine unless changed.
        setAudioProfile(config);
        enableWebrtcJavaLog();
        // The shared EGL context is fetched first because the hardware encoder and decoder
        // factories built next are created with it.
        EglBase.Context eglContext = getEglSharedContext();
        config.setEglSharedContext(eglContext);
        isNeedHardwareFactory(config, eglContext);
        // Camera open, first-frame, freeze, disconnect and error events come back to this object's
        // CameraEventsHandler methods.
        config.setCameraEventsHandler(this);
        mAudioDeviceManager = LavaAudioDeviceManager.create(context);

        mSink = sink;
        // nativeCreate receives the fully prepared config. A result of 0 makes initialize return
        // false, while mAudioDeviceManager and mSink stay set.
        mNativeRtcEngine = nativeCreate(context, config, sink);
        // These state callbacks are static on the WebRTC audio classes, so once set they point at
        // this singleton for the whole process.
        WebRtcAudioTrack.setStateCallback(this);
        WebRtcAudioRecord.setStateCallback(this);
        return mNativeRtcEngine != 0;
    }

    private void setAudioProfile(RTCEngineConfig config) {
        // A value of -1 in any of these three config fields keeps the current static value in
        // AudioDeviceCompatibility.
        if (config.getAudioSource() != -1) {
            AudioDeviceCompatibility.audioSource = config.getAudioSource();
        }
        if (config.getAudioStreamType() != -1) {
            AudioDeviceCompatibility.streamType = config.getAudioStreamType();
        }
        if (config.getAudioModeType() != -1) {
            AudioDeviceCompatibility.audioMode = config.getAudioModeType();
        }
        // sample rate option 2 selects 48 kHz, anything else 16 kHz
        WebRtcAudioUtils.setDefaultSampleRateHz(config.getAudioEncodeSamplerate() == 2 ? 48000 : 16000);
        // The stereo capture and playback flags are also static, on WebRtcAudioManager, and
        // outlive this engine.
        WebRtcAudioManager.setStereoInput(config.isAudioUseStereoSender());
        WebRtcAudioManager.setStereoOutput(config.isAudioUseStereoReceiver());
    }

    @Override
    public int setSpeakerphoneOn(boolean on) {
        // Asks the device manager for device 0 when on and 2 when off; isSpeakerphoneOn compares
        // the selected device with 0. Returns 0 even when no manager exists.
        if (mAudioDeviceManager != null) {
            mAudioDeviceManager.setDefaultAudioDevice(on ? 0 : 2);
        }
        return 0;
    }

    @Override
    public void dispose() {
        mExternalVideoCapturer = null;
        releaseAudioManager();
        // Order matters: releaseObservers clears the audio frame filter through
        // setAudioFrameFilter, which needs the handle, so it must run before nativeDispose zeroes
        // it.
        releaseObservers();
        removeAllProxyRender();
        // The handle is zeroed right after disposal, so every later call fails
        // checkEngineInitialized instead of reaching a freed engine.
        if (mNativeRtcEngine != 0) {
            nativeDispose(mNativeRtcEngine);
            mNativeRtcEngine = 0;
        }
        // Releasing and nulling the EGL base makes the next getEglSharedContext fetch the shared
        // instance again.
        if (mEglBase != null) {
            mEglBase.release();
            mEglBase = null;
        }
        mSink = null;
        disableWebrtcJavaLog();
        Trace.i(TAG, "lavaRtc engine dispose");
        // Only a trace made by createTrace is returned; a trace set up outside this engine is left
        // alone.
        if (mIsTraceCreated) {
            Trace.ReturnTrace();
        }
        mIsTraceCreated = false;
    }

    private void releaseObservers() {
        // Passes null, which reaches native as a null observer and so removes any installed
        // filter.
        setAudioFrameFilter(null);
    }

    private void releaseAudioManager() {
        // Clearing the observer first means onAudioDeviceChanged forwards nothing from here on.
        mAudioDeviceObserver = null;
        if (mAudioDeviceManager != null) {
            mAudioDeviceManager.stop();
            mAudioDeviceManager = null;
        }
    }

    private void removeAllProxyRender() {
        // Walks from the end. Each proxy loses its view target and its snapshot dispatcher, which
        // refers back to this engine, before the map is emptied.
        for (int i = mRenderSparseArray.size() - 1; i >= 0; i--) {
            ProxyVideoRender videoRender = mRenderSparseArray.valueAt(i);
            videoRender.setTarget(null);
            videoRender.setSnapShotCallback(null);
        }
        mRenderSparseArray.clear();
    }

    @Override
    public CameraVideoCapturer getCamera() {
        if (!checkEngineInitialized()) {
            return null;
        }
        // Native returns a plain Object, which is cast here; null is returned when the engine is
        // not created.
        return (CameraVideoCapturer) nativeGetCamera(mNativeRtcEngine);
    }

    @Override
    public EglBase.Context getEglSharedContext() {
        // Lazy: the first call, from initialize or from the app, fetches the shared EglBase, and
        // later calls reuse it until dispose releases it.
        if (mEglBase == null) {
            mEglBase = SharedEglBaseProvider.getSharedEglBase();
        }
        return mEglBase.getEglBaseContext();
    }

    @Override
    public int joinRoom(long roomId, String roomName, long userID, String userName, boolean isPureAudio) {
        Trace.i(TAG, "joinRoom " +
                " roomId: " + roomId +
                " roomName: " + roomName +
                " userID: " + userID +
                " userName: " + userName +
                " p2pMode: " + isPureAudio);
        // -100000 is the not-created result shared by nearly every method in this class.
        if (!checkEngineInitialized()) {
            return -100000;
        }
        int ret = nativeJoinRoom(mNativeRtcEngine, roomId, roomName, userID, userName, isPureAudio);
        // The device manager is started after the native join whatever its result, with this
        // object as the listener for device changes.
        if (mAudioDeviceManager != null) {
            mAudioDeviceManager.start(0, false, this);
        }
        return ret;
    }

    @Override
    public int leaveRoom(int reason) {
        Trace.i(TAG, "leaveRoom reason: " + reason);
        // The device manager is stopped before the engine check, so routing stops even when the
        // engine was never created.
        if (mAudioDeviceManager != null) {
            mAudioDeviceManager.stop();
        }
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeLeaveRoom(mNativeRtcEngine, reason);
    }

    @Override
    public int reconnect() {
        Trace.i(TAG, "reconnect");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeReconnect(mNativeRtcEngine);
    }

    @Override
    public int updateServerURL(RTCServerParam param) {
        Trace.i(TAG, "updateServerURL: " + param);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUpdateServerURL(mNativeRtcEngine, param);
    }

    @Override
    public int updateRelayServerURL(RTCIceServerParam param) {
        Trace.i(TAG, "updateRelayServerURL: " + param);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUpdateIceServerURLs(mNativeRtcEngine, param);
    }

    @Override
    public int updateSocksProxy(RTCSocksProxyOptions config) {
        Trace.i(TAG, "updateSocksProxy: " + config);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUpdateSocksProxy(mNativeRtcEngine, config);
    }

    @Override
    public int setEncrypt(boolean enable) {
        Trace.i(TAG, "setEncrypt: " + enable);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetEncrypt(mNativeRtcEngine, enable);
    }

    @Override
    public int setASLModeOn(boolean on) {
        Trace.i(TAG, "setASLModeOn: " + on);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetASLModeOn(mNativeRtcEngine, on);
    }

    @Override
    public int startPreview(boolean front, int videoProfile) {
        Trace.i(TAG, "startPreview frontCamera: " + front + " videoProfile: " + videoProfile);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // Uses the application context stored by GlobalRef.init in initialize. Without camera
        // permission it returns -11 and starts nothing.
        if (!SystemPermissionUtils.checkCameraPermission(GlobalRef.applicationContext)) {
            Trace.e(TAG, "no camera permission!");
            return -11;
        }
        // The local proxy under key 0 is created if missing and handed to native as the preview
        // sink; startVideo uses the same proxy.
        ProxyVideoRender proxy = getProxyRender(LOCAL_USER_ID);
        return nativeStartPreview(mNativeRtcEngine, proxy, front, videoProfile);
    }

    @Override
    public int stopPreview() {
        Trace.i(TAG, "stopPreview ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        int ret = nativeStopPreview(mNativeRtcEngine);
        // Removing the local proxy also drops any view set by setLocalVideoRender, so the render
        // has to be set again after the next start.
        removeProxyRender(LOCAL_USER_ID);
        return ret;
    }

    @Override
    public int startAudio() {
        Trace.i(TAG, "startAudio ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // Same permission gate as the camera checks: -11 with no native call when the audio
        // permission is missing.
        if (!SystemPermissionUtils.checkAudioPermission(GlobalRef.applicationContext)) {
            Trace.e(TAG, "no audio permission!");
            return -11;
        }
        return nativeStartAudio(mNativeRtcEngine);
    }

    @Override
    public int stopAudio() {
        Trace.i(TAG, "stopAudio ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeStopAudio(mNativeRtcEngine);
    }

    @Override
    public int muteVideo() {
        Trace.i(TAG, "muteVideo ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeMuteVideo(mNativeRtcEngine);
    }

    @Override
    public int unMuteVideo() {
        Trace.i(TAG, "unMuteVideo ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUnMuteVideo(mNativeRtcEngine);
    }

    @Override
    public int muteRemoteVideo(long uid, String sourceId) {
        Trace.i(TAG, "muteRemoteVideo: " + uid + " sourceId: " + sourceId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeMuteRemoteVideo(mNativeRtcEngine, uid, sourceId);
    }

    @Override
    public int unMuteRemoteVideo(long uid, String sourceId) {
        Trace.i(TAG, "unMuteRemoteVideo: " + uid + " sourceId: " + sourceId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUnMuteRemoteVideo(mNativeRtcEngine, uid, sourceId);
    }

    @Override
    public int muteAudio() {
        Trace.i(TAG, "muteAudio ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeMuteAudio(mNativeRtcEngine);
    }

    @Override
    public int unMuteAudio() {
        Trace.i(TAG, "unMuteAudio ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUnMuteAudio(mNativeRtcEngine);
    }

    @Override
    public int muteRemoteAudio(long uid) {
        Trace.i(TAG, "muteRemoteAudio: " + uid);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeMuteRemoteAudio(mNativeRtcEngine, uid);
    }

    @Override
    public int unMuteRemoteAudio(long uid) {
        Trace.i(TAG, "unMuteRemoteAudio: " + uid);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUnMuteRemoteAudio(mNativeRtcEngine, uid);
    }

    @Override
    public int switchCamera() {
        Trace.i(TAG, "switchCamera ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSwitchCamera(mNativeRtcEngine);
    }

    @Override
    public int setAudioMode(int mode) {
        Trace.i(TAG, "setAudioMode: " + mode);
        // Goes to the device manager only, with no native call and no engine check, so it returns
        // 0 even before initialize.
        if (mAudioDeviceManager != null) {
            mAudioDeviceManager.setMode(mode);
        }
        return 0;
    }

    @Override
    public int setAudioStreamType(int streamType) {
        Trace.i(TAG, "setAudioStreamType: " + streamType);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetAudioStreamType(mNativeRtcEngine, streamType);
    }

    @Override
    public int setAudioSource(int audioSource) {
        Trace.i(TAG, "setAudioSource: " + audioSource);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetAudioSource(mNativeRtcEngine, audioSource);
    }

    @Override
    public int setIsAudioMix(boolean enable) {
        Trace.i(TAG, "setIsAudioMix: " + enable);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetIsAudioMix(mNativeRtcEngine, enable);
    }

    @Override
    public RTCCompatParam convertCompatParam(String str) {
        Trace.i(TAG, "convertCompatParam: " + str);
        if (!checkEngineInitialized()) {
            return null;
        }
        RTCCompatParam param = new RTCCompatParam();
        // Native fills the new param object; any nonzero native result gives null, as does an
        // engine that was never created.
        if (nativeConvertCompatParam(mNativeRtcEngine, param, str) == 0) {
            return param;
        }
        return null;
    }

    @Override
    public boolean isSpeakerphoneOn() {
        // False when no device manager exists, as before initialize or after dispose.
        return mAudioDeviceManager != null && mAudioDeviceManager.getSelectedAudioDevice() == 0;
    }

    @Override
    public int setVideoCropMode(int videoCropMode) {
        Trace.i(TAG, "setVideoCropMode: " + videoCropMode);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetVideoCropMode(mNativeRtcEngine, videoCropMode);
    }

    @Override
    public void setAudioDeviceObserver(ILavaRTCAudioDeviceObserver observer) {
        // Stored without an engine check; releaseAudioManager clears it during dispose.
        mAudioDeviceObserver = observer;
    }

    @Override
    public int setEarphone(boolean enable) {
        Trace.i(TAG, "setEarphone: " + enable);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetEarphone(mNativeRtcEngine, enable);
    }

    @Override
    public int setRecordDeviceMute(boolean muted) {
        Trace.i(TAG, "setRecordDeviceMute: " + muted);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetRecordDeviceMute(mNativeRtcEngine, muted);
    }

    @Override
    public int setPlayoutDeviceMute(boolean muted) {
        Trace.i(TAG, "setPlayoutDeviceMute: " + muted);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetPlayoutDeviceMute(mNativeRtcEngine, muted);
    }

    @Override
    public int setRecordSignalVolume(int volume) {
        Trace.i(TAG, "setRecordSignalVolume: " + volume);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetRecordSignalVolume(mNativeRtcEngine, volume);
    }

    @Override
    public int setPlayoutSignalVolume(int volume) {
        Trace.i(TAG, "setPlayoutSignalVolume: " + volume);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetPlayoutSignalVolume(mNativeRtcEngine, volume);
    }


    @Override
    public IVideoCapturer createExternalVideoCapturer() {
        Trace.i(TAG, "createExternalVideoCapturer");
        if (!checkEngineInitialized()) {
            return null;
        }
        // Releases any previous external capturer first, so the new one is the only one and is
        // bound to the current native handle.
        destroyExternalVideoCapturer();
        mExternalVideoCapturer = new LavaExternalVideoCapturer(mNativeRtcEngine);
        return mExternalVideoCapturer;
    }

    @Override
    public void destroyExternalVideoCapturer() {
        if (mExternalVideoCapturer != null) {
            Trace.i(TAG, "destroyExternalVideoCapturer");
            mExternalVideoCapturer.release();
            mExternalVideoCapturer = null;
        }
    }

    @Override
    public int startVideo(int videoProfile, boolean streaming) {
        Trace.i(TAG, "startVideo videoProfile: " + videoProfile + " frontCamera: " + streaming);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        if (!SystemPermissionUtils.checkCameraPermission(GlobalRef.applicationContext)) {
            Trace.e(TAG, "no camera permission!");
            return -11;
        }
        int finalVideoProfile = videoProfile;
        // With an external capturer present, the given profile is ignored and the index nearest to
        // the capturer's quality is used instead.
        if (mExternalVideoCapturer != null) {
            finalVideoProfile = findClosestProfile(mExternalVideoCapturer.getQuality());
        }
        ProxyVideoRender proxy = getProxyRender(LOCAL_USER_ID);
        return nativeStartVideo(mNativeRtcEngine, proxy, finalVideoProfile, streaming);
    }

    // picks the profile index whose pixel count is nearest to the given quality
    private int findClosestProfile(int quality) {
        // Values ascend, and the loop stops at the first one larger than quality. Example: quality
        // 100000 first hits 230400 at index 2; its distance 130400 exceeds 42400 to 57600, so 1 is
        // returned.
        int[] profiles = {14400, 57600, 230400, 921600, 2457600};
        for (int i = 0; i < profiles.length; i++) {
            if (profiles[i] > quality) {
                // A quality below the first value returns 0. A quality equal to an entry moves on
                // to the next entry and returns the equal one through i - 1.
                if (i == 0) {
                    return i;
                }
                // Ties go to the larger profile, because only a strictly greater distance selects
                // i - 1.
                if (Math.abs(profiles[i] - quality) > Math.abs(profiles[i - 1] - quality)) {
                    return i - 1;
                } else {
                    return i;
                }
            }
        }
        // A quality at or above the last value maps to the top index 4.
        return 4;
    }

    @Override
    public int stopVideo() {
        Trace.i(TAG, "stopVideo ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        int ret = nativeStopVideo(mNativeRtcEngine);
        // As with stopPreview, the local proxy and its attached view are dropped after the native
        // stop.
        removeProxyRender(LOCAL_USER_ID);
        return ret;
    }

    @Override
    public int setAudioProcessingParam(RTCAudioProcessingParam param) {
        Trace.i(TAG, "setAudioProcessingParam: " + param);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // All three static compatibility fields are overwritten, including any -1 values, unlike
        // setAudioProfile, which skips -1.
        AudioDeviceCompatibility.audioSource = param.getAudioSource();
        AudioDeviceCompatibility.streamType = param.getAudioStreamType();
        AudioDeviceCompatibility.audioMode = param.getAudioMode();
        return nativeSetAudioProcessingParam(mNativeRtcEngine, param);
    }

    @Override
    public int getAudioProcessingParam(RTCAudioProcessingParam param) {
        Trace.i(TAG, "getAudioProcessingParam: " + param);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeGetAudioProcessingParam(mNativeRtcEngine, param);
    }


    @Override
    public int createScreenCastCapturer(Intent intent, MediaProjection.Callback callback) {
        Trace.i(TAG, "createScreenCastCapturer Intent: " + intent);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // Hands the projection Intent and callback to native. destroyScreenCastCapturer passes
        // nulls to the same native method.
        return nativeSetScreenCast(mNativeRtcEngine, intent, callback);
    }

    @Override
    public void destroyScreenCastCapturer() {
        Trace.i(TAG, "destroyScreenCastCapturer ");
        if (!checkEngineInitialized()) {
            // Does nothing without an engine.
            return ;
        }
        nativeSetScreenCast(mNativeRtcEngine, null, null);
    }


    @Override
    public int subscribeVideo(long uid, int videoProfile, String sourceId) {
        Trace.i(TAG, "subscribeVideo userId: " + uid + " videoProfile: " + videoProfile + " sourceId: " + sourceId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // The remote proxy for uid is created if needed. A view set earlier with
        // setRemoteVideoRender is therefore already attached when frames arrive.
        ProxyVideoRender proxy = getProxyRender(uid);
        return nativeSubscribeVideo(mNativeRtcEngine, proxy, uid, videoProfile, sourceId);
    }

    @Override
    public int subscribeAudio(long uid) {
        Trace.i(TAG, "subscribeAudio userId: " + uid);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSubscribeAudio(mNativeRtcEngine, uid);
    }

    @Override
    public int unsubscribeVideo(long uid, String sourceId) {
        Trace.i(TAG, "unsubscribeVideo userId: " + uid + " sourceId: " + sourceId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        int ret = nativeUnsubscribeVideo(mNativeRtcEngine, uid, sourceId);
        // The proxy is removed after the native unsubscribe whatever its result, so the remote
        // view must be set again for a later subscription.
        removeProxyRender(uid);
        return ret;
    }

    @Override
    public int unsubscribeAudio(long uid) {
        Trace.i(TAG, "unsubscribeAudio userId: " + uid);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUnsubscribeAudio(mNativeRtcEngine, uid);
    }

    @Override
    public int startAudioDump(String filePath, long maxFileSize) {
        Trace.i(TAG, "startAudioDump "+" filepath: " +filePath +" maxFileSize: " + maxFileSize);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeStartAudioDump(mNativeRtcEngine, filePath, maxFileSize);
    }

    @Override
    public int stopAudioDump() {
        Trace.i(TAG, "stopAudioDump  ");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeStopAudioDump(mNativeRtcEngine);
    }

    @Override
    public long createAudioMixTask(int mode, String filePath, boolean record, int recordLevel, boolean play, int playLevel) {
        Trace.i(TAG, "createAudioMixTask type: " + mode +
                " path: " + filePath +
                " send: " + record +
                " sendVolume: " + recordLevel +
                " play: " + play +
                " playVolume: " + playLevel);
        if (!checkEngineInitialized()) {
            // -100000L is negative, so it falls in the same failure range as a native error under
            // the check below.
            return -100000L;
        }
        // The native task id is zero or more on success and negative on failure; it is returned
        // unchanged either way.
        long taskId = nativeCreateAudioMixTask(mNativeRtcEngine, mode, filePath, record, recordLevel, play, playLevel);
        if (taskId >= 0) {
            Trace.i(TAG, "createAudioMixTask success taskId: " + taskId);
        } else {
            Trace.e(TAG, "createAudioMixTask failed: " + taskId);
        }
        return taskId;
    }

    public void compressSnapShot(ByteBuffer byteBuffer, int width, int height, int rotation, long id) {
        try {
            // byteBuffer must be array-backed and hold NV21 data of width by height. Otherwise
            // array() or YuvImage throws, and the catch below only logs.
            YuvImage yuvImage = new YuvImage(byteBuffer.array(), ImageFormat.NV21, width, height, null);
            // The stream is sized to the input length as a first guess and grows if the JPEG turns
            // out larger.
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream(byteBuffer.array().length);
            // Compresses the whole frame at JPEG quality 100, then decodes the bytes back into a
            // Bitmap.
            if (yuvImage.compressToJpeg(new Rect(0, 0, width, height), 100, outputStream)) {
                byte[] bytes = outputStream.toByteArray();
                outputStream.close();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                // A nonzero rotation redraws the full bitmap through a rotate matrix; for 90 or
                // 270 degrees the result has width and height swapped.
                if (rotation != 0) {
                    Matrix mat = new Matrix();
                    mat.setRotate(rotation);
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, mat, false);
                }
                // The id goes to the sink unchanged; with no sink set, the bitmap is dropped.
                if (mSink != null) {
                    mSink.onTakeSnapShot(id, bitmap);
                }
            } else {
                Trace.e(TAG, "yuvImage.compressToJpeg failed !");
            }
        } catch (Exception e) {
            Trace.e(TAG, "create snapshot bitmap failed: " + e.getMessage());
        }

    }

    @Override
    public int pauseMixTask(long taskId) {
        Trace.i(TAG, "pauseMixTask taskId: " + taskId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativePauseAudioMix(mNativeRtcEngine, taskId);
    }

    @Override
    public int resumeMixTask(long taskId) {
        Trace.i(TAG, "resumeMixTask taskId: " + taskId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeResumeAudioMix(mNativeRtcEngine, taskId);
    }

    @Override
    public int removeMixTask(long taskId) {
        Trace.i(TAG, "removeMixTask taskId: " + taskId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeRemoveAudioMixTask(mNativeRtcEngine, taskId);
    }

    @Override
    public int removeMixTaskAll() {
        Trace.i(TAG, "removeMixTaskAll");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeRemoveAudioMixTaskAll(mNativeRtcEngine);
    }

    @Override
    public int seekMixTask(long taskId, long timestampMs) {
        Trace.i(TAG, "seekMixTask taskId: " + taskId + " timestampMs: " + timestampMs);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSeekAudioMix(mNativeRtcEngine, taskId, timestampMs);
    }

    @Override
    public int setMixSendVolume(long taskId, int volume) {
        Trace.i(TAG, "setMixSendVolume taskId: " + taskId + " volume: " + volume);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // Send volume maps to the native transport volume and play volume to the loopback volume;
        // the two getters below read the same pair.
        return nativeSetTransportVolume(mNativeRtcEngine, taskId, volume);
    }

    @Override
    public int setMixPlayVolume(long taskId, int volume) {
        Trace.i(TAG, "setMixPlayVolume taskId: " + taskId + " volume: " + volume);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetLoopbackVolume(mNativeRtcEngine, taskId, volume);
    }

    @Override
    public int addMixTask(long taskId) {
        Trace.i(TAG, "addMixTask taskId: " + taskId);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeAddAudioMixTask(mNativeRtcEngine, taskId);
    }

    @Override
    public long getMixDuration(long taskId) {
        if (!checkEngineInitialized()) {
            return -100000L;
        }
        return nativeGetAudioMixDuration(mNativeRtcEngine, taskId);
    }

    @Override
    public long getMixCurrentTimestamp(long taskId) {
        if (!checkEngineInitialized()) {
            return -100000L;
        }
        return nativeGetAudioMixCurrentTimestamp(mNativeRtcEngine, taskId);
    }

    @Override
    public int getMixSendVolume(long taskId) {
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeGetTransportVolume(mNativeRtcEngine, taskId);
    }

    @Override
    public int getMixPlayVolume(long taskId) {
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeGetLoopbackVolume(mNativeRtcEngine, taskId);
    }

    @Override
    public int localLoopBack(boolean enable) {
        Trace.i(TAG, "localLoopBack enable: " + enable);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // The loopback proxy under key -1 is fetched or created even when disabling. It is not
        // removed afterwards, so a loopback view stays attached.
        ProxyVideoRender proxy = getProxyRender(LOOP_BACK_ID);
        return nativeEnableLoopback(mNativeRtcEngine, enable, proxy);
    }


    @Override
    public int subscribeASLAudio() {
        Trace.i(TAG, "subscribeASLAudio");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSubscribeASLAudio(mNativeRtcEngine);
    }

    @Override
    public int unsubscribeASLAudio() {
        Trace.i(TAG, "unsubscribeASLAudio");
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeUnsubscribeASLAudio(mNativeRtcEngine);
    }

    @Override
    public int setLiveStreamEnable(boolean enable) {
        Trace.i(TAG, "setLiveStreamEnable: " + enable);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetLiveStreamEnable(mNativeRtcEngine, enable);
    }

    @Override
    public int takeSnapshot(long uid) {
        // Works only for a uid that already has a proxy, which exists after startPreview,
        // startVideo, subscribeVideo, localLoopBack or a set render call. No engine check is made.
        ProxyVideoRender render = mRenderSparseArray.get(uid);
        if (render != null) {
            Trace.i(TAG, "takeSnapshot: " + uid);
            // Only a flag is set for the proxy render to act on; this returns 0 before any
            // snapshot exists.
            render.isSnapShot = true;
            return 0;
        } else {
            Trace.w(TAG, "takeSnapshot: " + uid + " failed, not startPreview or startVideo");
            return -1;
        }
    }

    @Override
    public int setStatsObserver(ILavaRTCStatsObserver observer) {
        Trace.i(TAG, "setStatsObserver:  " + observer);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetStatsObserver(mNativeRtcEngine, observer);
    }

    @Override
    public int setAudioFrameFilter(IAudioFrameFilter obs) {
        Trace.i(TAG, "setAudioFrameFilter: " + obs);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // The app filter is wrapped in an adapter for the native observer interface, and null
        // clears the filter.
        return nativeSetAudioFrameObserver(mNativeRtcEngine, obs == null ? null : new LavaAudioFrameFilterAdapter(obs));
    }

    @Override
    public void setVideoFrameFilter(IVideoFrameFilter filter) {
        Trace.i(TAG, "setVideoFrameFilter: " + filter);
        // The filter is held statically by LavaNativeCapturerObserver, so it needs no engine and
        // is not cleared by dispose.
        LavaNativeCapturerObserver.setFilter(filter);
    }

    @Override
    public int setLogStatsFrequency(int frequency) {
        Trace.i(TAG, "setLogStatsFrequency: " + frequency);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetLogStatsFrequency(mNativeRtcEngine, frequency);
    }

    @Override
    public int setLocalVideoRender(IVideoRender render) {
        Trace.i(TAG, "setLocalVideoRender:  " + render);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // Creates the local proxy if needed and points it at render. Passing null detaches the
        // view but keeps the proxy.
        targetProxyRender(LOCAL_USER_ID, render);
        // A SurfaceViewRenderer is also tagged with the user id whose stream it shows.
        if (render instanceof SurfaceViewRenderer) {
            ((SurfaceViewRenderer) render).setUserId(LOCAL_USER_ID);
        }
        return 0;
    }

    @Override
    public int setRemoteVideoRender(IVideoRender render, long uid) {
        Trace.i(TAG, "setRemoteVideoRender uid: " + uid + "  render: " + render);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        targetProxyRender(uid, render);
        if (render instanceof SurfaceViewRenderer) {
            ((SurfaceViewRenderer) render).setUserId(uid);
        }
        return 0;
    }

    @Override
    public int setLoopBackVideoRender(IVideoRender render) {
        Trace.i(TAG, "setLoopBackVideoRender:  " + render);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        // Unlike the local and remote setters, this one does no user id tagging.
        targetProxyRender(LOOP_BACK_ID, render);
        return 0;
    }

    private void targetProxyRender(long uid, IVideoRender render) {
        ProxyVideoRender proxy = getProxyRender(uid);
        // The proxy stays in the map after retargeting, so native code keeps drawing into the same
        // sink object.
        proxy.setTarget(render);
    }

    private ProxyVideoRender getProxyRender(long uid) {
        // Each new proxy gets a SnapShotDispatcher bound to this engine and the uid, so its
        // snapshots come back tagged with that id.
        ProxyVideoRender proxy = mRenderSparseArray.get(uid);
        if (proxy == null) {
            proxy = new ProxyVideoRender();
            proxy.setSnapShotCallback(new SnapShotDispatcher(this, uid));

            mRenderSparseArray.put(uid, proxy);
        }
        return proxy;
    }

    private void removeProxyRender(long uid) {
        ProxyVideoRender proxy = mRenderSparseArray.get(uid);
        if (proxy != null) {
            // Detaching target and snapshot callback before removal leaves a proxy still
            // referenced elsewhere with no view and no link back to this engine.
            proxy.setTarget(null);
            proxy.setSnapShotCallback(null);
            mRenderSparseArray.remove(uid);
        }
    }

    @Override
    public int setNsType(int type) {
        Trace.i(TAG, "setNsType: " + type);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetNsType(mNativeRtcEngine, type);
    }

    @Override
    public int setAecType(int type, int audiosource, int streamType) {
        Trace.i(TAG, "setAecType: " + type + " audioSource: " + audiosource + " audioStreamType: " + streamType);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetAecType(mNativeRtcEngine, type, audiosource, streamType);
    }

    @Override
    public int setAgcType(int type) {
        Trace.i(TAG, "setAgcType: " + type);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetAgcType(mNativeRtcEngine, type);
    }
    @Override
    public int setAudioLevelCallbackInterval(int milliseconds) {
        Trace.i(TAG, "setAudioLevelCallbackInterval: " + milliseconds);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetAudioLevelCallbackInterval(mNativeRtcEngine, milliseconds);
    }

    @Override
    public int setRecordParam(RTCRecordParam param) {
        Trace.i(TAG, "setRecordParam: " + param);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetRecordParam(mNativeRtcEngine, param);
    }

    @Override
    public int setRecordingAudioFrameParameters(RTCAudioFrameRequestFormat format) {
        Trace.i(TAG, "setRecordingAudioFrameParameters: " + format);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetRecordingAudioFrameParameters(mNativeRtcEngine, format);
    }

    @Override
    public int setPlaybackAudioFrameParameters(RTCAudioFrameRequestFormat format) {
        Trace.i(TAG, "setPlaybackAudioFrameParameters: " + format);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetPlaybackAudioFrameParameters(mNativeRtcEngine, format);
    }

    @Override
    public int enableVideoAdapt(boolean enable) {
        Trace.i(TAG, "enableVideoAdapt: " + enable);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeEnableVideoAdapt(mNativeRtcEngine, enable);
    }

    @Override
    public int setStatsInterval(int interval) {
        Trace.i(TAG, "setStatsInterval: " + interval);
        if (!checkEngineInitialized()) {
            return -100000;
        }
        return nativeSetStatsInterval(mNativeRtcEngine, interval);
    }

    private boolean checkEngineInitialized() {
        // Logs an error on each failed check, so every call made before initialize or after
        // dispose leaves a log line.
        if (mNativeRtcEngine == 0) {
            Trace.e(TAG, "lavaRtc engine not created");
            return false;
        }
        return true;
    }

    private void checkNativeLibrary() {
        // Compares the version compiled into the Java API with the one the native build reports,
        // and on mismatch throws an Error, not an exception.
        if (ILavaRtcEngine.versionCode() != NativeVersion.buildVersionCode()) {
            throw new Error("native lib version wrong!!!");
        }
    }

    private void createTrace(String filePath, int lavaLevel) {
        String tracePath = filePath;
        // The log path is created first, then the trace is created, filtered by the mapped level,
        // and bound to that file.
        FileUtil.createFilePath(null, tracePath);
        Trace.CreateTrace();
        int traceLevel = Trace.LavaLevelToTraceLevel(lavaLevel);
        Trace.setTraceFilter(traceLevel);
        Trace.setTraceFile(tracePath, false);
        mIsTraceCreated = true;
    }

    private void disableWebrtcJavaLog() {
        Logging.deleteInjectedLoggable();
    }

    private void enableWebrtcJavaLog() {
        // Routes WebRTC Java logging at info level and above into Trace through the bridge;
        // dispose removes the injection.
        Logging.injectLoggable(TraceLoggableBridge.INSTANCE, Logging.Severity.LS_INFO);
    }

    private void isNeedHardwareFactory(RTCEngineConfig config, EglBase.Context mEglBaseContext) {
        // Hardware encoding needs both the config flag and an H264 hardware encoder on the device;
        // otherwise no encoder factory is set on the config.
        boolean hardwareEncodeEnabled = config.isVideoHWEncode() && VideoHwHelper.hasH264HwEncoder();
        if (hardwareEncodeEnabled) {
            boolean enableIntelVP8Encoder = false;
            boolean enableH264HighProfile = config.isEnableH264HighProfile();
            // Intel VP8 encoding stays off, and H264 high profile follows the config.
            DefaultVideoEncoderFactory vef = new DefaultVideoEncoderFactory(mEglBaseContext, enableIntelVP8Encoder, enableH264HighProfile);
            config.setEncoderFactory(vef);
        }

        // The same two-part test applies to decoding; when it fails, config keeps whatever decoder
        // factory it had.
        boolean hardwareDecodeEnabled = config.isVideoHWDecode() && VideoHwHelper.hasH264HwDecoder();
        if (hardwareDecodeEnabled) {
            DefaultVideoDecoderFactory vdf = new DefaultVideoDecoderFactory(mEglBaseContext);
            config.setDecoderFactory(vdf);
        }
    }

    @Override
    public void onAudioDeviceChanged(int selectedAudioDevice, Set<Integer> availableAudioDevices) {
        // Forwards only while an observer is set; dispose clears it.
        if (mAudioDeviceObserver != null) {
            mAudioDeviceObserver.onAudioDeviceChanged(selectedAudioDevice, availableAudioDevices);
        }
    }


    // webrtc audio record callback
    @Override
    public void onWebRtcAudioRecordInitError(String errorMessage) {
        Trace.e(TAG, "onAudioRecordInitError: " + errorMessage);
        if (mSink != null) {
            // Record events pass 1 as the second argument. The third is 3 for init error, 4 for
            // start error, 5 for runtime error, 1 on open and 2 on close.
            mSink.onAudioDeviceStateChange("audio-default", 1, 3);
        }
    }

    @Override
    public void onWebRtcAudioRecordStartError(WebRtcAudioRecord.AudioRecordStartErrorCode errorCode, String errorMessage) {
        Trace.e(TAG, "onAudioRecordStartError: " + errorMessage + " errorCode: " + errorCode);
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 1, 4);
        }
    }

    @Override
    public void onWebRtcAudioRecordError(String errorMessage) {
        Trace.e(TAG, "onAudioRecordError: " + errorMessage);
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 1, 5);
        }
    }

    @Override
    public void onWebRtcAudioRecordOpened() {
        Trace.i(TAG, "onWebRtcAudioRecordOpened");
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 1, 1);
        }
    }

    @Override
    public void onWebRtcAudioRecordClosed() {
        Trace.i(TAG, "onWebRtcAudioRecordClosed");
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 1, 2);
        }
    }

    // webrtc audio track callback
    @Override
    public void onWebRtcAudioTrackInitError(String errorMessage) {
        Trace.e(TAG, "onAudioTrackInitError: " + errorMessage);
        if (mSink != null) {
            // Track events use the same third-argument values, with 2 as the second argument.
            mSink.onAudioDeviceStateChange("audio-default", 2, 3);
        }
    }

    @Override
    public void onWebRtcAudioTrackStartError(WebRtcAudioTrack.AudioTrackStartErrorCode errorCode, String errorMessage) {
        Trace.e(TAG, "onAudioTrackStartError: " + errorMessage + " errorCode: " + errorCode);
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 2, 4);
        }
    }

    @Override
    public void onWebRtcAudioTrackError(String errorMessage) {
        Trace.e(TAG, "onAudioTrackError: " + errorMessage);
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 2, 5);
        }
    }

    @Override
    public void onWebRtcAudioTrackOpened() {
        Trace.i(TAG, "onWebRtcAudioTrackOpened");
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 2, 1);
        }
    }


    @Override
    public void onWebRtcAudioTrackClosed() {
        Trace.i(TAG, "onWebRtcAudioTrackClosed");
        if (mSink != null) {
            mSink.onAudioDeviceStateChange("audio-default", 2, 2);
        }
    }

    //----------------------------------CameraEventsHandler-------------------------------------------------------

    @Override
    public void onCameraError(String s) {
        Trace.e(TAG, "onCameraError: " + s);
        if (mSink != null) {
            // Camera events pass 1 as the second argument. The third is 5 on error, 3 on
            // disconnect, 4 on freeze, 1 on first frame and 2 on close.
            mSink.onVideoDeviceStageChange("video-default", 1, 5);
        }
    }

    @Override
    public void onCameraDisconnected() {
        Trace.e(TAG, "onCameraDisconnected");
        if (mSink != null) {
            mSink.onVideoDeviceStageChange("video-default", 1, 3);
        }
    }

    @Override
    public void onCameraFreezed(String s) {
        Trace.e(TAG, "onCameraFreezed: " + s);
        if (mSink != null) {
            mSink.onVideoDeviceStageChange("video-default", 1, 4);
        }

    }

    @Override
    public void onCameraOpening(String s) {
        // Opening is only logged; no event reaches the sink.
        Trace.i(TAG, "onCameraOpening: " + s);
    }

    @Override
    public void onFirstFrameAvailable() {
        Trace.i(TAG, "onCameraFirstFrameAvailable");
        if (mSink != null) {
            mSink.onVideoDeviceStageChange("video-default", 1, 1);
        }
    }

    @Override
    public void onCameraClosed() {
        Trace.i(TAG, "onCameraClosed");
        if (mSink != null) {
            mSink.onVideoDeviceStageChange("video-default", 1, 2);
        }
    }


    //native
    private native long nativeCreate(Context context, RTCEngineConfig config, ILavaRTCEngineSink sink);

    /**
     * Every instance native method from here on takes the handle returned by nativeCreate as its
     * first argument.
     */
    private native int nativeSetAudioStreamType(long nativeObject, int type);

    private native int nativeSetAudioSource(long nativeObject, int source);

    private native int nativeJoinRoom(long engineNativeObject, long roomId, String roomName, long uid, String account,
                                      boolean isPureAudio);

    private native int nativeLeaveRoom(long engineNativeObject, int reason);

    private native int nativeReconnect(long engineNativeObject);

    private native int nativeUpdateServerURL(long engineNativeObject, RTCServerParam param);

    private native int nativeUpdateIceServerURLs(long engineNativeObject, RTCIceServerParam param);

    private native int nativeUpdateSocksProxy(long engineNativeObject, RTCSocksProxyOptions param);

    private native int nativeSetEncrypt(long nativeObject, boolean encrypt);

    private native int nativeSetASLModeOn(long nativeObject, boolean aslModeOn);

    private native int nativeSetLiveStreamEnable(long nativeObject, boolean liveStreamEnable);

    /**
     * The proxy render is passed as the VideoSink that native code draws into.
     */
    private native int nativeStartPreview(long nativeObject, VideoSink proxy, boolean front, int videoProfile);

    private native int nativeStopPreview(long nativeObject);

    private native int nativeStartVideo(long nativeObject, VideoSink proxy, int videoProfile, boolean frontCamera);

    private native int nativeStopVideo(long nativeObject);

    private native int nativeMuteVideo(long nativeObject);

    private native int nativeUnMuteVideo(long nativeObject);

    private native int nativeMuteRemoteVideo(long nativeObject, long uid, String sourceID);

    private native int nativeUnMuteRemoteVideo(long nativeObject, long uid, String sourceID);

    private native int nativeStartAudio(long nativeObject);

    private native int nativeStopAudio(long nativeObject);

    private native int nativeMuteAudio(long nativeObject);

    private native int nativeUnMuteAudio(long nativeObject);

    private native int nativeMuteRemoteAudio(long nativeObject, long uid);

    private native int nativeUnMuteRemoteAudio(long nativeObject, long uid);

    private native int nativeSubscribeVideo(long nativeObject, VideoSink proxy, long uid, int videoProfile, String sourceID);

    private native int nativeSubscribeAudio(long nativeObject, long uid);

    private native int nativeUnsubscribeVideo(long nativeObject, long uid, String sourceID);

    private native int nativeUnsubscribeAudio(long nativeObject, long uid);

    private native int nativeEnableLoopback(long nativeObject, boolean enable, VideoSink render);


    /**
     * Returns Object, which getCamera casts to CameraVideoCapturer.
     */
    private native Object nativeGetCamera(long engineHandle);

    private native int nativeSwitchCamera(long nativeObject);

    private native int nativeSetEarphone(long nativeObject, boolean on);

    private native int nativeSetRecordDeviceMute(long nativeObject, boolean mute);

    private native int nativeSetPlayoutDeviceMute(long nativeObject, boolean mute);

    private native int nativeSetRecordSignalVolume(long nativeObject, int volume);

    private native int nativeSetPlayoutSignalVolume(long nativeObject, int volume);

    private native int nativeSetVideoCropMode(long nativeObject, int videoCropMode);

    private native int nativeSetIsAudioMix(long nativeObject, boolean mix);

    private native int nativeConvertCompatParam(long nativeObject, RTCCompatParam param, String compatString);

    private native int nativeSetStatsObserver(long nativeObject, ILavaRTCStatsObserver observer);

    private native int nativeSetAudioFrameObserver(long nativeObject, ILavaRTCAudioFrameObserver observer);

    private native int nativeSetLogStatsFrequency(long nativeObject, int tag);

    private native int nativeSetAudioProcessingParam(long nativeObject, RTCAudioProcessingParam param);

    private native int nativeGetAudioProcessingParam(long nativeObject, RTCAudioProcessingParam param);

    private native int nativeSetNsType(long nativeObject, int type);

    private native int nativeSetAecType(long nativeObject, int type, int audiosource, int streamType);

    private native int nativeSetRecordParam(long nativeObject, RTCRecordParam param);

    private native int nativeSetAgcType(long nativeObject, int aecType);

    private native int nativeSetAudioLevelCallbackInterval(long nativeObject, int milliseconds);

    /**
     * Called only from dispose, and only with a nonzero handle, which is zeroed right after.
     */
    private native int nativeDispose(long nativeObject);

    private native int nativeEnableVideoAdapt(long nativeObject, boolean enable);

    private native int nativeSetRecordingAudioFrameParameters(long nativeObject, RTCAudioFrameRequestFormat format);

    private native int nativeSetPlaybackAudioFrameParameters(long nativeObject, RTCAudioFrameRequestFormat format);

    private native int nativeSetStatsInterval(long nativeObject, int interval);

    private native int nativeSetScreenCast(long nativeObject, Intent mediaProjectionIntent, MediaProjection.Callback callback);
    //音混相关

    private native long nativeCreateAudioMixTask(long nativeObject, int type, String path, boolean send, int sendVolume, boolean play, int playVolume);

    private native int nativeStartAudioDump(long nativeObject, String filepath, long maxFileSize);

    private native int nativeStopAudioDump(long nativeObject);

    private native int nativePauseAudioMix(long nativeObject, long taskId);

    private native int nativeResumeAudioMix(long nativeObject, long taskId);

    private native int nativeRemoveAudioMixTask(long nativeObject, long taskId);

    private native int nativeRemoveAudioMixTaskAll(long nativeObject);

    private native int nativeAddAudioMixTask(long nativeObject, long taskId);

    private native int nativeSeekAudioMix(long nativeObject, long taskId, long millisecond);

    private native long nativeGetAudioMixDuration(long nativeObject, long taskId);

    private native long nativeGetAudioMixCurrentTimestamp(long nativeObject, long taskId);

    private native int nativeSetTransportVolume(long nativeObject, long taskId, int volume);

    private native int nativeSetLoopbackVolume(long nativeObject, long taskId, int volume);

    private native int nativeGetTransportVolume(long nativeObject, long taskId);

    private native int nativeGetLoopbackVolume(long nativeObject, long taskId);

    /**
     * Static, so it needs no engine handle, only the library loaded by the constructor.
     */
    public static native String nativeGetSha1Digest(String content);

    private native int nativeSubscribeASLAudio(long nativeObject);

    private native int nativeUnsubscribeASLAudio(long nativeObject);

}
