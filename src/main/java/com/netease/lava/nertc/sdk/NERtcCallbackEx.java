package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;

/**
 * 通话互动 Java 回调接口
 */
public interface NERtcCallbackEx extends NERtcCallback {

    /**
     * 当SDK内部发生了error的时候调用
     *
     * @param errCode 错误码类型
     */
    void onError(int errCode);

    /**
     * 当SDK有一些告警的时候调用。
     *
     * @param code 告警错误码类型
     */
    void onWarning(int code);

    /**
     * 通话过程中，当目标音频设备状态发生改变时调用
     *
     * @param deviceType  音频设备类型
     * @param deviceState 音频设备状态
     */
    void onAudioDeviceStateChange(int deviceType, int deviceState);

    /**
     * 通话过程中，当音频输出设备发生变化时调用
     *
     * @param deviceType 音频设备类型
     */
    void onAudioDeviceChanged(int deviceType);

    /**
     * 摄像头状态变化时的回调
     *
     * @param stage 摄像头 stage
     */
    void onVideoDeviceStageChange(int stage);

    /**
     * 网络链接状态发生改变
     *
     * @param state 链接状态
     */
    void onConnectionTypeChanged(int state);

    /**
     * 自己在房间中音量大小的回调
     *
     * @param volume The volume of the user.
     */
    void onLocalAudioVolumeIndication(final int volume);

    /**
     * 远程用户以及自己当前的音量回调
     *
     * @param speakers    The details of the speakers
     * @param totalVolume 总音量
     */
    void onRemoteAudioVolumeIndication(final NERtcAudioVolumeInfo[] speakers, final int totalVolume);

    /**
     * 返回用户的直播推流信息
     *
     * @param taskId    直播的推流id
     * @param pushUrl   推流地址
     * @param errorCode 错误码
     */
    void onLiveStreamState(String taskId, String pushUrl, int errorCode);

    /**
     * 首次接收 audio 数据回调
     *
     * @param uid 用户ID
     */
    void onFirstAudioDataReceived(long uid);

    /**
     * 解码第一帧 audio 回调
     *
     * @param uid 用户ID
     */
    void onFirstAudioFrameDecoded(long uid);

    /**
     * 收首帧 video 数据回调
     *
     * @param uid 用户ID
     */
    void onFirstVideoDataReceived(long uid);

    /**
     * 解码第一帧 video 数据回调
     *
     * @param uid    用户ID
     * @param width  帧宽
     * @param height 帧高
     */
    void onFirstVideoFrameDecoded(long uid, int width, int height);

    /**
     * 用户 video mute/unmute 回调
     *
     * @param uid  用户ID
     * @param mute 是否 mute
     */
    void onUserVideoMute(long uid, boolean mute);

    /**
     * 用户 audio mute/unmute 回调
     *
     * @param uid  用户ID
     * @param mute 是否 mute
     */
    void onUserAudioMute(long uid, boolean mute);

    /**
     * 用户 video profile 改变回调
     *
     * @param uid     用户ID
     * @param profile 用户当前 video profile
     */
    void onUserVideoProfileUpdate(long uid, int profile);

    /**
     * 音效播放结束回调
     *
     * @param effectId 音效 ID
     */
    void onAudioEffectFinished(int effectId);

    /**
     * 混音任务音频播放时间戳回调
     *
     * @param timestampMs 当前已经播放的时间戳长度，单位毫秒
     */
    void onAudioMixingTimestampUpdate(long timestampMs);

    /**
     * 音乐文件播放状态回调
     *
     * @param errorCode 错误码
     */
    void onAudioMixingStateChanged(int errorCode);

    /**
     * 重连通知
     *
     * @param result 重连结果
     * @param uid    用户 ID
     */
    void onReJoinChannel(int result, long uid);
}
