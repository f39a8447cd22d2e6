package com.netease.lava.nertc.sdk;

import android.content.Intent;
import android.media.projection.MediaProjection;

import com.netease.lava.nertc.impl.NERtcImpl;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioEffectOption;
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption;
import com.netease.lava.nertc.sdk.live.AddLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.DeleteLiveTaskCallback;
import com.netease.lava.nertc.sdk.live.NERtcLiveStreamTaskInfo;
import com.netease.lava.nertc.sdk.live.UpdateLiveTaskCallback;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.video.NERtcVideoCallback;
import com.netease.lava.nertc.sdk.video.NERtcVideoFrame;

/**
 * 音视频互动 Android 扩展接口定义
 */
public abstract class NERtcEx extends NERtc {

    /**
     * 获取NERtc对象
     *
     * @return NERtc实例对象
     */
    public static NERtcEx getInstance() {
        // This static method hides NERtc.getInstance() rather than overriding it, so the
        // compile-time class decides which one runs. NERtc.getInstance() gives only the base API,
        // and NERtcEx.getInstance() gives the extended API. The narrower return type compiles only
        // because NERtcEx extends NERtc. Both methods delegate to NERtcImpl.getInstance(), whose
        // result must therefore be assignable to NERtcEx. If NERtcImpl ever stops extending
        // NERtcEx, this line fails to compile while NERtc.getInstance() still builds.
        return NERtcImpl.getInstance();
    }

    /**
     * 设置视频数据回调
     *
     * @param callback 视频数据回调
     * @param videoCb  回调选项
     */
    public abstract void setVideoCallback(NERtcVideoCallback callback, boolean videoCb);

    /**
     * 推送外部视频帧
     *
     * @param videoFrame 视频帧
     * @return true: 成功，false: 失败
     */
    public abstract boolean pushExternalVideoFrame(NERtcVideoFrame videoFrame);

    /**
     * 设置外部视频源
     *
     * @param enabled true: 启用外部视频源，false: 关闭外部视频源
     */
    public abstract void setExternalVideoSource(boolean enabled);

    /**
     * 设置统计回调
     */
    public abstract void setStatsObserver(NERtcStatsObserver observer);

    /**
     * 启用或停用听自己说话
     *
     * @param enabled 设置是否开启耳返：true: 开启，false: 不开启
     * @param volume  耳返音量
     */
    public abstract int enableEarback(boolean enabled, int volume);

    /**
     * 设置耳返音量
     *
     * @param volume 耳返音量
     */
    public abstract int setEarbackVolume(int volume);

    /**
     * 开始音频混音
     *
     * @param option option
     * @return 0 成功，其他失败
     */
    public abstract int startAudioMixing(NERtcCreateAudioMixingOption option);

    /**
     * 暂停混音和伴奏
     */
    public abstract int pauseAudioMixing();

    /**
     * 恢复混音和伴奏
     */
    public abstract int resumeAudioMixing();

    /**
     * 设置伴奏发送音量大小
     *
     * @param volume 音量大小
     */
    public abstract int setAudioMixingSendVolume(int volume);

    /**
     * 获取伴奏发送时音量大小
     */
    public abstract int getAudioMixingSendVolume();

    /**
     * 设置伴奏播放音量大小
     *
     * @param volume 音量大小
     */
    public abstract int setAudioMixingPlaybackVolume(int volume);

    /**
     * 获取伴奏播放时音量大小
     */
    public abstract int getAudioMixingPlaybackVolume();

    /**
     * 获取音频文件播放时长
     */
    public abstract long getAudioMixingDuration();

    /**
     * 获取音频文件当前播放位置
     */
    public abstract long getAudioMixingCurrentPosition();

    /**
     * 调整音频文件播放的起始位置
     *
     * @param pos 音频文件播放的起始位置
     */
    public abstract int setAudioMixingPosition(long pos);

