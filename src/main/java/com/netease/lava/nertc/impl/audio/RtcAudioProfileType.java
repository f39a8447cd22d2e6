/*
 * Integer codes 0 through 5 for audio profiles, from default to high-quality stereo, kept as
 * interface constants.
 */
package com.netease.lava.nertc.impl.audio;

/**
 * 音频场景设定
 */
public interface RtcAudioProfileType {

    int RtcAudioProfileDefault = 0;

    int RtcAudioProfileStandard = 1;

    int RtcAudioProfileMiddleQuality = 2;

    int RtcAudioProfileMiddleQualityStereo = 3;

    int RtcAudioProfileHighQuality = 4;

    int RtcAudioProfileHighQualityStereo = 5;
}
