/** Stand-in for ijkplayer (the NetEase CC fork, not served): a media player and the events it reports. */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {
    int MEDIA_PREPARED = 1;
    int MEDIA_PLAYBACK_COMPLETE = 2;
    int MEDIA_SEEK_COMPLETE = 4;
    int MEDIA_ERROR = 100;
    int MEDIA_INFO = 200;
    /** MEDIA_INFO extra: playing has started. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;

    interface OnPlayerEventListener {
        /** Returns whether the event was handled. */
        boolean onPlayerEvent(int what, int arg1, int arg2, Object obj);
    }

    void setOnPlayerEventListener(OnPlayerEventListener listener);

    void setDataSource(String path);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void release();

    void seekTo(long msec);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();
}
