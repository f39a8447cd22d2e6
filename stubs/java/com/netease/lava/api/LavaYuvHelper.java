package com.netease.lava.api;

/** Stand-in for the RTC SDK part (not served): converts a raw frame (format ordinal of NERtcVideoFrame.Format: 0 I420, 1 NV21, 2 RGBA) to I420. */
public class LavaYuvHelper {
    public static void nativeToI420(byte[] src, int format, int width, int height, byte[] dst) {
        int ySize = width * height;
        int cw = (width + 1) / 2;
        int ch = (height + 1) / 2;
        if (format == 2) {
            for (int j = 0; j < height; j++) {
                for (int i = 0; i < width; i++) {
                    int p = (j * width + i) * 4;
                    int r = src[p] & 0xff, g = src[p + 1] & 0xff, b = src[p + 2] & 0xff;
                    dst[j * width + i] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
                    if ((j & 1) == 0 && (i & 1) == 0) {
                        int c = (j / 2) * cw + i / 2;
                        dst[ySize + c] = (byte) (((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128);
                        dst[ySize + cw * ch + c] = (byte) (((112 * r - 94 * g - 18 * b + 128) >> 8) + 128);
                    }
                }
            }
        } else if (format == 1) {
            System.arraycopy(src, 0, dst, 0, ySize);
            for (int c = 0; c < cw * ch; c++) {
                dst[ySize + c] = src[ySize + 2 * c + 1];
                dst[ySize + cw * ch + c] = src[ySize + 2 * c];
            }
        } else {
            System.arraycopy(src, 0, dst, 0, Math.min(src.length, dst.length));
        }
    }
}
