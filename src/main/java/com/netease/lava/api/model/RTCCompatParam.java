/*
 * Groups one RTCAudioProcessingParam and one RTCVideoCompatParam, both created in the constructor.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

@Keep
public class RTCCompatParam {

    private RTCAudioProcessingParam audioCompat;
    private RTCVideoCompatParam videoCompat;

    /**
     * Both fields are private and have no setters, so each instance keeps these two objects for
     * its whole life and the getters never return null; callers change settings by mutating the
     * returned objects in place.
     */
    public RTCCompatParam() {
        this.audioCompat = new RTCAudioProcessingParam();
        this.videoCompat = new RTCVideoCompatParam();
    }

    @CalledByNative
    @Keep
    public RTCAudioProcessingParam getAudioCompat() {
        return audioCompat;
    }

    @CalledByNative
    @Keep
    public RTCVideoCompatParam getVideoCompat() {
        return videoCompat;
    }
}
