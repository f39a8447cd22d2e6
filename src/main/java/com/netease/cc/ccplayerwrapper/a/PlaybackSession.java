/*
 * Bundles what one stream playback needs: context, source identifiers, headers, primary and backup
 * url lists, a video config and loading, play-state and full-screen flags. The constructor builds
 * a live-stream config with max buffer time 2 and empty url lists, while headers stays null.
 */
package com.netease.cc.ccplayerwrapper.a;

import android.content.Context;

import com.netease.cc.ccplayerwrapper.Constants;
import com.netease.cc.ccplayerwrapper.VideoConfig;

import java.util.ArrayList;
import java.util.List;

public class PlaybackSession {

    public Context context;
    public String cdnUrl;
    public String roomId;
    public String streamId;
    public List<String> headers = null;
    public List<String> urls;
    public List<String> backupUrls;

    public VideoConfig config = null;
    boolean loading = false;
    public Constants.PLAY_STATE state = Constants.PLAY_STATE.INIT;
    boolean fullScreen = false;
    
    public PlaybackSession() {

        VideoConfig.Builder builder = new VideoConfig.Builder();
        builder.setMaxBufferTime(2);
        builder.setLiveStream(true);
        config = builder.build();

        urls = new ArrayList<String>();
        backupUrls = new ArrayList<String>();
    }

}
