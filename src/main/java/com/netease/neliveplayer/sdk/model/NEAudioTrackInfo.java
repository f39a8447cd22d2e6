/*
 * Wraps one audio stream's StreamMeta and exposes its bitrate, codec, language, title, sample rate
 * and channel count as read-only getters. toString builds a one-line summary from the same
 * metadata plus the container format and protocol. Every call reads the wrapped object directly,
 * so later changes to that StreamMeta show up in the results.
 */
package com.netease.neliveplayer.sdk.model;

import com.netease.neliveplayer.NEMediaInfo2.StreamMeta;

import java.util.Locale;

public class NEAudioTrackInfo {
    private StreamMeta mStreamMeta;

    /**
     * Rejects a null streamMeta here so that no getter has to check for null later.
     */
    public NEAudioTrackInfo(StreamMeta streamMeta) {
        if (streamMeta == null)
            throw new IllegalArgumentException("invalid streamMeta");
        mStreamMeta = streamMeta;
    }

    public long getBitrate() {
        return mStreamMeta.bitrate;
    }

    public String getCodecName() {
        return mStreamMeta.codecName;
    }


    public String getLanguage() {
        return mStreamMeta.language;
    }

    public String getTitle() {
        return mStreamMeta.title;
    }

    public int getSampleRate() {
        return mStreamMeta.sampleRate;
    }

    public int getChannels() {
        return mStreamMeta.channels;
    }

    /**
     * Builds comma-separated fields: kind, container, protocol, rate, layout, audio format,
     * language, title. For example, it might produce "AUDIO, flv, rtmp, 44100 Hz, stereo, …".
     */
    private String getInfoInline() {
        StringBuilder out = new StringBuilder();
        out.append("AUDIO, ");
        out.append(mStreamMeta.getContainerFormat()).append(", ");
        out.append(mStreamMeta.getProtocol()).append(", ");
        // A rate of zero or less prints "N/A" instead of "0 Hz".
        if (mStreamMeta.sampleRate > 0)
            out.append(String.format(Locale.US, "%d Hz", mStreamMeta.sampleRate));
        else
            out.append("N/A");
        out.append(", ");

        // Layout code 4 prints "mono" and 3 prints "stereo". Any other positive value prints in
        // hex, so 63 becomes "3f". Zero or a negative value prints "N/A".
        if (mStreamMeta.channelLayout == 4)
            out.append("mono");
        else if (mStreamMeta.channelLayout == 3)
            out.append("stereo");
        else if (mStreamMeta.channelLayout > 0)
            out.append(String.format(Locale.US, "%x", mStreamMeta.channelLayout));
        else
            out.append("N/A");
        out.append(", ");

        out.append(mStreamMeta.audioFormat).append(", ");
        out.append(getLanguage()).append(", ");
        out.append(mStreamMeta.title);
        return out.toString();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + getInfoInline() + "}";
    }

}
