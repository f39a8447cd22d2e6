/*
 * Wraps the NERtc SDK in one process-wide instance, and forwards SDK events and statistics to
 * listeners the UI sets. init() sets the SDK parameters and registers the two anonymous callback
 * objects. The chained setters for presenter uid, room name and liveNo must run before
 * joinChannel(), because that method and the callbacks read those fields. The no-argument
 * joinChannel() fetches a token over HTTP once, caches it, and then joins with the IM uid.
 * hangup() undoes the subscriptions and canvases of one session. release() also clears the cached
 * state and the initialized flag, so init() must run again.
 */
package com.netease.live.middleground.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.netease.lava.nertc.impl.NERtcImpl;
import com.netease.lava.nertc.sdk.NERtc;
import com.netease.lava.nertc.sdk.NERtcCallbackEx;
import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.NERtcParameters;
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats;
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats;
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo;
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo;
import com.netease.lava.nertc.sdk.stats.NERtcStats;
import com.netease.lava.nertc.sdk.stats.NERtcStatsObserver;
import com.netease.lava.nertc.sdk.stats.NERtcVideoRecvStats;
import com.netease.lava.nertc.sdk.stats.NERtcVideoSendStats;
import com.netease.lava.nertc.sdk.video.NERtcRemoteVideoStreamType;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;
import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.yunxin.nim.NimUtils;
import com.netease.live.middleground.yunxin.nim.bean.CancelRaiseHand;
import com.netease.live.middleground.yunxin.nim.bean.SharingDesktop;
import com.netease.live.middleground.yunxin.nim.bean.UserEndCallBean;

import java.util.List;

// 用于管理RTC连接等操作
public class LianmaiHelper {
    public static final String TAG = "LianmaiHelper";
    /**
     * Set only after SDK init and observer registration both succeed. It stops repeated init and
     * gates joinChannel(token, ...). release() clears it.
     */
    private boolean initialized;
    /**
     * Token cached from the server. joinChannel() reuses it until release() sets it back to null.
     */
    private String lianmaiToken;
    /**
     * Stays 0 until setPresenterUid. Callbacks compare event uids against it to decide whose
     * streams to subscribe and whose leaving counts as an error. It is also the uid for the remote
     * canvas.
     */
    private long presenterUid;
    private String presenterAvatar;
    private String roomName;
    private String liveNo;
    /**
     * The local and remote views are kept so switchVideoView can swap them and hangup can drop
     * them.
     */
    private NERtcVideoView localView;
    private NERtcVideoView remoteView;
    private LianmaiStatusListener lianmaiStatusListener;
    private String presenterName;
    private RemoteVideoStatusListener remoteVideoStatusListener;
    private RemoteAudioStatusListener remoteAudioStatusListener;
    private LocalAudioStatusListener localAudioStatusListener;
    private LocalVideoStatusListener localVideoStatusListener;
    private NetworkQualityListener networkQualityListener;
    private ConnectionTypeChangedListener connectionTypeChangedListener;

    /**
     * The holder class is loaded on the first call, and JVM class initialization creates the
     * instance exactly once.
     */
    public static LianmaiHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {//单例
        private static final LianmaiHelper INSTANCE = new LianmaiHelper();
    }

    private LianmaiHelper() {
    }

