package com.netease.lava.impl;

import android.content.Context;

import com.netease.lava.api.ILavaRTCEngineSink;
import com.netease.lava.api.model.RTCEngineConfig;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Stand-in for the RTC engine's native library (not served; a media engine): serves the native
 * methods of LavaRtcEngineImpl on this host (a Robolectric shadow, registered in
 * robolectric.properties). Joining and leaving go through {@link RtcMediaServerStandIn}; the
 * native calls not written here do nothing and report success.
 */
@Implements(className = "com.netease.lava.impl.LavaRtcEngineImpl", isInAndroidSdk = false)
public class ShadowLavaRtcEngineImpl {
    private static long nextHandle = 1;

    private ILavaRTCEngineSink sink;
    private long roomId = -1;
    private long uid;

    @Implementation
    protected long nativeCreate(Context context, RTCEngineConfig config, ILavaRTCEngineSink sink) {
        this.sink = sink;
        RtcMediaServerStandIn.hostsListen(); // the live's host is on its device from now on
        synchronized (ShadowLavaRtcEngineImpl.class) {
            return nextHandle++;
        }
    }

    @Implementation
    protected int nativeJoinRoom(long handle, long roomId, String roomName, long uid, String account,
            boolean isPureAudio) {
        if (this.roomId != -1) {
            return -1;
        }
        int ret = RtcMediaServerStandIn.join(roomId, uid, sink);
        if (ret == 0) {
            this.roomId = roomId;
            this.uid = uid;
        }
        return ret;
    }

    @Implementation
    protected int nativeLeaveRoom(long handle, int reason) {
        if (roomId == -1) {
            return -1;
        }
        int ret = RtcMediaServerStandIn.leave(roomId, uid, reason);
        roomId = -1;
        return ret;
    }

    @Implementation
    protected int nativeDispose(long handle) {
        RtcMediaServerStandIn.drop(sink);
        roomId = -1;
        sink = null;
        return 0;
    }

    @Implementation
    protected static String nativeGetSha1Digest(String content) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(content.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
