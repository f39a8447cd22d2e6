package com.netease.cc.ccplayerwrapper;

import java.util.Map;

/**
 * Stand-in for the CC player's playback config (vendor SDK, not served): what to play and how. The builder has the
 * names its callers use (the app calls the short ones: u type, o url, n url + backup, w headers, x source + app id,
 * f auto play, h looping, c build).
 */
public class VideoConfig {

    public enum VIDEO_TYPE { VOD_URL, LIVE_MOBILE_URL }

    public VIDEO_TYPE type = VIDEO_TYPE.VOD_URL;
    public String url;
    public String backupUrl;
    public Map<String, String> headers;
    public String source;
    public int appId;
    public boolean autoPlay = true;
    public boolean looping;
    public boolean liveStream;
    public int maxBufferTime;

    public static class Builder {
        private final VideoConfig config = new VideoConfig();

        public Builder u(VIDEO_TYPE type) {
            config.type = type;
            config.liveStream = type == VIDEO_TYPE.LIVE_MOBILE_URL;
            return this;
        }

        public Builder o(String url) {
            config.url = url;
            return this;
        }

        public Builder n(String url, String backupUrl) {
            config.url = url;
            config.backupUrl = backupUrl;
            return this;
        }

        public Builder w(Map<String, String> headers) {
            config.headers = headers;
            return this;
        }

        public Builder x(String source, int appId) {
            config.source = source;
            config.appId = appId;
            return this;
        }

        public Builder f(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        public Builder h(boolean looping) {
            config.looping = looping;
            return this;
        }

        public Builder setMaxBufferTime(int seconds) {
            config.maxBufferTime = seconds;
            return this;
        }

        public Builder setLiveStream(boolean liveStream) {
            config.liveStream = liveStream;
            return this;
        }

        public VideoConfig build() {
            return config;
        }

        public VideoConfig c() {
            return build();
        }
    }
}
