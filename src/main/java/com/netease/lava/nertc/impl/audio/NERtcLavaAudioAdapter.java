/*
 * Adapts the engine's audio frames and formats to the SDK's audio types, and carries observer
 * callbacks and request formats between the two. wrapObserver returns a filter that, for each
 * recorded frame or frame about to play, wraps the engine frame in a new frame adapter and passes
 * it to the observer's onRecordFrame or onPlaybackFrame. A frame adapter wraps its frame's format
 * once, and every getter on the frame and format adapters delegates to the wrapped engine object
 * on each call. wrapReqFormat goes the other way, copying fields into a new engine request format.
 */
package com.netease.lava.nertc.impl.audio;

import com.netease.lava.api.IAudioFrameFilter;
import com.netease.lava.api.model.RTCAudioFormat;
import com.netease.lava.api.model.RTCAudioFrame;
import com.netease.lava.api.model.RTCAudioFrameRequestFormat;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFormat;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrame;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver;
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameRequestFormat;
import com.netease.lava.nertc.sdk.audio.NERtcAudioType;

import java.nio.ByteBuffer;

public class NERtcLavaAudioAdapter {

    /**
     * A new adapter is made on every call, so each callback receives its own wrapper around the
     * same engine frame.
     */
    private static NERtcAudioFrame adoptAudioFrame(RTCAudioFrame frame) {
        return new NERtcAudioFrameAdapter(frame);
    }

    public static IAudioFrameFilter wrapObserver(NERtcAudioFrameObserver observer) {
        return new NERtcAudioFrameWrapper(observer);
    }

    /**
     * Only sample rate and channels are copied, so any other field of the result keeps
     * RTCAudioFrameRequestFormat's own default; format must not be null because it is
     * dereferenced.
     */
    public static RTCAudioFrameRequestFormat wrapReqFormat(NERtcAudioFrameRequestFormat format) {
        RTCAudioFrameRequestFormat res = new RTCAudioFrameRequestFormat();
        res.setSampleRate(format.getSampleRate());
        res.setChannels(format.getChannels());
        return res;
    }

    private static NERtcAudioFormat wrapRtcFormat(RTCAudioFormat format) {
        return new NERtcAudioFormatAdapter(format);
    }
    private static class NERtcAudioFormatAdapter extends NERtcAudioFormat {
        private final RTCAudioFormat core;

        @Override
        public int getBytesPerSample() {
            return core.getBytesPerSample();
        }

        @Override
        public int getChannels() {
            return core.getChannels();
        }

        @Override
        public int getSampleRate() {
            return core.getSampleRate();
        }

        @Override
        public int getSamplesPerChannel() {
            return core.getSamplesPerChannel();
        }

        @Override
        public NERtcAudioType getType() {
            // The engine's type value is mapped through NERtcAudioType.find on every call rather
            // than being stored.
            return NERtcAudioType.find(core.getType());
        }

        private NERtcAudioFormatAdapter(RTCAudioFormat core) {
            this.core = core;
        }
    }

    private static class NERtcAudioFrameAdapter extends NERtcAudioFrame {
        private final NERtcAudioFormat format;
        private final RTCAudioFrame core;

        @Override
        public ByteBuffer getData() {
            return core.getData();
        }

        @Override
        public NERtcAudioFormat getFormat() {
            return format;
        }

        private NERtcAudioFrameAdapter(RTCAudioFrame frame) {
            this.core = frame;
            // The format is wrapped once here, so getFormat returns the same adapter on every
            // call; frame must not be null because getFormat is called on it.
            this.format = wrapRtcFormat(frame.getFormat());
        }
    }

    private static class NERtcAudioFrameWrapper implements IAudioFrameFilter {
        private final NERtcAudioFrameObserver observer;

        @Override
        public void onAudioFrameDidRecord(RTCAudioFrame frame) {
            // A null observer is allowed: the callback then does nothing and no adapter is
            // created.
            if (observer != null) {
                observer.onRecordFrame(adoptAudioFrame(frame));
            }
        }

        @Override
        public void onAudioFrameWillPlayback(RTCAudioFrame frame) {
            // Playback frames follow the same path as recorded frames but go to onPlaybackFrame.
            if (observer != null) {
                observer.onPlaybackFrame(adoptAudioFrame(frame));
            }
        }

        private NERtcAudioFrameWrapper(NERtcAudioFrameObserver observer) {
            this.observer = observer;
        }
    }
}
