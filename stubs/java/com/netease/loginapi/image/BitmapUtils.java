package com.netease.loginapi.image;

import android.graphics.Bitmap;

/** Stand-in for the sign-in SDK (not served): bitmap helpers. */
public class BitmapUtils {
    /** Bytes a bitmap of that size and pixel format takes. */
    public static long bitmapSize(int width, int height, Bitmap.Config config) {
        int bpp = config == Bitmap.Config.ALPHA_8 ? 1 : (config == Bitmap.Config.RGB_565 || config == Bitmap.Config.ARGB_4444) ? 2 : 4;
        return (long) width * height * bpp;
    }
}
