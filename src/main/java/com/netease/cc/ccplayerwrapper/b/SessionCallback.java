/*
 * Adapts the player's low-level HTTP callback to a PlayerController: onResponse forwards the
 * status code and body, plus the url fixed at construction, to the controller's response callback
 * whenever one is set.
 */
package com.netease.cc.ccplayerwrapper.b;

import com.netease.cc.ccplayerwrapper.a.ResponseHandler;

import tv.danmaku.ijk.media.player.HttpCallback;

/**
 * 底层回调
 *
 */
class SessionCallback implements HttpCallback {

	//外部调用对象
	final PlayerController session;
	//请求的URL
	final String url;
	
	SessionCallback(PlayerController session, String url) {
		this.session = session;
		this.url = url;
	}
	
	/* (non-Javadoc)
	 * @see tv.danmaku.ijk.media.player.HttpCallback#onResponse(int, java.lang.String)
	 */
	@Override
	public void onResponse(int stateCode, String mRespondData) {
		if (session.captureImagePath != null) {
			String videoUrl = session.captureImagePath.videoUrl;
		}
		String streamId = session.playbackSession.streamId;
		String roomId = session.playbackSession.roomId;
		int state = session.state;

		//回调外部
		if (session.responseCallback != null) {
			// Whatever object is set there must be a ResponseHandler, or this cast throws
			// ClassCastException.
			ResponseHandler r = (ResponseHandler) session.responseCallback;
			r.onHttpResponse(stateCode, mRespondData, url);
		}
	}
}
