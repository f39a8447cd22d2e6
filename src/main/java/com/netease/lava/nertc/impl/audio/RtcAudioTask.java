/*
 * Mutable record of one audio file playback task, holding its path, ID, loop and enable flags,
 * progress and send and playback volumes as public fields with defaults.
 */
package com.netease.lava.nertc.impl.audio;

public class RtcAudioTask {
    public static final int LAVA_VOLUME = 255;

    public String path;      //文件路径
    public long taskId;     //任务ID
    public int loopCount = 1;   //播放次数，默认1次
    public boolean looped = false;   //是否循环播放
    public boolean sendEnabled = true; //是否发送
    public boolean playbackEnabled = true; //是否播放
    public boolean paused = false; //是否暂停播放
    public int type;
    public long currentTimestampMs; //播放进度
    public int  externalId;
    public int sendVolume = 100; //发送音量
    public int playbackVolume = 100; //播放音量
}
