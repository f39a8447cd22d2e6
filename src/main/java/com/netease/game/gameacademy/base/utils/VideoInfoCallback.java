/*
 * Answers the live SDK's request for video details by returning whatever
 * YunxinLiveRepository.fetchLiveVideoInfo gives for the room and video ids; the single INSTANCE
 * holds no state and adds no caching or checks.
 */
package com.netease.game.gameacademy.base.utils;

import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.live.middleground.network.IVideoInfoCallBack;
import com.netease.live.middleground.network.bean.LiveVideoInfo;

public final class VideoInfoCallback implements IVideoInfoCallBack {

	public static final VideoInfoCallback INSTANCE = new VideoInfoCallback();

	@Override
	public final LiveVideoInfo getLiveVideoInfo(String roomId, String videoId) {
		return YunxinLiveRepository.getInstance().fetchLiveVideoInfo(roomId, videoId);
	}

	private VideoInfoCallback() {

	}

}
