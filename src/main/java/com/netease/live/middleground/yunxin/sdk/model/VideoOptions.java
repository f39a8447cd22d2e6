package com.netease.live.middleground.yunxin.sdk.model;

public class VideoOptions {

    //缓存策略,默认fast
    public VideoBufferStrategy bufferStrategy = VideoBufferStrategy.FAST;

    //最大缓存空间大小
    public int bufferSize = 150 * (1 << 20);

    //硬件解码开关,默认关
    public boolean hardwareDecode = false;

    //是否后台音频播放,默认关
    public boolean isPlayLongTimeBackground = false;

    //播放超时(秒)
    public int playbackTimeout = 10;

    //循环播放次数
    public int loopCount = 0;

    //精确seek
    public boolean isAccurateSeek = true;

    //是否自动开始，默认为false
    public boolean isAutoStart = false;

    //软件解码开关打开情况下是否开启IDR对齐,默认关
    public boolean isSyncOpen = false;

    //缓存文件路径以及缓存开关
    public DataSourceConfig dataSourceConfig;

    /**
     * A new instance on every call, so changing one caller's options never affects another's
     * defaults.
     */
    public static VideoOptions getDefault() {
        return new VideoOptions();
    }

}
