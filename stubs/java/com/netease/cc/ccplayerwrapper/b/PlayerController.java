package com.netease.cc.ccplayerwrapper.b;

import com.netease.cc.ccplayerwrapper.a.PlaybackSession;

/** Stand-in for the CC player wrapper's playback state (vendor SDK, not served): what its HTTP callbacks read. */
public class PlayerController {
    public final PlaybackSession playbackSession = new PlaybackSession();
    public CaptureInfo captureImagePath;
    public int state;
    public ResponseCallback responseCallback;

    /** The video a screen capture was taken from. */
    public static class CaptureInfo {
        public String videoUrl;
    }
}
