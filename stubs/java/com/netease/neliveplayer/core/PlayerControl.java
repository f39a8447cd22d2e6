package com.netease.neliveplayer.core;

import android.graphics.Bitmap;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.netease.neliveplayer.sdk.NEMediaDataSource;
import com.netease.neliveplayer.sdk.model.NEAudioTrackInfo;
import com.netease.neliveplayer.sdk.model.NEMediaInfo;
import com.netease.neliveplayer.sdk.model.NEMediaRealTimeInfo;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/** Stand-in for the live player SDK's player control interface (vendor SDK, not served): what MediaPlayerCore offers. */
public interface PlayerControl {
    void setErrorListener(ErrorListener listener);
    void setMetadataListener(MetadataListener listener);
    void setStatisticsListener(StatisticsListener listener);
    void setRenderListener(RenderListener listener);
    void setSubtitleListener(SubtitleListener listener);
    void setPlaybackCompleteListener(PlaybackCompleteListener listener);
    void setHttpResponseListener(HttpResponseListener listener);
    void setBufferingListener(BufferingListener listener);
    void setPrepareListener(PrepareListener listener);
    void setSeekListener(SeekListener listener);
    void setVideoSizeListener(VideoSizeListener listener);
    void setInfoListener(InfoListener listener);
    void setVideoRawDataListener(int mode, VideoRawDataListener listener);
    void setAudioRawDataListener(int callbackBits, int sampleFreq, AudioRawDataListener listener);
    int getVideoHeight();
    long getDuration();
    void setAccurateSeek(boolean enable);
    boolean isPlaying();
    long getCurrentPosition();
    long getPlayableDuration();
    void start() throws IllegalStateException;
    void release();
    void reset();
    void stop() throws IllegalStateException;
    void seekTo(long milliseconds) throws IllegalStateException;
    NEMediaInfo getMediaInfo();
    NEAudioTrackInfo[] getAudioTrackInfos();
    int getPropertyValue();
    void selectStream(int stream);
    void setSubtitleFile(String url);
    void setMediaCodecEnabled(boolean enable);
    void setMirror(boolean mirror);
    void setVolume(float value);
    void setMute(boolean flag);
    void setBufferParams(NEBufferParams params);
    void setTeleserviceDelay(long first, long second);
    void setSeiTimestampEnabled(boolean enabled);
    long getNonAdjustPosition();
    long getSeiPosition();
    boolean copySnapshot(Bitmap bitmap);
    Bitmap getSnapshot();
    NEMediaRealTimeInfo getRealTimeInfo();
    PlayerStats getPlayerStats();
    void setSeekAtStart(long milliseconds);
    void setDecryptionKey(byte[] keyData, int length);
    void setDisplay(SurfaceHolder holder);
    void setSurface(Surface surface);
    void pause() throws IllegalStateException;
    void setCachePaths(String cacheFilePath, String cacheMapPath, boolean autoDelete);
    void setBufferStrategy(int bufferStrategy);
    void setLoopCount(int loopCount);
    void prepareAsync() throws IllegalStateException;
    void setDataSource(String path) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    void setDataSourceObject(NEMediaDataSource dataSource) throws IllegalArgumentException, SecurityException, IllegalStateException;
    void setDataSourceWithHeaders(String path, Map<String, String> headers) throws IOException, IllegalArgumentException, SecurityException, IllegalStateException;
    void setLogLevel(int logLevel);
    int getVideoWidth();
    void setPlaybackSpeed(float speed);
    void syncClockTo(PlayerControl control);
    void setAnalyzeDuration(int sec);
    void setTimeoutMs(long timeoutMs);
    void setBufferSize(int maxSize);
    void setStartOnPrepared(boolean startOnPrepared);

    interface PrepareListener { void onPrepared(); }

    interface PlaybackCompleteListener { void onPlaybackComplete(); }

    interface BufferingListener { void onBufferingUpdate(int percent); }

    interface SeekListener { void onSeekComplete(); }

    interface VideoSizeListener { void onVideoSizeChanged(int width, int height, int sarNum, int sarDen); }

    interface ErrorListener { boolean onError(int what, int extra); }

    interface InfoListener { boolean onInfo(int what, int extra); }

    interface SubtitleListener { void onSubtitle(boolean show, int id, String subtitle); }

    interface HttpResponseListener { void onHttpResponse(int code, String headers); }

    interface MetadataListener { void onMetadata(List<String> metadata); }

    interface StatisticsListener { void onStatistics(NEStatisticsInfo info); }

    interface RenderListener { void onRender(); }

    interface AudioRawDataListener { void onAudioRawData(int sampleRate, int channels, byte[] data, int size); }

    interface VideoRawDataListener { void onVideoRawData(byte[] data, int format, int width, int height, int[] stride); }
}
