package com.netease.game.gameacademy.discover.newcomer.live;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;

/**
 * An anonymous TypeToken subclass, so Gson receives the VideoInfo.Videos type.
 */
class LiveStreamingDetailFragment$5 extends TypeToken<VideoInfo.Videos> {
    LiveStreamingDetailFragment$5(LiveStreamingDetailFragment fragment) {
    }
}
