package com.netease.lava.nertc.impl;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.LongSparseArray;

import app.text.TextUtils2;

import com.netease.lava.api.ILavaRTCAudioDeviceObserver;
import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.ILavaRTCStatsObserver;
import com.netease.lava.api.ILavaRtcEngine;
import com.netease.lava.api.IVideoFrameFilter;
import com.netease.lava.api.IVideoRender;
import com.netease.lava.api.Trace;
import com.netease.lava.api.model.RTCAudioFrameRequestFormat;
import com.netease.lava.base.thread.ThreadUtils;
import com.netease.lava.nertc.compat.Compat;
import com.netease.lava.nertc.compat.CompatibleKey;
import com.netease.lava.nertc.impl.audio.NERtcLavaAudioAdapter;
import com.netease.lava.nertc.impl.audio.RtcAudioTask;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcParameters;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;
import com.netease.lava.webrtc.EglBase;
import com.netease.lava.webrtc.NetworkMonitor;
import com.netease.lava.webrtc.TextureBufferImpl;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.lava.webrtc.YuvHelper;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.HashMap;

public class NERtcImpl extends NERtcEx implements ILavaRTCEngineSink, ILavaRTCStatsObserver,
        ILavaRTCAudioDeviceObserver, NetworkMonitor.NetworkObserver {

    RtcUserInfo mUserSelf = new RtcUserInfo();
    /**
     * Remote users keyed by user id. Render handling for a user depends on the entry already being
     * present.
     */
    private LongSparseArray<RtcUserInfo> mUserSparseArray = new LongSparseArray();
    private boolean mFrontCamera = true;
    private boolean mLocalFrontPreviewMirror = true;
    // RTC参数
    private RtcParameters mRtcParameters;
    private boolean mHWEncode = false;
    private boolean mHWDecode = false;
    private boolean mLiveMode = false;
    private boolean mVideoAdapt = true;
    private boolean mEncryptEnabled = false;
    private int mServerRecordMode;
    private boolean mServerRecordAudio = false;
    private boolean mServerRecordVideo = false;
    // 是否录制扬声器
    private boolean mServerRecordSpeaker = false;
    private boolean mAutoSubscribeAudio = true;
    private String mDumpPath;
    private boolean mCalledAudioDump = false;
    private boolean mPlayoutMute = false;
    private boolean mRecordMute = false;
    private boolean mIsEnableAEC = true;
    private boolean mIsEnableAGC = true;
    private boolean mIsEnableNS = true;
    private boolean mIsAudioMix = false;
    private ByteBuffer byteBuffer;
    private RtcAudioTask mAudioMixingTask;
    private EglBase mEglBase;
    private Handler mEglHandler;
    ILavaRtcEngine mRtcEngine;
    private NERtcStatsObserver mStatsObserver;


    @Override
    public void setParameters(NERtcParameters params) throws IllegalArgumentException {
        // A null params object is ignored. Only keys present in params are applied, and every
        // other setting keeps its previous value.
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
                    // With an engine running, the AEC change is applied at once. Without one, only
                    // the flag is stored. The audio mode is reapplied in both cases.
                    if (mRtcEngine != null) {
                        int audioMode = Compat.adaptInt(CompatibleKey.KEY_AUDIO_MODE, -1);
                        int recSrc = Compat.adaptInt(CompatibleKey.KEY_AUDIO_RECORDER_SOURCE, -1);
                        int playout = Compat.adaptInt(CompatibleKey.KEY_AUDIO_PLAYOUT_STREAM_TYPE, -1);
                        // The second argument is the fallback for this key. Disabling AEC passes
                        // type 0 instead.
                        int aecType = Compat.adaptInt(CompatibleKey.KEY_AUDIO_AEC_TYPE, 2);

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
                        // 0 turns AGC off. When enabled, 1 is passed as the fallback type.
                        int agcType = mIsEnableAGC ? Compat.adaptInt(CompatibleKey.KEY_AUDIO_AGC_TYPE, 1) : 0;
                        mRtcEngine.setAgcType(agcType);
                    }
                }
                if (mRtcParameters.containsKey("key_audio_ns_enable")) {
                    mIsEnableNS = mRtcParameters.getBoolean("key_audio_ns_enable");
                    if (mRtcEngine != null) {
                        // 0 turns noise suppression off. When enabled, 2 is passed as the fallback
                        // type.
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

    @Override
    public int setPlaybackAudioFrameParameters(NERtcAudioFrameRequestFormat format) {
        Trace.i("NERtcImpl", "setPlaybackAudioFrameParameters: " + format);
        // -501 means the engine is not initialized. The API event is reported even on this
        // failure, with null params when the format is null.
        int ret = -501;
        if (mRtcEngine == null) {
            Trace.e("NERtcImpl", "setPlaybackAudioFrameParameters failed sdk uninitialized");
        } else {
            // A null format sends a reset request instead of a new format.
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

    @Override
    public int setPlayoutDeviceMute(boolean mute) {
        TextUtils2.logTraceBool("setPlayoutDeviceMute: ", mute, "NERtcImpl");
        if (mRtcEngine == null) {
            return -501;
        }
        int ret = mRtcEngine.setPlayoutDeviceMute(mute);
        // The cached mute state changes only when the engine accepts the call, so it never
        // disagrees with the device.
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
            // A null format sends a reset request instead of a new format.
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

    @Override
    public int setSpeakerphoneOn(boolean enable) {
        TextUtils2.logTraceBool("setSpeakerphoneOn: ", enable, "NERtcImpl");
        int ret;
        if (mRtcEngine != null) {
            // The flag is stored before the engine call, so it is set even if the engine returns
            // an error.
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

    @Override
    public void setVideoCallback(NERtcVideoCallback callback, boolean needI420) {
        Trace.i("NERtcImpl", "setVideoCallback: " + callback);
        // Without an engine, the callback is dropped silently and no filter is installed.
        if (null == mRtcEngine) {
            return;
        }
        if (callback == null) {
            // A null callback removes the filter.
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
                    // The GL handler thread is created lazily on the first frame and then shared
                    // by every later frame and callback.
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
                    if (true == needI420) {
                        i420Buf = buffer.toI420();
                        if (null != byteBuffer) {
                            // An I420 frame needs 3 * w * h / 2 bytes: a full Y plane plus
                            // quarter-size U and V planes. For example, 640x480 needs 460800
                            // bytes. The buffer is reallocated only when the frame size changes.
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
                    // Blocks the engine's frame thread until the user callback returns, so the
                    // texture and I420 data stay valid for the whole callback.
                    ThreadUtils.runOnThreadBlocking(mEglHandler, () -> {
                        // The EGL context is created once, on the GL thread, sharing the engine's
                        // context so the callback can use the frame's texture there. It is made
                        // current on a dummy pbuffer because no window surface exists.
                        if(mEglBase == null) {
                            mEglBase = EglBase.create(mRtcEngine.getEglSharedContext(), EglBase.CONFIG_PIXEL_BUFFER);
                            mEglBase.createDummyPbufferSurface();
                            mEglBase.makeCurrent();
                        }
                        boolean updateTexture = callback.onVideoCallback(rtcVideoFrame);
                        // The I420 copy is released only after the callback has run, and only when
                        // needI420 asked for one.
                        if (finalI420Buf != null) {
                            finalI420Buf.release();
                        }
                        // When the callback reports that it replaced the texture, the frame
                        // continues down the pipeline with the new texture id as an RGB texture.
                        if (updateTexture && buffer instanceof TextureBufferImpl) {
                            TextureBufferImpl textureBuffer = (TextureBufferImpl) buffer;
                            textureBuffer.setTextureId(rtcVideoFrame.textureId);
                            textureBuffer.setType(VideoFrame.TextureBuffer.Type.RGB);
                        }
                    });
                    // Always returns true, so every frame is passed on after the callback.
                    return true;
                }
            });
        }
    }

    @Override
    public int setupLocalVideoCanvas(IVideoRender render) {
        Trace.i("NERtcImpl", "setupLocalVideoCanvas: " + render);
        if (mRtcEngine == null) {
            return -501;
        }
        // A null render detaches the local view and releases the previously stored render. It
        // returns 0 without reporting an engine result.
        if (render == null) {
            mRtcEngine.setLocalVideoRender(null);
            releaseRender(mUserSelf.videoRender);
            return 0;
        }
        checkRender(render, mUserSelf.userId);
        initRender(mUserSelf.userId, render);
        // The render is recorded on the local user before the engine call, so it stays stored even
        // if the engine rejects it.
        mUserSelf.videoRender = render;
        int ret = mRtcEngine.setLocalVideoRender(render);
        if (ret == 0) {
            // The local preview is mirrored only when mirroring is enabled and the front camera is
            // in use.
            render.setMirror(mLocalFrontPreviewMirror && mFrontCamera);
        }
        return engineCodeToRtcCode(ret);
    }

    @Override
    public int setupRemoteVideoCanvas(IVideoRender render, long userId) {
        Trace.i("NERtcImpl", "setupRemoteVideoCanvas uid: " + userId + " render: " + render);
        if (mRtcEngine == null) {
            return -501;
        }
        if (render == null) {
            mRtcEngine.setRemoteVideoRender(null, userId);
            // The stored render is released only for a user already in the array.
            if (mUserSparseArray.get(userId) != null) {
                releaseRender(mUserSparseArray.get(userId).videoRender);
            }
            return 0;
        }
        checkRender(render, userId);
        initRender(userId, render);
        // The render is remembered only for users already known. For others, only the engine holds
        // it.
        if (mUserSparseArray.get(userId) != null) {
            mUserSparseArray.get(userId).videoRender = render;
        }
        int ret = mRtcEngine.setRemoteVideoRender(render, userId);
        if (ret == 0) {
            // Remote video is never mirrored.
            render.setMirror(false);
        }
        return engineCodeToRtcCode(ret);
    }

    @Override
    public int startAudioDump() {
        Trace.i("NERtcImpl", "startAudioDump");
        if (mRtcEngine == null) {
            return -501;
        }
        // The flag is set before the engine result is known. The dump file always has the same
        // name under mDumpPath, so each dump overwrites the last.
        mCalledAudioDump = true;
        return engineCodeToRtcCode(mRtcEngine.startAudioDump(new File(mDumpPath, "nertc_audio.dump").getAbsolutePath(), 0));
    }

    @Override
    public int startAudioMixing(NERtcCreateAudioMixingOption option) {
        Trace.i("NERtcImpl", "startAudioMixing: " + option);
        int ret;
        HashMap<String, Object> params = null;
        // -400 is returned for a missing option or empty path, -501 when there is no engine, and
        // -500 while an earlier mixing task is still held.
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
            // A loopCount of 0 or less means loop forever.
            audioTask.looped = audioTask.loopCount <= 0;//小于等于0为循环
            audioTask.playbackEnabled = option.playbackEnabled;
            audioTask.playbackVolume = option.playbackVolume;
            audioTask.sendEnabled = option.sendEnabled;
            audioTask.sendVolume = option.sendVolume;

            long taskId = mRtcEngine.createAudioMixTask(0, audioTask.path, audioTask.sendEnabled, sdkVolumeToLavaVolume(option.sendVolume),
                    audioTask.playbackEnabled, sdkVolumeToLavaVolume(option.playbackVolume));
            // A negative task id is the engine's error code and is returned as it is.
            if (taskId < 0) {
                Trace.e("NERtcImpl", "startAudioMixing failed: " + taskId);
                ret = (int) taskId;
            } else {
                audioTask.taskId = taskId;
                mRtcEngine.addMixTask(taskId);
                // Storing the task blocks further startAudioMixing calls until it is cleared.
                mAudioMixingTask = audioTask;
                Trace.i("NERtcImpl", "startAudioMixing success");
                ret = 0;

            }

            // Params are reported only when the argument and state checks passed, even if the
            // engine then failed.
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

}
