package com.netease.lava.nertc.sdk;

import android.content.Context;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.nertc.impl.NERtcImpl;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

import java.util.List;

/**
 * 音视频互动 Android 接口定义
 */
public abstract class NERtc {

    /**
     * 检查权限
     *
     * @return 如果不拥有权限，返回未拿到权限列表
     */
    public static List<String> checkPermission(Context context) {
        // Static so the permission check can run before any instance exists or init is called. It
        // forwards to NERtcImpl, and per the doc above it returns the permissions not yet granted.
        return NERtcImpl.checkPermission(context);
    }

    /**
     * 获取NERtc对象
     *
     * @return NERtc实例对象
     */
    public static NERtc getInstance() {
        // NERtcImpl.getInstance() must return a subtype of NERtc, and NERtcEx.getInstance()
        // returns the same call as NERtcEx. So the implementation behind both entry points comes
        // from one factory; NERtc callers just see the narrower type.
        return NERtcImpl.getInstance();
    }

    /**
     * 获取 NERtcVersion 版本对象
     *
     * @return 版本信息
     */
    public static NERtcVersion version() {
        // A new object is built on every call, so a caller that edits its fields does not change
        // what later callers receive. Every value below is a fixed literal, not read from the
        // running engine, so versionCode and versionName must be kept in step by hand.
        NERtcVersion version = new NERtcVersion();
        version.versionCode = 1603;
        version.versionName = "3.5.2";
        version.buildRevision = "8f5b9c8";
        version.buildDate = "星期一 七月 20 16:45:04 2020";
        version.buildType = "release";
        version.buildHost = "builder@build-host.example";
        version.serverEnv = "rel";
        version.buildBranch = "HEAD";
        version.engineRevision = "rev_unknown";

        return version;
    }

    /**
     * SDK初始化
     *
     * @param context  Context对象
     * @param callback 回调监听接口
     * @param option   内置配置
     */
    public abstract void init(Context context, String appKey, NERtcCallback callback,
                              NERtcOption option) throws Exception;

    /**
     * 释放SDK
     */
    public abstract void release();

    /**
     * 加入房间并开始通话
     *
     * @param token       动态密钥
     * @param channelName 频道名
     * @param uid         用户ID
     * @return 0成功，其他失败
     */
    public abstract int joinChannel(String token, String channelName, long uid);


    /**
     * 离开频道
     *
     * @return 0成功，其他失败
     */
    public abstract int leaveChannel();

    /**
     * 启动本地音频采集和渲染
     *
     * @param tag 标记本地音频的操作，true：开启，false：关闭
     */
    public abstract int enableLocalAudio(boolean tag);

    /**
     * 启动本地视频采集和渲染
     *
     * @param tag 标记本地视频采集状态，true：开启，false：关闭
     */
    public abstract int enableLocalVideo(boolean tag);

    /**
     * 设置本地语音媒体类型和场景
     *
     * @param profile  用于设置语音编码类型
     * @param scenario 用于设置语音音质
     */
    public abstract int setAudioProfile(int profile, int scenario);

    /**
     * 设置本地视频流属性
     *
     * @param config 用于设置视频属性
     */
    public abstract int setLocalVideoConfig(final NERtcVideoConfig config);

    /**
     * 开启视频预览
     */
    public abstract int startVideoPreview();

    /**
     * 关闭视频预览
     */
    public abstract int stopVideoPreview();

    /**
     * 设置参数
     *
     * @throws IllegalArgumentException
     */
    public abstract void setParameters(NERtcParameters parameters) throws IllegalArgumentException;

    /**
     * 设置本地显示 view
     *
     * @param videoRender 画布 view
     */
    public abstract int setupLocalVideoCanvas(IVideoRender videoRender);

    /**
     * 设置远端显示 view
     *
     * @param videoRender 远端画布 view
     * @param uid         远端 uid
     */
    public abstract int setupRemoteVideoCanvas(IVideoRender videoRender, long uid);

    /**
     * 指定需要订阅的房间内音频流
     *
     * @param uid       用户ID
     * @param subscribe true : 订阅，false: 取消订阅
     */
    public abstract int subscribeRemoteAudioStream(long uid, boolean subscribe);

    /**
     * 指定需要订阅的房间内音频流
     *
     * @param subscribe true: 订阅所有，false: 取消订阅所有
     */
    public abstract int subscribeAllRemoteAudioStreams(boolean subscribe);

    /**
     * 指定需要订阅的房间内指定用户的视频流
     *
     * @param uid        用户Id
     * @param streamType 视频流类型（大流还是小流）
     * @param subscribe  true: 订阅，false: 取消订阅
     */
    public abstract int subscribeRemoteVideoStream(long uid, NERtcRemoteVideoStreamType streamType,
                                                   boolean subscribe);

}
