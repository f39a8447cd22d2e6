package com.netease.neliveplayer;

import android.media.MediaCodecInfo;

/**
 * Stand-in for the live player SDK's decoder ranking (vendor SDK, not served): hardware decoders rank above software
 * ones (names starting "OMX.google." or "c2.android."), which fall below the 600 the selector accepts.
 */
public class CodecCandidate {
    public final MediaCodecInfo codecInfo;
    public final int rank;
    public String mimeType;

    private CodecCandidate(MediaCodecInfo codecInfo, int rank) {
        this.codecInfo = codecInfo;
        this.rank = rank;
    }

    public static CodecCandidate create(MediaCodecInfo codecInfo, String mime) {
        String name = codecInfo.getName();
        if (name == null) {
            return null;
        }
        boolean software = name.startsWith("OMX.google.") || name.startsWith("c2.android.");
        return new CodecCandidate(codecInfo, software ? 200 : 800);
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }
}
