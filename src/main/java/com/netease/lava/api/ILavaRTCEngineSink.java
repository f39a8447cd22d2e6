/*
 * Defines the callbacks that report engine events to the application: connection and room state,
 * remote users joining and leaving, the start, stop, mute and first-data milestones of audio and
 * video streams, live-stream and audio-mix task state, audio levels, device changes and snapshots.
 * Every method except onTakeSnapShot is marked @CalledByNative and @Keep.
 */
package com.netease.lava.api;

import android.graphics.Bitmap;

import com.netease.lava.api.model.RTCAudioLevelInfo;
import com.netease.lava.base.annotation.CalledByNative;
import com.netease.lava.base.annotation.Keep;

@Keep
public interface ILavaRTCEngineSink {
    @CalledByNative
    @Keep
    void onDisconnect(int reason);

    @CalledByNative
    @Keep
    void onConnectUpdate(int state);

    @CalledByNative
    @Keep
    void onJoinRoom(long uid, int code);

    @CalledByNative
    @Keep
    void onLeaveRoom(int ecode);

    @CalledByNative
    @Keep
    void onSyncFinished(int ecode);

    @CalledByNative
    @Keep
    void onUserJoin(long uid, String userName);

    @CalledByNative
    @Keep
    void onUserLeave(long uid, int reason);

    @CalledByNative
    @Keep
    void onUserVideoStart(long uid, String streamType, int maxProfile);

    @CalledByNative
    @Keep
    void onUserVideoStop(long uid, String streamType);

    @CalledByNative
    @Keep
    void onFirstVideoDataReceived(long uid, String streamType);

    /**
     * Width arrives as a long and height as an int, and rotation is passed alongside them.
     */
    @CalledByNative
    @Keep
    void onFirstVideoFrameDecoded(long uid, String streamType, long width, int height, int rotation);

    @CalledByNative
    @Keep
    void onUserVideoProfileUpdate(long uid, String streamType, int maxProfile);

    @CalledByNative
    @Keep
    void onFirstVideoDataSent(long maxEncodedProfile);

    @CalledByNative
    @Keep
    void onUserAudioStart(long uid);

    @CalledByNative
    @Keep
    void onUserAudioStop(long uid);

    @CalledByNative
    @Keep
    void onFirstAudioDataReceived(long uid);

    @CalledByNative
    @Keep
    void onFirstAudioFrameDecoded(long uid, long elapsed);

    @CalledByNative
    @Keep
    void onFirstAudioDataSent(long uid);

    @CalledByNative
    @Keep
    void onUserAudioMute(long uid);

    @CalledByNative
    @Keep
    void onUserAudioUnMute(long uid);

    @CalledByNative
    @Keep
    void onUserVideoMute(long uid, String mediaTag);

    @CalledByNative
    @Keep
    void onUserVideoUnMute(long uid, String mediaTag);


    @CalledByNative
    @Keep
    void onLiveStreamState(String streamURL, String taskID, int errCode);

    @CalledByNative
    @Keep
    void onAudioMixTaskStateChanged(long duration, int state);

    /**
     * The two audio-level callbacks return an int to their caller, unlike the void event callbacks
     * above them.
     */
    @CalledByNative
    @Keep
    int onRecordingAudioLevelStats(int level);

    /**
     * speakers is paired with a separate len value and a totalLevel value.
     */
    @CalledByNative
    @Keep
    int onPlayoutAudioLevelStats(RTCAudioLevelInfo[] speakers, int len, int totalLevel);

    @CalledByNative
    @Keep
    void onVideoDeviceStageChange(String deviceId, int deviceType, int stage);

    @CalledByNative
    @Keep
    void onTimestampUpdate(long timestamp, long sendRecv);

    @CalledByNative
    @Keep
    void onAudioDeviceStateChange(String deviceID, int deviceType, int deviceState);

    void onTakeSnapShot(long uid, Bitmap bitmap);
}