    /**
     * Interval passed to enableAudioVolumeIndication, both when volume callbacks are turned on and
     * when they are turned off.
     */
    private int callbackInterval = 1000;
    /**
     * Stats observer registered in init. Each report goes to its matching listener only when one
     * is set, and a null listener drops the report.
     */
    private NERtcStatsObserver observer = new NERtcStatsObserver() {
        @Override
        public void onRtcStats(NERtcStats stats) {

        }

        @Override
        public void onLocalAudioStats(NERtcAudioSendStats stats) {
            if (localAudioStatusListener != null) {
                localAudioStatusListener.onStatus(stats);
            }
        }

        @Override
        public void onRemoteAudioStats(NERtcAudioRecvStats[] stats) {
            // A null array would throw in the for-each below, so it returns early.
            if (stats == null) {
                return;
            }
            if (stats.length == 0) {
                return;
            }
            // Each entry goes out in its own call, tagged with its uid. A listener therefore gets
            // one call per remote user per report.
            for (NERtcAudioRecvStats recvStats : stats) {
                if (remoteAudioStatusListener != null) {
                    remoteAudioStatusListener.onStatus(recvStats.uid, recvStats);
                }
            }
        }

        @Override
        public void onLocalVideoStats(NERtcVideoSendStats stats) {
            if (localVideoStatusListener != null) {
                localVideoStatusListener.onStatus(stats);
            }
        }

        @Override
        public void onRemoteVideoStats(NERtcVideoRecvStats[] stats) {
            if (stats == null) {
                return;
            }
            if (stats.length == 0) {
                return;
            }
            for (NERtcVideoRecvStats recvStats : stats) {
                if (remoteVideoStatusListener != null) {
                    remoteVideoStatusListener.onStatus(recvStats.uid, recvStats);
                }
            }
        }


        @Override
        public void onNetworkQuality(NERtcNetworkQualityInfo[] stats) {
            if (stats == null) {
                return;
            }
            if (stats.length == 0) {
                return;
            }
            // The whole array goes to the listener in a single call, unlike the per-uid audio and
            // video stats. leaveChannel() nulls this listener, so reports that arrive after
            // leaving are dropped.
            if (networkQualityListener == null) {
                return;
            }
            networkQualityListener.onNetworkQualityChange(stats);
        }
    };

    /**
     * Event callback handed to the SDK in init. Most events are ignored. Disconnects, SDK errors
     * and the presenter leaving all reach lianmaiStatusListener.onError with the SDK's code.
     */
    private NERtcCallbackEx neRtcCallbackEx = new NERtcCallbackEx() {
        @Override
        public void onReJoinChannel(int errorCode, long localTimestamp) {

        }

        @Override
        public void onJoinChannel(int result, final long sessionID, long elapsed) {

        }

        @Override
        public void onLeaveChannel(int result) {

        }

        // The disconnect reason goes through the same onError as SDK error codes, so the listener
        // cannot tell them apart by method.
        @Override
        public void onDisconnect(int reason) {
            if (lianmaiStatusListener != null) {
                lianmaiStatusListener.onError(reason);
            }
        }

        @Override
        public void onAudioMixingStateChanged(int reason) {

        }

        @Override
        public void onAudioMixingTimestampUpdate(long timestampMs) {

        }

        @Override
        public void onAudioEffectFinished(int effectId) {

        }

        @Override
        public void onUserJoined(long uid) {

        }

        @Override
        public void onUserLeave(long uid, int reason) {
            // Only the presenter leaving is reported, with the leave reason as the code. Other
            // users leaving are ignored.
            if (uid == presenterUid) {
                if (lianmaiStatusListener != null) {
                    lianmaiStatusListener.onError(reason);
                }
            }

        }

        @Override
        public void onUserAudioStart(long uid) {
            // init turns automatic audio subscription off, so the presenter is heard only after
            // this explicit subscribe. Other users' audio stays unsubscribed.
            if (uid == presenterUid) {
                NERtcImpl.getInstance().subscribeRemoteAudioStream(presenterUid, true);
            }
        }

        @Override
        public void onUserAudioStop(long uid) {

        }

        @Override
        public void onUserAudioMute(long uid, boolean muted) {

        }

        @Override
        public void onUserVideoStart(long uid, int maxProfile) {
            // Video is subscribed the same way, only for the presenter and always as the high
            // stream.
            if (uid == presenterUid) {
                NERtcImpl.getInstance().subscribeRemoteVideoStream(presenterUid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, true);
            }
        }

        @Override
        public void onUserVideoStop(long uid) {

        }

        @Override
        public void onUserVideoMute(long uid, boolean muted) {

        }

        @Override
        public void onUserVideoProfileUpdate(long uid, int maxProfile) {

        }

        @Override
        public void onFirstAudioDataReceived(long uid) {

        }

        @Override
        public void onFirstVideoDataReceived(long uid) {

        }

        @Override
        public void onFirstAudioFrameDecoded(long uid) {

        }

        @Override
        public void onFirstVideoFrameDecoded(long uid, int width, int height) {

        }

        @Override
        public void onLiveStreamState(String taskId, String pushUrl, int liveState) {

        }

        @Override
        public void onConnectionTypeChanged(int newConnectionType) {
            if (connectionTypeChangedListener != null) {
                connectionTypeChangedListener.onChanged(newConnectionType);
            }
        }

        @Override
        public void onLocalAudioVolumeIndication(int volume) {
            if (lianmaiStatusListener != null) {
                lianmaiStatusListener.onLocalAudioVolumeIndication(volume);
            }
        }

        @Override
        public void onRemoteAudioVolumeIndication(NERtcAudioVolumeInfo[] speakers, int totalVolume) {

            // Each speaker is reported separately with its uid. totalVolume is not forwarded.
            for (NERtcAudioVolumeInfo volumeInfo : speakers) {
                int volume = volumeInfo.volume;
                if (lianmaiStatusListener != null) {
                    lianmaiStatusListener.onRemoteAudioVolumeIndication(volumeInfo.volume, volumeInfo.uid);
                }
            }
        }

        @Override
        public void onAudioDeviceChanged(int selected) {

        }

        @Override
        public void onAudioDeviceStateChange(int deviceType, int deviceState) {
            if (lianmaiStatusListener != null) {
                lianmaiStatusListener.onAudioDeviceStateChange(deviceType, deviceState);
            }
        }

        @Override
        public void onVideoDeviceStageChange(int deviceState) {
            if (lianmaiStatusListener != null) {
                lianmaiStatusListener.onVideoDeviceStageChange(deviceState);
            }
        }

        @Override
        public void onWarning(int warnCode) {

        }

        @Override
        public void onError(int errorCode) {
            if (lianmaiStatusListener != null) {
                lianmaiStatusListener.onError(errorCode);
            }
        }
    };

