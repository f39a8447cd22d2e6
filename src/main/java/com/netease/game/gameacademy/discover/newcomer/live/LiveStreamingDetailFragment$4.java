package com.netease.game.gameacademy.discover.newcomer.live;

import com.netease.game.gameacademy.base.utils.StudyRecordHelper;
import com.netease.game.gameacademy.base.video.VideoActionListener;
import com.netease.game.gameacademy.base.video.VideoInfo;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailBinding;

/**
 * Replay callbacks that track study time: paused means no active playback, studyRecorded means the
 * current stretch is already finished.
 */
class LiveStreamingDetailFragment$4 implements VideoActionListener {
    final LiveStreamingDetailFragment owner;

    LiveStreamingDetailFragment$4(LiveStreamingDetailFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onPlayPrepared() {
    }

    @Override
    public void onPlayCompleted() {
    }

    @Override
    public void onEnterFullscreen() {
    }

    @Override
    public void onExitFullscreen() {
    }

    @Override
    public void onPlayError() {
    }

    @Override
    public void onPlayPaused() {
        // Finishes at most once per stretch, using the duration of the video at the player's
        // current position.
        if (!owner.paused && !owner.studyRecorded) {
            StudyRecordHelper.finishRecord(owner.liveBean.getId(), ((VideoInfo) owner.videoInfos.get(((FragmentLiveStreamingDetailBinding) owner.getDataBinding()).videoView.getCurrentPosition())).getDuration());
            owner.studyRecorded = true;
        }
    }

    @Override
    public void onPositionSelected(int index) {
    }

    @Override
    public void onPlayStopped() {
        // Stop always finishes, without checking studyRecorded.
        owner.paused = true;
        StudyRecordHelper.finishRecord(owner.liveBean.getId(), ((VideoInfo) owner.videoInfos.get(((FragmentLiveStreamingDetailBinding) owner.getDataBinding()).videoView.getCurrentPosition())).getDuration());
    }

    @Override
    public void onPlayStarted() {
        owner.paused = false;
        owner.studyRecorded = false;
        StudyRecordHelper.startRecord(owner.liveBean.getId(), true);
    }

    @Override
    public void onPlayResumed() {
        // Resuming after a recorded pause opens a new stretch.
        if (!owner.paused && owner.studyRecorded) {
            owner.studyRecorded = false;
            StudyRecordHelper.startRecord(owner.liveBean.getId(), true);
        }
    }

    @Override
    public void onPlayInterrupted() {
        if (!owner.paused && !owner.studyRecorded) {
            owner.studyRecorded = true;
            StudyRecordHelper.finishRecord(owner.liveBean.getId(), ((VideoInfo) owner.videoInfos.get(((FragmentLiveStreamingDetailBinding) owner.getDataBinding()).videoView.getCurrentPosition())).getDuration());
        }
    }
}
