package com.netease.lava.api;

import java.util.Set;

/**
 * 音频设备切换事件回调
 */
public interface ILavaRTCAudioDeviceObserver {

    /**
     * 音频设备
     */
    interface AudioDevice {
        /** 无 */
        int NONE = -1;
        /** 扬声器 */
        int SPEAKER_PHONE = 0;
        /** 有线耳机 */
        int WIRED_HEADSET = 1;
        /** 听筒 */
        int EARPIECE = 2;
        /** 蓝牙耳机 */
        int BLUETOOTH = 3;
    }

    /**
     * 有可用的音频设备或者音频设备发生变化
     *
     * @param selectedAudioDevice 已选中的音频设备，具体类型为 {@link AudioDevice}
     * @param availableAudioDevices 可用的音频设备集合
     */
    void onAudioDeviceChanged(int selectedAudioDevice, Set<Integer> availableAudioDevices);
}
