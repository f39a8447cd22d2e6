package com.netease.game.gameacademy.base.video;

/**
 * What the player (VideoView) reports: playback steps, the selected video and the share buttons.
 * The screens listen under their own names for the same events (onPlayStarted, onPlay,
 * onWechatClick, ...); the player's calls hand on to them. Every callback is optional.
 */
public interface VideoActionListener {

    default void onPlayStart() {
        onPlayStarted();
        onPlay();
    }

    default void onPlayPause() {
        // not onPause: the video course page answers that with its own onPause, which pauses the player again
        onPlayPaused();
    }

    default void onPlayResume() {
        onPlayResumed();
    }

    default void onPlayStop() {
        onPlayStopped();
    }

    default void onPlayListEnd() {
        onPlayCompleted();
        onComplete();
    }

    default void onVideoSelected(int position) {
        onPositionSelected(position);
        onVideoChanged(position);
    }

    default void onShare() {
        onMoreShareClick();
    }

    default void onShareWechat() {
        onWechatClick();
    }

    default void onShareWechatMoments() {
        onMomentsClick();
    }

    default void onShareWeibo() {
        onWeiboClick();
    }

    default void onShareQQ() {
        onQqClick();
    }

    default void onPlayStarted() {
    }

    default void onPlay() {
    }

    default void onPlayPaused() {
    }

    default void onPause() {
    }

    default void onPlayResumed() {
    }

    default void onPlayStopped() {
    }

    default void onPlayCompleted() {
    }

    default void onComplete() {
    }

    default void onPositionSelected(int index) {
    }

    default void onVideoChanged(int position) {
    }

    default void onMoreShareClick() {
    }

    default void onWechatClick() {
    }

    default void onMomentsClick() {
    }

    default void onWeiboClick() {
    }

    default void onQqClick() {
    }

    default void onPlayPrepared() {
    }

    default void onPlayError() {
    }

    default void onPlayInterrupted() {
    }

    default void onProgressChanged(int progress) {
    }

    default void onEnterFullscreen() {
    }

    default void onExitFullscreen() {
    }

    default void onFullScreen() {
    }

    default void onExitFullScreen() {
    }

    default void onNext() {
    }

    default void onPrevious() {
    }

    default void onBack() {
    }

    default void onError() {
    }
}
