package com.netease.game.gameacademy.base.search;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;

/**
 * Subclassing TypeToken keeps VideoInfo as a runtime type that Gson can deserialize into.
 */
class SearchViewModel$2$1 extends TypeToken<VideoInfo> {
}
