/*
 * Forwards each study record the live SDK reports (content type, live id, live time) straight to
 * YunxinLiveRepository.sendLiveRecord; the single INSTANCE keeps no state.
 */
package com.netease.game.gameacademy.base.utils;

import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.live.middleground.network.StudyCallback;

public final class StudyRecordCallback implements StudyCallback {

	public static final StudyRecordCallback INSTANCE = new StudyRecordCallback();

	private StudyRecordCallback() {

	}

	@Override
	public final void onStudyRecord(int contentType, int liveId, long liveTime) {
		YunxinLiveRepository.getInstance().sendLiveRecord(contentType, liveId, liveTime);
	}

}
