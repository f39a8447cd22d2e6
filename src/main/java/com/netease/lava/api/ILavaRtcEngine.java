package com.netease.lava.api;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

import com.netease.lava.api.model.RTCAudioFrameRequestFormat;
import com.netease.lava.api.model.RTCAudioProcessingParam;
import com.netease.lava.api.model.RTCCompatParam;
import com.netease.lava.api.model.RTCEngineConfig;
import com.netease.lava.api.model.RTCIceServerParam;
import com.netease.lava.api.model.RTCRecordParam;
import com.netease.lava.api.model.RTCServerParam;
import com.netease.lava.api.model.RTCSocksProxyOptions;
import com.netease.lava.base.util.SystemPermissionUtils;
import com.netease.lava.impl.LavaRtcEngineImpl;
import com.netease.lava.webrtc.CameraVideoCapturer;
import com.netease.lava.webrtc.EglBase;

import java.util.List;

/**
 * Lava Rtc Engine Interface
 */
public abstract class ILavaRtcEngine {

    /**
     * Create an instance of ILavaRtcEngine
     *
     * @param appContext Application context
     * @param engineConfig Engine configuration parameters
     * @param sink Event callback
     * @return RTC engine, or null if initialization fails
     */
    public static ILavaRtcEngine create(Context appContext, RTCEngineConfig engineConfig, ILavaRTCEngineSink sink) {
        // create does not build a new object. It initializes the instance returned by getInstance
        // and returns it only if initialize reports success. On failure it returns null, so
        // callers must check before use.
        LavaRtcEngineImpl lavaRtcEngineImpl = LavaRtcEngineImpl.getInstance();
        if (!lavaRtcEngineImpl.initialize(appContext, engineConfig, sink)) {
            return null;
        } else {
            return lavaRtcEngineImpl;
        }
    }

    /**
     * This hashes in native code through LavaRtcEngineImpl. No engine instance or initialization
     * is needed.
     */
    public static String getSha1Digest(String content) {
        return LavaRtcEngineImpl.nativeGetSha1Digest(content);
    }

    /**
     * The version and build methods return fixed literals and read nothing at runtime. versionName
     * and versionCode are separate literals, so a release must update both.
     */
    public static String versionName() {
        return "3.5.1";
    }

    public static int versionCode() {
        return 1602;
    }

    public static String mediaServerRevision() {
        return "rev_unknown";
    }

    public static String webrtcRevision() {
        return "rev_unknown";
    }

    public static String buildType() {
        return "release";
    }

    public static String buildRevision() {
        return "8f5b9c8";
    }

    public static String buildBranch() {
        return "HEAD";
    }

    public static String buildHost() {
        return "builder@build-host.example";
    }

    public static String buildDate() {
        return "\u661f\u671f\u4e00 \u4e03\u6708 20 16:45:04 2020";
    }

    /**
     * Release resources and clean up
     */
    public abstract void dispose();

    /**
     * Convert RTC meta to RTCCompatParam
     *
     * @param meta RTC meta
     * @return RTC compatibility parameters
     */
    public abstract RTCCompatParam convertCompatParam(String meta);

    /**
     * Enter room, join a RTC meeting
     *
     * @param uid the local user id
     * @param version version
     * @param cid channel id
     * @param token access to RTC server
     * @param autoSubscribeAudio Set to "true" to automatically subscribe for all remote peer audio streams when a user joins the meeting
     */
    public abstract int joinRoom(long uid, String version, long cid, String token, boolean autoSubscribeAudio);

    /**
     * Leave current room
     *
     * @param flag leave flag
     */
    public abstract int leaveRoom(int flag);

    /**
     * reconnect server
     */
    public abstract int reconnect();

    /**
     * 设置录音音频帧参数
     * @param reqFmt
     */
    public abstract int setRecordingAudioFrameParameters(RTCAudioFrameRequestFormat reqFmt);

    /**
     * 设置播放音频帧参数
     * @param reqFmt
     */
    public abstract int setPlaybackAudioFrameParameters(RTCAudioFrameRequestFormat reqFmt);

    /**
     * Set server url
     *
     * @param server server url
     */
    public abstract int updateServerURL(RTCServerParam server);

    /**
     * 打开音频
     */
    public abstract int startAudio();

    /**
     * 关闭音频
     */
    public abstract int stopAudio();

    /**
     * 关闭本地视频
     */
    public abstract int muteVideo();

    /***
     * 开启本地视频
     */
    public abstract int unMuteVideo();

    /**
     * 开启本地视频
     * @param streamType 视频流类型
     */
    public abstract int startVideo(int streamType, boolean enableStatistics);

