package com.netease.game.gameacademy.base.search;

import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;

/**
 * TypeToken for VideoInfo; the constructor argument is not used.
 */
class SearchViewModel$4 extends TypeToken<VideoInfo> {
    SearchViewModel$4(SearchViewModel model) {}
}