    public LianmaiHelper setPresenterName(String presenterName) {
        this.presenterName = presenterName;
        return this;
    }

    /**
     * Returns at once when already initialized. Parameters must be set before init to take effect.
     * If init throws, the flag stays false, so a later call tries again.
     */
    public void init(String appKey) {

        if (initialized) {
            return;
        }
        NERtcParameters parameters = new NERtcParameters();
        // Publish this client's own stream. Remote audio is not subscribed automatically; see
        // onUserAudioStart.
        parameters.set(NERtcParameters.KEY_PUBLISH_SELF_STREAM, true);
        parameters.set(NERtcParameters.KEY_AUTO_SUBSCRIBE_AUDIO, false);

        NERtc.getInstance().setParameters(parameters);
        try {
            NERtc.getInstance().init(Utils.getApp(), appKey, neRtcCallbackEx, null);
            // The observer is registered only after init returns without throwing.
            NERtcImpl.getInstance().setStatsObserver(observer);
            initialized = true;
        } catch (Exception e) {
            initialized = false;
            e.printStackTrace();
        }
    }

    /**
     * Returns silently when init has not succeeded, so a caller gets no sign that the join was
     * skipped.
     */
    public void joinChannel(String token, String channelName, long myId) {
        if (!initialized) {
            return;
        }
        NERtc.getInstance().joinChannel(token, channelName, myId);

    }

    /**
     * Only the network quality listener is cleared here. The other listeners stay set across
     * sessions.
     */
    public void leaveChannel() {
        NERtc.getInstance().leaveChannel();
        networkQualityListener = null;
    }

