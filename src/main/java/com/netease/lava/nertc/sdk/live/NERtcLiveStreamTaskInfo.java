package com.netease.lava.nertc.sdk.live;

/**
 * 旁路直播任务信息
 */
public class NERtcLiveStreamTaskInfo {
    /**
     * 直播任务ID，用于标识该合流任务
     */
    public String taskId;
    /**
     * CDN推流地址
     */
    public String url;
    /**
     * 是否开启服务端录制
     */
    public boolean serverRecordEnabled = false;
    /**
     * 直播推流合流布局
     */
    public NERtcLiveStreamLayout layout;
    /**
     * 直播模式
     */
    public NERtcLiveStreamMode liveMode = NERtcLiveStreamMode.kNERtcLsModeVideo;

    /**
     * 合流任务模式
     */
    public enum NERtcLiveStreamMode {
        /**
         * 音视频直播
         */
        kNERtcLsModeVideo,
        /**
         * 纯音频直播
         */
        kNERtcLsModeAudio
    }

    /**
     * 直播推流合流布局模式
     */
    public enum NERtcLiveStreamLayoutMode {
        /**
         * 悬浮-右侧竖列布局
         */
        layoutFloatingRightVertical,
        /**
         * 悬浮-左侧竖列布局
         */
        layoutFloatingLeftVertical,
        /**
         * 平铺布局
         */
        layoutSplitScreen,
        /**
         * 平铺两边留空
         */
        layoutSplitScreenScaling,
        /**
         * 小流合流布局
         */
        layoutCustom,
        /**
         * 混音布局
         */
        layoutAudioOnly,
        /**
         * 自由布局
         */
        layoutSubscribe
    }

}
