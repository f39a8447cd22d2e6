package com.netease.lava.webrtc;

import java.nio.ByteBuffer;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, copies I420 planes into one tightly packed buffer. */
public class YuvHelper {
    public static void I420Copy(ByteBuffer srcY, int srcStrideY, ByteBuffer srcU, int srcStrideU,
            ByteBuffer srcV, int srcStrideV, ByteBuffer dst, int width, int height) {
        int cw = (width + 1) / 2;
        int ch = (height + 1) / 2;
        copyPlane(srcY, srcStrideY, dst, width, height);
        copyPlane(srcU, srcStrideU, dst, cw, ch);
        copyPlane(srcV, srcStrideV, dst, cw, ch);
    }

    private static void copyPlane(ByteBuffer src, int stride, ByteBuffer dst, int width, int height) {
        byte[] row = new byte[width];
        for (int r = 0; r < height; r++) {
            ByteBuffer line = src.duplicate();
            line.position(r * stride);
            line.get(row);
            dst.put(row);
        }
    }
}