    /***
     * 关闭本地视频
     */
    public abstract int stopVideo();

    /**
     * 取消订阅 ASL 音频
     */
    public abstract int unsubscribeASLAudio();

    /**
     * 订阅 ASL 音频
     */
    public abstract int subscribeASLAudio();

    /**
     * 设置直播推流
     *
     * @param enable 是否开启
     */
    public abstract int setLiveStreamEnable(boolean enable);

    /**
     * 关闭远端用户的音频流
     *
     * @param uid 远端用户 ID
     */
    public abstract int muteRemoteAudio(long uid);

    /**
     * 开启远端用户的音频流
     *
     * @param uid 远端用户 ID
     */
    public abstract int unMuteRemoteAudio(long uid);

    /**
     * 暂停本地语音
     */
    public abstract int muteAudio();

    /**
     * 取消暂停本地语音
     */
    public abstract int unMuteAudio();

    /**
     * 设置统计信息回调间隔
     *
     * @param interval 统计信息间隔
     */
    public abstract int setStatsInterval(int interval);

    public abstract int setStatsObserver(ILavaRTCStatsObserver observer);

    public abstract int setAudioLevelCallbackInterval(int milliseconds);

    /**
     * 设置统计信息日志频率
     *
     * @param interval 统计信息间隔
     */
    public abstract int setLogStatsFrequency(int interval);

    /**
     * 自定义视频数据
     */
    public abstract void setVideoFrameFilter(IVideoFrameFilter filter);

    /**
     * Unlike setVideoFrameFilter, which returns nothing, this returns an int result.
     */
    public abstract int setAudioFrameFilter(IAudioFrameFilter filter);

    /**
     * 开启摄像头采集数据
     *
     * @param frontCamera 是否开启前摄像头，true：前置摄像头，false：后置摄像头
     * @param lavaRtcVideoProfile 使用的Profile
     */
    public abstract int startPreview(boolean frontCamera, int lavaRtcVideoProfile);

    /**
     * 关闭摄像头采集数据
     */
    public abstract int stopPreview();

    /**
     * 获取Camera对象
     *
     * @return  Camera对象。
     */
    public abstract CameraVideoCapturer getCamera();

    /**
     * 设置本地视频渲染窗口
     *
     * @param videoRender 本地渲染窗口
     */
    public abstract int setLocalVideoRender(IVideoRender videoRender);

    public abstract int setLoopBackVideoRender(IVideoRender videoRender);

    /**
     * 关闭远端用户的视频流
     */
    public abstract int muteRemoteVideo(long uid, String tag);

    /**
     * 开启远端用户的视频流
     */
    public abstract int unMuteRemoteVideo(long uid, String tag);

    /**
     * 订阅远端用户的视频流
     * @param uid 远端用户 ID
     * @param streamType 视频流类型
     * @param maxProfile 该远端用户的最大videoProfile
     */
    public abstract int subscribeVideo(long uid, int streamType, String maxProfile);

    /**
     * 取消订阅远端用户的视频流
     * @param uid 远端用户 ID
     * @param streamType 视频流类型
     */
    public abstract int unsubscribeVideo(long uid, String streamType);

    /**
     * 设置远端用户的视频渲染窗口
     *
     * @param videoRender 渲染窗口
     * @param peerId 远端用户 ID
     */
    public abstract int setRemoteVideoRender(IVideoRender videoRender, long peerId);

    /**
     * Pairs with unsubscribeAudio below; both take the remote user id.
     */
    public abstract int subscribeAudio(long uid);

    /**
     * 取消订阅用户音频
     */
    public abstract int unsubscribeAudio(long uid);

    /**
     * 设置回声消除类型
     *
     * @param aecType
     * @param cancellationFactor
     * @param suppressFactor
     */
    public abstract int setAecType(int aecType, int cancellationFactor, int suppressFactor);

    /**
     * 设置自动增益控制类型
     *
     * @param agcType
     */
    public abstract int setAgcType(int agcType);


    /**
     * 设置噪音抑制类型
     *
     * @param nsType
     */
    public abstract int setNsType(int nsType);

    /**
     * 获取3A参数
     * @param param 3A 参数
     */
    public abstract int getAudioProcessingParam(RTCAudioProcessingParam param);

    /**
     * 设置3A参数
     * @param param 3A 参数
     */
    public abstract int setAudioProcessingParam(RTCAudioProcessingParam param);

    /**
     * ASL 模式开关
     *
     * @param asl 是否开启
     */
    public abstract int setASLModeOn(boolean asl);

    /**
     * 开启扬声器播放模式
     */
    public abstract int setSpeakerphoneOn(boolean isOn);

