package com.netease.lava.nertc.impl;
import android.media.AudioManager;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.LongSparseArray;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.IVideoCapturer;
import com.netease.lava.api.LavaYuvHelper;
import com.netease.lava.api.Trace;
import com.netease.lava.base.thread.ThreadUtils;
import com.netease.lava.nertc.impl.audio.NERtcLavaAudioAdapter;
import com.netease.lava.nertc.impl.audio.RtcAudioProfileParam;
import com.netease.lava.nertc.impl.audio.RtcAudioTask;
import com.netease.lava.nertc.impl.live.LiveTaskHelper;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver;
import com.netease.lava.nertc.sdk.live.DeleteLiveTaskCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.lava.webrtc.NetworkMonitor;
import com.netease.lava.webrtc.RendererCommon;
import com.netease.lava.webrtc.TextureBufferImpl;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.lava.webrtc.YuvConverter;
import com.netease.lava.webrtc.YuvHelper;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class NERtcImpl extends NERtcEx
    implements ILavaRTCEngineSink, ILavaRTCStatsObserver, ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {

    ILavaRtcEngine mRtcEngine;
    RtcUserInfo mUserSelf = new RtcUserInfo();
    private RtcAudioTask mAudioMixingTask;
    private RtcAudioTask mAudioEarBackTask;
    private LongSparseArray<RtcAudioTask> mAudioEffectTasks = new LongSparseArray<>();
    private RtcAudioProfileParam mAudioProfile;
    private int mAudioScenario = 0;
    private boolean mFrontCamera = true;
    private boolean mMultiMode = true;
    private long mChannelId;
    private RtcCameraParam mCameraParam;
    private volatile int mStatus;
    private String mRoomServerToken;

    private YuvConverter yuvConverter;
    private ByteBuffer byteBuffer;
    private boolean mIsExternalVideoSource;
    private Handler mEglHandler;
    private IVideoCapturer mExternalCapturer;
    private byte[] mExternalI420Buffer;
    /**
     * Guards mExternalCapturer and the conversion buffers, so setExternalVideoSource cannot
     * release the capturer while a frame is being pushed.
     */
    private final Object mExternalLock = new Object();
    
    @Override
    public boolean pushExternalVideoFrame(NERtcVideoFrame frame) {
        // Held for the whole push, so frames from several threads are converted one at a time and
        // share the same reusable buffers.
        synchronized (mExternalLock) {
            if (mRtcEngine == null || mExternalCapturer == null || frame == null) {
                return false;
            }
            // A frame is accepted only while local video is started or previewing; otherwise it is
            // dropped and false is returned.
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
                    // The I420 size is width * height * 3 / 2, e.g. 640x480 gives 460800 bytes.
                    // The buffer is reallocated only when that size changes, so a steady
                    // resolution reuses one array.
                    if (mExternalI420Buffer == null
                        || mExternalI420Buffer.length != frame.width * frame.height * 3 / 2) {
                        mExternalI420Buffer = new byte[frame.width * frame.height * 3 / 2];
                    }
                    LavaYuvHelper.nativeToI420(frame.data, frame.format.ordinal(), frame.width, frame.height, mExternalI420Buffer);
                    // Replaces the caller's frame.data with the shared buffer, so the caller's
                    // frame points at memory the next push overwrites.
                    frame.data = mExternalI420Buffer;
                    break;
                }
                case 3:
                case 4: {
                    // Handler() binds to the Looper of the thread making the first texture push.
                    // That thread and this converter then serve every later texture frame.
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
                    // Resets the position so the copy always writes from the start of the reused
                    // buffer.
                    byteBuffer.position(0);
                    YuvHelper.I420Copy(
                        i420Buffer.getDataY(), i420Buffer.getStrideY(),
                        i420Buffer.getDataU(), i420Buffer.getStrideU(),
                        i420Buffer.getDataV(), i420Buffer.getStrideV(),
                        byteBuffer,
                        frame.width, frame.height);
                    frame.data = byteBuffer.array();
                    // Released only after I420Copy has read the planes; releasing earlier would
                    // free them mid-copy.
                    i420Buffer.release();
                    buffer.release();
                    break;
                }
            }
            // The capturer reports success with 0.
            return mExternalCapturer.putData(frame.data, frame.width, frame.height, frame.rotation) == 0;
        }
    }

    @Override
    public void release() {
        Trace.i("NERtcImpl", "release start");
        // releaseInternal always runs on the main thread. Other callers block until it has
        // finished.
        if (isMainThread()) {
            releaseInternal();
        } else {
            ThreadUtils.runOnUiThreadBlocking(this::releaseInternal);
        }
    }

    @Override
    public int removeLiveStreamTask(String taskId, DeleteLiveTaskCallback callback) {
        int ret = 0;
        // In non-multi mode the -700 code is handed to the helper instead of returning early, so
        // the helper still receives the callback.
        if (!mMultiMode) {
            ret = -700;
            Trace.e("NERtcImpl", "removeLiveStreamTask  p2p mode");
        }
        return LiveTaskHelper.removeLiveStreamTask(ret, mRoomServerToken, mChannelId, taskId, callback);
    }

    @Override
    public int resumeAllEffects() {
        Trace.i("NERtcImpl", "resumeAllEffects");
        // Size is read once and resumeEffect never changes the map. The result is 0 whatever each
        // effect returns.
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
        // -500 covers both "no mixing task" and "engine not created".
        if (mAudioMixingTask == null || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "resumeAudioMixing failed AudioMixing not started");
        } else {
            mRtcEngine.resumeMixTask(mAudioMixingTask.taskId);
            // The paused flag is cleared only after the engine call, and only when a task exists.
            mAudioMixingTask.paused = false;
        }
        reportApiEvent("resumeAudioMixing", ret, null);
        return ret;
    }

    @Override
    public int resumeEffect(int effectId) {
        Trace.i("NERtcImpl", "resumeEffect: " + effectId);
        // -501 for a missing engine is checked before an unknown effectId (-400).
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

    @Override
    public int setAudioFrameObserver(NERtcAudioFrameObserver observer) {
        Trace.i("NERtcImpl", "setAudioFrameObserver: " + observer);
        int ret = 0;
        if (mRtcEngine == null) {
            ret = -501;
            Trace.e("NERtcImpl", "setAudioFrameObserver failed sdk uninitialized");
        } else {
            // A null observer clears the engine's audio frame filter instead of wrapping null.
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

    @Override
    public int setAudioMixingPlaybackVolume(int playbackVolume) {
        Trace.i("NERtcImpl", "setAudioMixingPlaybackVolume: " + playbackVolume);
        int ret = 0;
        if (mAudioMixingTask == null || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "setAudioMixingPlaybackVolume failed AudioMixing not started");
        } else {
            mRtcEngine.setMixPlayVolume(mAudioMixingTask.taskId, sdkVolumeToLavaVolume(playbackVolume));
            // The SDK-scale volume is stored, not the converted engine value.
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
            // The seek position is not cached on the task.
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

    @Override
    public int setAudioProfile(int audioProfile, int scenario) {
        Trace.i("NERtcImpl", "setAudioProfile profile: " + audioProfile + " scenario: " + scenario);
        mAudioProfile = new RtcAudioProfileParam();
        mAudioScenario = scenario;

        // Each scenario sets encode mode, capture source, stream type and audio mode together. An
        // unknown scenario is stored as given in mAudioScenario but configured like scenarios 0
        // and 1.
        switch (scenario) {
            case 0:
            case 1: {
                // Profile 0 means "default": 1 for scenarios 0/1 and unknown scenarios, 4 for
                // scenario 2.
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
        // The resolved profile is reported, not the value passed in. This method always returns 0.
        jsonObject.put("profile", audioProfile);
        jsonObject.put("scenario", scenario);
        reportApiEvent("setAudioProfile", 0, jsonObject);
        return 0;
    }

    @Override
    public void setCameraFocusPosition(final float x, final float y) {
        Trace.i("NERtcImpl", "setCameraFocusPosition: " + x + "," + y);
        if (mRtcEngine != null) {
            try {
                // Camera settings apply only in status 1 or 3 and only when the engine has a
                // camera. Otherwise the call does nothing.
                if ((mStatus == 1
                        || mStatus == 3)
                        && mRtcEngine.getCamera() != null) {

                    mRtcEngine.getCamera().setFocusAreas(x, y);
                    // Kept in mCameraParam only while local video is not started.
                    // setLocalVideoConfig discards it.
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

    @Override
    public int setCameraTorchOn(boolean flashOn) {
        Trace.i("NERtcImpl", "setCameraTorchOn: " + flashOn);
        if (mRtcEngine != null) {
            try {
                if ((mStatus == 1
                        || mStatus == 3)
                        && mRtcEngine.getCamera() != null) {
                    // Unlike focus and zoom, the flash state is cached before the camera call, so
                    // it stays cached even if setFlash throws.
                    if (!mUserSelf.isVideoStarted) {
                        if (mCameraParam == null) {
                            mCameraParam = new RtcCameraParam();
                        }
                        mCameraParam.isFlashOn = flashOn;
                    }
                    // Returns the camera's result. Every skipped or failed path returns 0.
                    return mRtcEngine.getCamera().setFlash(flashOn);
                }
            } catch (Exception e) {
                Trace.w("NERtcImpl", "setCameraTorchOn: " + flashOn + " failed: " + e.getMessage());
            }
        }
        return 0;
    }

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

    @Override
    public int setEarbackVolume(int volume) {
        Trace.i("NERtcImpl", "setEarbackVolume: " + volume);
        int ret = 0;
        if (mAudioEarBackTask == null || mRtcEngine == null) {
            ret = -500;
            Trace.e("NERtcImpl", "setEarbackVolume failed AudioMixing not started");
        } else {
            // The earback volume is not stored on the task.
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
        // Effects are keyed by effectId. An unknown id yields -400 and no engine call.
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

    @Override
    public void setExternalVideoSource(final boolean enable) {
        Trace.i("NERtcImpl", "setExternalVideoSource: " + enable);
        int ret = 0;
        // With no engine the flag is left unchanged and -501 is only reported, since the method
        // returns nothing.
        if (mRtcEngine == null) {
            ret = -501;
            Trace.e("NERtcImpl", "setExternalVideoSource failed sdk uninitialized !");
        } else {
            // Same lock as pushExternalVideoFrame, so creating or releasing the capturer never
            // overlaps a push.
            synchronized (mExternalLock) {
                if (enable) {
                    if (mExternalCapturer != null) {
                        // Enabling twice keeps the existing capturer rather than creating a second
                        // one.
                        Trace.e("NERtcImpl", "externalVideoSource already enabled");
                    } else {
                        createExternalCapturer();
                    }
                } else {
                    releaseExternalCapturer();
                }
                // Set even when the capturer already existed.
                mIsExternalVideoSource = enable;
            }
        }
        HashMap<String, Object> jsonObject = new HashMap<>();
        jsonObject.put("enable", enable);
        reportApiEvent("setExternalVideoSource", ret, jsonObject);
    }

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
            // In multi mode the publish profile is raised to at least 1. In non-multi mode it is
            // kept as given.
            if (mMultiMode && mUserSelf.videoPubProfile < 1) {
                mUserSelf.videoPubProfile = 1;
            }
            // Dropping the cached focus, zoom and flash values means they must be set again after
            // a new config.
            mCameraParam = null;
            if (mRtcEngine != null) {
                // Crop mode reaches the engine only if it already exists; it is not stored here
                // for later.
                mRtcEngine.setVideoCropMode(videoConfig.videoCropMode);
            }
        }
        // A null config is reported with no parameters.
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
}