    /**
     * 播放音效
     *
     * @param effectId 音效 ID
     * @param option   音效文件信息
     * @return 0 成功，其他失败
     */
    public abstract int playEffect(int effectId, NERtcCreateAudioEffectOption option);

    /**
     * 停止音效
     *
     * @param effectId 音效 ID
     * @return 0 成功，其他失败
     */
    public abstract int stopEffect(int effectId);

    /**
     * 暂停音效
     *
     * @param effectId 音效文件 ID
     * @return 0 成功，其他失败
     */
    public abstract int pauseEffect(int effectId);

    public abstract int resumeEffect(int effectId);

    /**
     * 暂停全部音效
     *
     * @return 0 成功，其他失败
     */
    public abstract int pauseAllEffects();

    /**
     * 恢复全部音效
     *
     * @return 0 成功，其他失败
     */
    public abstract int resumeAllEffects();

    /**
     * 停止全部音效
     *
     * @return 0 成功，其他失败
     */
    public abstract int stopAllEffects();

    /**
     * 发送请求给 GL 线程
     *
     * @param r 在 GL 线程执行的 Runnable
     */
    public abstract void postOnGLThread(Runnable r);

    /**
     * 设置音效发送音量
     *
     * @param effectId 音效 ID
     * @param volume   发送音量
     */
    public abstract int setEffectSendVolume(int effectId, int volume);

    /**
     * 获取发送音量
     *
     * @param effectId 音效 ID
     */
    public abstract int getEffectSendVolume(int effectId);

    /**
     * 设置音效回放音量
     *
     * @param effectId 音效 ID
     * @param volume   回放音量
     */
    public abstract int setEffectPlaybackVolume(int effectId, int volume);

    /**
     * 获取音效播放音量
     *
     * @param effectId 音效 ID
     */
    public abstract int getEffectPlaybackVolume(int effectId);

    /**
     * 启用说话者音量提示
     *
     * @param enabled     是否启用说话者音量提示 true: 是，false: 否
     * @param intervalMs  设置返回两个音量提示回调的间隔，毫秒。
     * @return 0: 成功，其他失败
     */
    public abstract int enableAudioVolumeIndication(boolean enabled, int intervalMs);

    /**
     * 停止 audio dump
     *
     * @return 0: 成功，其他失败
     */
    public abstract int stopAudioDump();

    /**
     * 切换摄像头
     */
    public abstract int switchCamera();

    /**
     * 获取摄像头支持的最大缩放倍数
     *
     * @return 最大缩放因子
     */
    public abstract int getCameraMaxZoom();

    /**
     * 设置摄像头缩放因子
     *
     * @param factor 缩放因子，不要超过最大缩放因子
     */
    public abstract void setCameraZoomFactor(int factor);

    /**
     * 调整相机对焦的位置
     *
     * @param x x 坐标
     * @param y y 坐标
     */
    public abstract void setCameraFocusPosition(float x, float y);

    /**
     * 打开或关闭摄像头闪光灯
     */
    public abstract int setCameraTorchOn(boolean isTorchOn);

    /**
     * 获取摄像头当前的缩放因子
     *
     * @return 当前缩放因子
     */
    public abstract int getCameraCurrentZoom();

    /**
     * 启动录屏
     *
     * @param resultCode  Activity onActivityResult 中获取到的 resultCode
     * @param permission  通过Activity onActivityResult中intent data获得
     * @param cb          录屏过程的状态回调
     * @return 0: 成功，其他失败
     */
    public abstract int startScreenCapture(int resultCode, Intent permission,
                                           MediaProjection.Callback cb);

    /**
     * 停止录屏
     */
    public abstract void stopScreenCapture();

    /**
     * 设置录制音频数据格式
     *
     * @param format 音频数据格式
     */
    public abstract int setRecordingAudioFrameParameters(NERtcAudioFrameRequestFormat format);

    /**
     * 设置播放音频数据格式
     *
     * @param format 音频数据格式
     */
    public abstract int setPlaybackAudioFrameParameters(NERtcAudioFrameRequestFormat format);

