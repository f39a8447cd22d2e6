package com.netease.game.gameacademy.course.details;

import com.netease.game.gameacademy.base.video.VideoActionListener;
import com.netease.game.gameacademy.base.video.VideoInfo;

import java.util.List;

/**
 * The video player page (VideoCourseFragment) as its introduction tab sees it: the tab hands it the
 * video list and the tapped video, and forwards the player's events to it. The tab calls the
 * default methods; they hand on to the player page's own names.
 */
public interface OnFragmentInteractionListener {

    void setVideoActionListener(VideoActionListener videoActionListener);

    void setVideoInfoList(List<VideoInfo> videoInfoList);

    void selectPosition(int position);

    /**
     * The index of the video the player is on.
     */
    int getPlaybackPosition();

    void onRefreshRequested();

    void onShareRequested();

    void onCommentRequested();

    void onCollectRequested();

    void onBuyRequested();

    void onStudyStarted();

    void onFragmentHidden();

    void onVideoPaused();

    void onVideoPlaying();

    /**
     * A Fragment host answers with its own onPause.
     */
    void onPause();

    default void setVideoList(List<VideoInfo> videoList) {
        setVideoInfoList(videoList);
    }

    default void playVideoAt(int position) {
        selectPosition(position);
    }

    /**
     * The video position the cache page opens at.
     */
    default int getDownloadExtra() {
        return getPlaybackPosition();
    }

    /**
     * The page's study-time steps are named the other way round from what their bodies do: onFragmentHidden opens a
     * stretch and onFragmentShown saves it (the live replay's onPlayStarted and onPlayStopped). A video starting opens
     * one; the page saves it when it is left (CourseDetailFragment.onPause), as the article saves its reading.
     */
    default void onPlay() {
        onFragmentHidden();
    }

    default void onShare() {
        onShareRequested();
    }

    default void onNext() {
        onCommentRequested();
    }

    default void onFullScreen() {
        onCollectRequested();
    }

    default void onExitFullScreen() {
        onBuyRequested();
    }

    default void onComplete() {
    }

    default void onPrevious() {
    }

    default void onBack() {
    }

    default void onError() {
    }
}