    /**
     * The cancel message is built from liveNo and roomName before they are nulled below.
     * Reordering would send nulls. Clearing the token forces the next joinChannel() to fetch a new
     * one. Listeners are not cleared. An exception from the SDK release is printed and swallowed.
     */
    public void release() {
        NimUtils.sendMessage(CancelRaiseHand.onCancel(liveNo, roomName), null);
        initialized = false;
        lianmaiToken = null;
        presenterUid = 0;
        presenterAvatar = null;
        roomName = null;
        liveNo = null;
        localView = null;
        remoteView = null;
        presenterName = null;
        try {
            NERtcImpl.getInstance().release();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the permissions checkPermission reports as missing. When the list is empty, all are
     * granted: local audio and video are switched and volume indication is turned on. When it is
     * non-empty, nothing is changed and the caller can request them. For example, a list with the
     * camera permission in it leaves both local audio and video as they were.
     */
    public List<String> enableLocalAudioAndVideo(boolean localAudio, boolean localVideo) {

        List<String> list = NERtc.checkPermission(Utils.getApp());

        // 权限都已授予时才开关本地音视频
        if (list.size() == 0) {
            NERtc.getInstance().enableLocalAudio(localAudio);
            NERtcVideoConfig config = new NERtcVideoConfig();
            config.frontCamera = frontCamera;
            NERtc.getInstance().enableLocalVideo(localVideo);
            NERtcImpl.getInstance().enableAudioVolumeIndication(true, callbackInterval);
        }
        return list;

    }

    public LianmaiHelper setLianmaiStatusListener(LianmaiStatusListener lianmaiStatusListener) {
        this.lianmaiStatusListener = lianmaiStatusListener;
        return this;
    }

    /**
     * Leaves the channel first, then turns off local media, detaches both canvases, unsubscribes
     * the presenter and sends the end-call message for roomName. The token, presenter data and
     * init state are kept, so joinChannel() can join again without fetching a new token.
     */
    public void hangup() {

        leaveChannel();
        enableLocalAudioAndVideo(false, false);
        NERtcImpl.getInstance().setupLocalVideoCanvas(null);
        NERtcImpl.getInstance().subscribeRemoteAudioStream(presenterUid, false);
        NERtcImpl.getInstance().subscribeRemoteVideoStream(presenterUid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, false);
        NERtcImpl.getInstance().setupRemoteVideoCanvas(null, presenterUid);
        // This must come after enableLocalAudioAndVideo(false, false), which turns volume
        // indication back on when permissions are granted.
        NERtcImpl.getInstance().enableAudioVolumeIndication(false, callbackInterval);
        NimUtils.sendMessage(UserEndCallBean.endCall(roomName), null);

        localView = null;
        remoteView = null;
    }

    /**
     * Scaling type 2 and the media overlay z-order are applied only to a non-null view. The view,
     * or null, is always handed to the SDK as the local canvas.
     */
    public void setLocalVideo(NERtcVideoView localView) {
        this.localView = localView;
        if (localView != null) {
            localView.setZOrderMediaOverlay(true);
            localView.setScalingType(2);
        }
        NERtc.getInstance().setupLocalVideoCanvas(localView);
    }

    public void setRemoteVideo(NERtcVideoView remoteView) {
        this.remoteView = remoteView;
        if (remoteView != null) {
            remoteView.setZOrderMediaOverlay(true);
            remoteView.setScalingType(2);
        }

        // The canvas is bound to the current presenterUid, so setPresenterUid must be called
        // before this.
        NERtc.getInstance().setupRemoteVideoCanvas(remoteView, presenterUid);
    }

    /**
     * Both views must be set, because clearImage is called on each. After the swap the former
     * remote view shows the local camera and the former local view shows the presenter. Each is
     * cleared of its last frame.
     */
    public void switchVideoView() {
        NERtcVideoView temp = remoteView;
        remoteView = localView;
        localView = temp;
        NERtcImpl.getInstance().setupLocalVideoCanvas(localView);
        NERtcImpl.getInstance().setupRemoteVideoCanvas(remoteView, presenterUid);
        localView.clearImage();
        remoteView.clearImage();

    }

    public LianmaiHelper setPresenterAvatar(String presenterAvatar) {
        this.presenterAvatar = presenterAvatar;
        return this;
    }

    public LianmaiHelper setLiveNo(String liveNo) {
        this.liveNo = liveNo;
        return this;
    }

    public LianmaiHelper setRoomName(String roomName) {
        this.roomName = roomName;
        return this;
    }

    public LianmaiHelper setPresenterUid(long presenterUid) {
        this.presenterUid = presenterUid;
        return this;
    }

    /**
     * Stops the preview, then joins with the cached token. With no token cached, it first fetches
     * one for liveNo and the IM uid and joins from the success callback. On failure nothing
     * happens and no join is made. roomName and liveNo must already be set.
     */
    public void joinChannel() {
        NERtcImpl.getInstance().stopVideoPreview();
        if (TextUtils.isEmpty(lianmaiToken)) {
            YxLiveRepository.getInstance().getLianmaiToken(liveNo, LiveSdk.getInstance().getImUid(), new HttpCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    lianmaiToken = result;
                    joinChannel(lianmaiToken, roomName, LiveSdk.getInstance().getImUid());
                }

                @Override
                public void onFail(String msg) {
                }
            });
        } else {
            joinChannel(lianmaiToken, roomName, LiveSdk.getInstance().getImUid());
        }
    }

