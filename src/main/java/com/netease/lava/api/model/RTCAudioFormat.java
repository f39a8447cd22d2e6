/*
 * Holds the layout of one audio frame as five int fields and recycles instances through one static
 * RTCMemoryPool shared by the whole class. Instances come from obtain and go back through release
 * rather than being built with new. The nested callback creates a fresh object in onObjectObtain
 * and zeroes all five fields through reset in onObjectBackToPool. Every public accessor and both
 * static pool methods carry the CalledByNative and Keep annotations, while reset stays
 * package-private.
 */
package com.netease.lava.api.model;

import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

/**
 * Audio frame bytes info
 */
public class RTCAudioFormat {
    private int type;
    private int channels;
    private int sampleRate;
    private int bytesPerSample;
    private int samplesPerChannel;

    /**
     * Static, so every caller of obtain and release in the process shares this one pool and its
     * RTCPoolImpl callback.
     */
    private static final RTCMemoryPool<RTCAudioFormat> mPool = new RTCMemoryPool<>(3, new RTCPoolImpl());

    @CalledByNative
    @Keep
    public static RTCAudioFormat obtain() {
        return mPool.obtain();
    }

    @CalledByNative
    @Keep
    public static void release(RTCAudioFormat format) {
        mPool.release(format);
    }

    @CalledByNative
    @Keep
    public int getBytesPerSample() {
        return bytesPerSample;
    }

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
    public int getSamplesPerChannel() {
        return samplesPerChannel;
    }

    @CalledByNative
    @Keep
    public int getType() {
        return type;
    }

    /**
     * Sets all five fields to 0 and is called from RTCPoolImpl.onObjectBackToPool, so a field
     * added later must also be cleared here or its value stays on a released instance.
     */
    void reset() {
        type = 0;
        channels = 0;
        sampleRate = 0;
        bytesPerSample = 0;
        samplesPerChannel = 0;
    }

    @CalledByNative
    @Keep
    public void setBytesPerSample(int bytesPerSample) {
        this.bytesPerSample = bytesPerSample;
    }

    @CalledByNative
    @Keep
    public void setChannels(int channels) {
        this.channels = channels;
    }

    @CalledByNative
    @Keep
    public void setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
    }

    @CalledByNative
    @Keep
    public void setSamplesPerChannel(int samplesPerChannel) {
        this.samplesPerChannel = samplesPerChannel;
    }

    @CalledByNative
    @Keep
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Prints the fields in declaration order; type 1, 2 channels, 48000 Hz, 2 bytes per sample and
     * 480 samples give RTCAudioFormat{type=1, channels=2, sampleRate=48000, bytesPerSample=2,
     * samplesPerChannel=480}.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("RTCAudioFormat{");
        sb.append("type=").append(type);
        sb.append(", channels=").append(channels);
        sb.append(", sampleRate=").append(sampleRate);
        sb.append(", bytesPerSample=").append(bytesPerSample);
        sb.append(", samplesPerChannel=").append(samplesPerChannel);
        sb.append('}');
        return sb.toString();
    }

    private static class RTCPoolImpl implements RTCMemoryPool.OnPoolCallback<RTCAudioFormat> {
        @Override
        public void onObjectBackToPool(RTCAudioFormat item) {
            item.reset();
        }

        @Override
        public RTCAudioFormat onObjectObtain() {
            return new RTCAudioFormat();
        }
    }
}
