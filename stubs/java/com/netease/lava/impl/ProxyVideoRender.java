package com.netease.lava.impl;

import com.netease.lava.api.IVideoRender;
import com.netease.lava.webrtc.VideoFrame;
import com.netease.lava.webrtc.VideoSink;

import java.nio.ByteBuffer;

/** Stand-in for the RTC SDK part (not served): the engine's fixed sink for a user, forwarding frames to the view set now. */
public class ProxyVideoRender implements VideoSink {
    public interface SnapShotCallback {
        void onSnapShot(ByteBuffer nv21, int width, int height, int rotation);
    }

    public volatile boolean isSnapShot;
    private volatile IVideoRender target;
    private volatile SnapShotCallback snapShotCallback;

    public void setTarget(IVideoRender target) {
        this.target = target;
    }

    public void setSnapShotCallback(SnapShotCallback callback) {
        snapShotCallback = callback;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        IVideoRender t = target;
        if (t instanceof VideoSink) {
            ((VideoSink) t).onFrame(frame);
        }
        SnapShotCallback cb = snapShotCallback;
        if (isSnapShot && cb != null) {
            isSnapShot = false;
            VideoFrame.I420Buffer i420 = frame.getBuffer().toI420();
            cb.onSnapShot(toNv21(i420), i420.getWidth(), i420.getHeight(), frame.getRotation());
            i420.release();
        }
    }

    private static ByteBuffer toNv21(VideoFrame.I420Buffer b) {
        int w = b.getWidth();
        int h = b.getHeight();
        int cw = (w + 1) / 2;
        int ch = (h + 1) / 2;
        byte[] out = new byte[w * h + 2 * cw * ch];
        for (int r = 0; r < h; r++) {
            ByteBuffer y = b.getDataY();
            y.position(r * b.getStrideY());
            y.get(out, r * w, w);
        }
        int p = w * h;
        for (int r = 0; r < ch; r++) {
            for (int c = 0; c < cw; c++) {
                out[p++] = b.getDataV().get(r * b.getStrideV() + c);
                out[p++] = b.getDataU().get(r * b.getStrideU() + c);
            }
        }
        return ByteBuffer.wrap(out);
    }
}
