/*
 * Carries the channel count, sample rate and reset flag for an audio frame request; the getters
 * are annotated CalledByNative and Keep, while the setters are plain Java methods.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * Audio frame request format info
 */
@Keep
public class RTCAudioFrameRequestFormat {
    private int channels;
    private int sampleRate;
    /**
     * Starts false, and channels and sampleRate start at 0, until the setters run; no setter
     * checks its argument.
     */
    private boolean reset = false;

    @CalledByNative
    @Keep
    public int getChannels() {
        return channels;
    }

    @CalledByNative
    @Keep
    public int getSampleRate() {
        return sampleRate;
    }

    @CalledByNative
    @Keep
    public boolean isReset() {
        return reset;
    }

    public void setChannels(int channels) {
        this.channels = channels;
    }

    public void setReset(boolean reset) {
        this.reset = reset;
    }

    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    /**
     * With 2 channels, 48000 Hz and reset true this yields RTCAudioFrameRequestFormat{channels=2,
     * sampleRate=48000, reset=true}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RTCAudioFrameRequestFormat{");
        sb.append("channels=").append(channels);
        sb.append(", sampleRate=").append(sampleRate);
        sb.append(", reset=").append(reset);
        sb.append('}');
        return sb.toString();
    }
}