    /**
     * 设置音频模式
     * @param mode
     */
    public abstract int setAudioMode(int mode);

    /**
     * 设置音频源
     * @param audioSource
     */
    public abstract int setAudioSource(int audioSource);

    /**
     * 设置音频流类型
     * @param streamType 流类型
     */
    public abstract int setAudioStreamType(int streamType);


    /**
     * @return 查询扬声器是否开启
     */
    public abstract boolean isSpeakerphoneOn();

    /**
     * 切换摄像头
     */
    public abstract int switchCamera();

    /**
     * 设置录制参数
     *
     * @param recordFile {@link RTCRecordParam}
     */
    public abstract int setRecordParam(RTCRecordParam recordFile);


    /**
     * maxDumpSize is passed on as given. The dump runs until stopAudioDump is called.
     */
    public abstract int startAudioDump(String dumpPath, long maxDumpSize);

    /**
     * Ends a dump started by startAudioDump.
     */
    public abstract int stopAudioDump();

    /**
     * 设置是否加密
     */
    public abstract int setEncrypt(boolean encrypt);

    /**
     * 创建录屏采集
     * @param data 录屏授权数据
     * @param callback 录屏回调
     */
    public abstract int createScreenCastCapturer(Intent data, MediaProjection.Callback callback);

    /**
     * Counterpart of createScreenCastCapturer, which takes the projection Intent and callback.
     */
    public abstract void destroyScreenCastCapturer();

    /**
     * 自定义视频流
     */
    public abstract IVideoCapturer createExternalVideoCapturer();

    /**
     * Counterpart of createExternalVideoCapturer, which hands out the IVideoCapturer.
     */
    public abstract void destroyExternalVideoCapturer();

    public abstract int enableVideoAdapt(boolean enable);

    /**
     * Unlike the other mix task methods, which take a uid, this one takes a value named uuid.
     */
    public abstract int addMixTask(long uuid);

    public abstract int updateRelayServerURL(RTCIceServerParam relayServer);

    public abstract int updateSocksProxy(RTCSocksProxyOptions socksProxy);

    public abstract int setIsAudioMix(boolean isMixAudio);

    /**
     * 设置裁剪类型
     */
    public abstract int setVideoCropMode(int flag);

    /**
     * 设置播放音量
     */
    public abstract int setPlayoutSignalVolume(int volume);

    /**
     * 设置录音音量
     */
    public abstract  int setRecordSignalVolume(int volume);

    /**
     * 静音本地录音设备
     */
    public abstract int setRecordDeviceMute(boolean mute);

    /**
     * 静音本地播放设备
     */
    public abstract int setPlayoutDeviceMute(boolean mute);

    /**
     * The mix task methods from here on identify the task by a long parameter. Most of them return
     * an int result.
     */
    public abstract int setMixPlayVolume(long uid, int playVolume);

    public abstract int setMixSendVolume(long uid, int sendVolume);

    public abstract int pauseMixTask(long uid);

    public abstract int resumeMixTask(long uid);

    public abstract int removeMixTaskAll();

    public abstract int removeMixTask(long uid);

    public abstract int seekMixTask(long uid, long seekTimeMS);

    /**
     * Unlike most methods here, this returns a long rather than an int.
     */
    public abstract long createAudioMixTask(int sourceType, String sourceURI, boolean playDevice, int sendVolume, boolean playLocal, int playVolume);

    /**
     * The getMix getters return the value itself, not a status code: a long for duration and
     * timestamp, an int for volumes.
     */
    public abstract long getMixDuration(long uid);

    public abstract long getMixCurrentTimestamp(long uid);

    public abstract int getMixSendVolume(long uid);

    public abstract int getMixPlayVolume(long uid);

    public abstract int setEarphone(boolean neecEarphoneParams);

    public abstract int localLoopBack(boolean enable);

    /**
     * 获取OpenGL上下文
     */
    public abstract EglBase.Context getEglSharedContext();

    /**
     * 用于进行截图操作
     * @param uid 要截图的用户id
     */
    public abstract int takeSnapshot(long uid);

    /**
     * 检测当前 App 的 Android 权限状态
     * @param ctx 应用程序当前上下文
     * @return 权限检查结果
     */
    public static List<String> checkPermission(Context ctx) {
        // This is static and needs no engine instance. It returns whatever list
        // SystemPermissionUtils.checkPermission produces for ctx.
        return SystemPermissionUtils.checkPermission(ctx);
    }

    /**
     * 设置音频设备切换事件回调
     */
    public abstract void setAudioDeviceObserver(ILavaRTCAudioDeviceObserver observer);
}
