package com.netease.neliveplayer.sdk.model;

/** Stand-in for the live player SDK's NEMediaInfo (vendor SDK, not served): the decoder names and stream types. */
public class NEMediaInfo {
    public String mMediaPlayerName;
    public String mVideoDecoderMode;
    public String mVideoStreamType;
    public String mAudioDecoderMode;
    public String mAudioStreamType;
}