    public void switchCamera() {
        NERtcEx.getInstance().switchCamera();
    }

    private boolean frontCamera = true;

    /**
     * Returns true when downStatus or upStatus is any of 0, 3, 4, 5 or 6. For example, down 1 and
     * up 2 gives false, and down 2 and up 4 gives true. Values outside these cases, such as 7,
     * count as not wrong.
     */
    public boolean isNetworkQualityWrong(NERtcNetworkQualityInfo info) {
        if (info.downStatus == 5) {
            return true;
        }
        if (info.downStatus == 4) {
            return true;
        }
        if (info.downStatus == 3) {
            return true;
        }
        if (info.downStatus == 6) {
            return true;
        }
        if (info.downStatus == 0) {
            return true;
        }

        if (info.upStatus == 5) {
            return true;
        }
        if (info.upStatus == 4) {
            return true;
        }
        if (info.upStatus == 3) {
            return true;
        }
        if (info.upStatus == 6) {
            return true;
        }
        return info.upStatus == 0;

    }

    /**
     * Receives error codes from SDK errors, disconnects and the presenter leaving, plus device
     * state changes and local and per-uid remote volumes.
     */
    public interface LianmaiStatusListener {
        void onError(int code);

        void onVideoDeviceStageChange(int state);

        void onAudioDeviceStateChange(int deviceType, int deviceState);

        void onLocalAudioVolumeIndication(int volume);

        void onRemoteAudioVolumeIndication(int volume, long uid);
    }

    public void setRemoteVideoStatusListener(RemoteVideoStatusListener remoteVideoStatusListener) {
        this.remoteVideoStatusListener = remoteVideoStatusListener;
    }

    public interface RemoteVideoStatusListener {
        void onStatus(long uid, NERtcVideoRecvStats recvStats);
    }

    public void setRemoteAudioStatusListener(RemoteAudioStatusListener remoteAudioStatusListener) {
        this.remoteAudioStatusListener = remoteAudioStatusListener;
    }

    public interface RemoteAudioStatusListener {
        void onStatus(long uid, NERtcAudioRecvStats recvStats);
    }

    public void setLocalAudioStatusListener(LocalAudioStatusListener localAudioStatusListener) {
        this.localAudioStatusListener = localAudioStatusListener;
    }

    public interface LocalAudioStatusListener {
        void onStatus(NERtcAudioSendStats recvStats);
    }

    public void setLocalVideoStatusListener(LocalVideoStatusListener localVideoStatusListener) {
        this.localVideoStatusListener = localVideoStatusListener;
    }

    public interface LocalVideoStatusListener {
        void onStatus(NERtcVideoSendStats recvStats);
    }

    public String getLiveNo() {
        return liveNo;
    }

    public String getPresenterAvatar() {
        return presenterAvatar;
    }

    public String getPresenterName() {
        return presenterName;
    }

    public long getPresenterUid() {
        return presenterUid;
    }

    public String getRoomName() {
        return roomName;
    }

    /**
     * When open is true, it subscribes the sharing uid's high stream and unsubscribes the
     * presenter's. When open is false it does the reverse. A null extra is ignored.
     */
    public void onSharingDesktop(SharingDesktop.ExtraBean extraBean) {
        if (extraBean == null) {
            return;
        }
        NERtcImpl.getInstance().subscribeRemoteVideoStream(OtherUtils.safetyCastLong(extraBean.getSharing_desktop_uid()), NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, extraBean.isOpen());
        NERtcImpl.getInstance().subscribeRemoteVideoStream(presenterUid, NERtcRemoteVideoStreamType.kNERtcRemoteVideoStreamTypeHigh, !extraBean.isOpen());
    }

    public void setNetworkQualityListener(NetworkQualityListener networkQualityListener) {
        this.networkQualityListener = networkQualityListener;
    }

    public interface NetworkQualityListener {
        void onNetworkQualityChange(NERtcNetworkQualityInfo[] networkQualityInfo);
    }

    public void setConnectionTypeChangedListener(ConnectionTypeChangedListener connectionTypeChangedListener) {
        this.connectionTypeChangedListener = connectionTypeChangedListener;
    }

    public interface ConnectionTypeChangedListener {
        void onChanged(int netNetworkType);
    }
}