    /**
     * 静音本地音频
     *
     * @param mute 是否静音
     * @return 0: 成功，其他失败
     */
    public abstract int muteLocalAudioStream(boolean mute);

    /**
     * 静音本地视频
     *
     * @param mute 是否静音
     * @return 0: 成功，其他失败
     */
    public abstract int muteLocalVideoStream(boolean mute);

    /**
     * 添加直播推流任务
     * 接口调用结果通过taskCallback返回给调用者
     *
     * @param taskInfo     直播任务信息
     * @param taskCallback 直播任务的回调
     * @return 0: 成功，其他失败
     */
    public abstract int addLiveStreamTask(NERtcLiveStreamTaskInfo taskInfo,
                                          AddLiveTaskCallback taskCallback);

    /**
     * 更新直播推流任务
     *
     * @param taskInfo     直播任务信息
     * @param taskCallback 直播任务的回调
     * @return 0: 成功，其他失败
     */
    public abstract int updateLiveStreamTask(NERtcLiveStreamTaskInfo taskInfo,
                                             UpdateLiveTaskCallback taskCallback);

    /**
     * 删除直播推流任务
     * <p>
     * 接口调用结果通过taskCallback返回给调用者
     * </p>
     *
     * @param taskId       直播任务的ID
     * @param taskCallback 直播任务的回调
     * @return 0: 成功，其他失败
     */
    public abstract int removeLiveStreamTask(String taskId, DeleteLiveTaskCallback taskCallback);

    /**
     * 检查是否开启了扬声器
     *
     * @return true: 开启
     */
    public abstract boolean isSpeakerphoneOn();

    /**
     * 设置音频输出设备为扬声器或听筒
     *
     * @param enabled true: 扬声器，false: 听筒
     * @return 0: 成功，其他失败
     */
    public abstract int setSpeakerphoneOn(boolean enabled);

    /**
     * 上传 SDK 信息
     */
    public abstract void uploadSdkInfo();

    /**
     * 设置播放设备静音
     *
     * @param mute 是否将播放设备静音
     *             true: 播放设备设为静音
     *             false: 播放设备设为非静音
     * @return 0: 方法调用成功
     * 其他：方法调用失败
     */
    public abstract int setPlayoutDeviceMute(boolean mute);

    /**
     * 查询播放设备是否已静音
     *
     * @return true: 播放设备已静音
     * false: 播放设备未静音
     */
    public abstract boolean isPlayoutDeviceMute();

    /**
     * 设置设备本地音频静音
     *
     * @param mute 是否将本地音频静音
     *             true: 本地音频静音
     *             false: 本地音频非静音
     * @return 0: 方法调用成功
     * 其他：方法调用失败
     */
    public abstract int setRecordDeviceMute(boolean mute);

    /**
     * 查询设备本地音频是否静音
     *
     * @return true: 本地音频已静音
     * false: 本地音频未静音
     */
    public abstract boolean isRecordDeviceMute();

    /**
     * 开始 audio dump
     *
     * @return 0: 开始 audio dump 函数调用成功
     * 其他：开始 audio dump 函数调用失败
     */
    public abstract int startAudioDump();

    /**
     * 停止混音
     */
    public abstract int stopAudioMixing();

    /**
     * 设置音频回调观察者
     *
     * @param observer 回调
     * @return 0: 设置成功，其他失败
     */
    public abstract int setAudioFrameObserver(NERtcAudioFrameObserver observer);

    /**
     * 调节录制音量
     *
     * @param signalVolume 录制音量
     * @return 0: 方法调用成功
     * 其他：方法调用失败
     */
    public abstract int adjustRecordingSignalVolume(int signalVolume);

    /**
     * 调节播放音量
     *
     * @param signalVolume 播放音量
     * @return 0: 方法调用成功
     * 其他：方法调用失败
     */
    public abstract int adjustPlaybackSignalVolume(int signalVolume);
}
