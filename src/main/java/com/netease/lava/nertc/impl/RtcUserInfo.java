package com.netease.lava.nertc.impl;

import com.netease.lava.api.IVideoRender;

/**
 * Per-user media state. clear() restores the field defaults for every field except
 * isSpeakerphoneOn, which keeps its value.
 */
class RtcUserInfo {
    /**
     * -1 means no user is assigned, and clear() restores it.
     */
    long userId = -1L;                 // Invalid user ID
    boolean isVideoPreview;       // Whether in preview/startVideoRender
    boolean isAudioStarted;       // Whether enableLocalAudio
    boolean isVideoStarted;       // Whether enableLocalVideo
    boolean isAudioSubscribed = false;      // Whether subscribe to others' audio
    boolean isVideoSubscribed = false;      // Whether subscribe to others' video
    boolean isAudioMuted;       // Whether self mute his audio
    boolean isVideoMuted;       // Whether self mute his video
    boolean isSpeakerphoneOn;
    int videoPubProfile = 2;
    int videoSubProfile = 2;
    int screenProfile = -1;
    int maxProfile = -1;

    int upStatus = 0;
    int downStatus = 0;

    IVideoRender videoRender;
    int renderFps;

    String videoSourceId = "video-default";

    void clear() {
        userId = -1L;
        isVideoPreview = false;
        isAudioStarted = false;
        isVideoStarted = false;
        isAudioSubscribed = false;
        isVideoSubscribed = false;
        isAudioMuted = false;
        isVideoMuted = false;
        videoPubProfile = 2;
        videoSubProfile = 2;
        maxProfile = -1;
        screenProfile = -1;
        videoRender = null;
        upStatus = 0;
        downStatus = 0;
        renderFps = 0;
        videoSourceId = "video-default";
    }

}
