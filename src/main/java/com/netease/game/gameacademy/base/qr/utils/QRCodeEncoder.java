/*
 * Turns a string into a square black-and-white QR code bitmap with ZXing. Every call uses the same
 * hints: UTF-8 text, error correction level H and no margin. createQRCode encodes into a
 * BitMatrix, turns each module into an opaque pixel, then passes the bitmap to addLogo, which can
 * overlay a centred image one fifth of the code's width. Any failure gives null instead of an
 * exception.
 */
package com.netease.game.gameacademy.base.qr.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeEncoder {
    /**
     * Built once in the static block and shared by every encode call; margin 0 lets the modules
     * reach the bitmap edges with no quiet zone, and level H is the highest of the four QR levels.
     */
    private static final Map<EncodeHintType, Object> HINTS;
    static {
        HINTS = new EnumMap<EncodeHintType, Object>(EncodeHintType.class);
        HINTS.put(EncodeHintType.CHARACTER_SET, "utf-8");
        HINTS.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        HINTS.put(EncodeHintType.MARGIN, 0);
    }

    /**
     * Returns src unchanged when logo is null; otherwise draws src on a new bitmap, then draws the
     * logo scaled so its width is a fifth of src's width, and returns null if drawing throws.
     */
    private static Bitmap addLogo(Bitmap src, Bitmap logo) {
        if (logo == null) return src;
        int srcWidth = src.getWidth();
        int srcHeight = src.getHeight();
        int logoWidth = logo.getWidth();
        int logoHeight = logo.getHeight();
        // Example: a 500 px code and a 200 px logo give 500 / 5 / 200 = 0.5, so the logo is drawn
        // 100 px wide.
        float ratio = srcWidth * 1.0f / 5.0f / logoWidth;
        Bitmap result = Bitmap.createBitmap(srcWidth, srcHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(result);
            canvas.drawBitmap(src, 0, 0, null);
            // Scaling about the bitmap centre keeps a logo that is centred in unscaled coordinates
            // centred after scaling.
            canvas.scale(ratio, ratio, srcWidth / 2, srcHeight / 2);
            canvas.drawBitmap(logo, (srcWidth - logoWidth) / 2, (srcHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            result = null;
        }

        return result;
    }


    /**
     * Encodes url into a widthAndHeight square bitmap, returning null if encoding or bitmap
     * creation throws, so callers must check for null.
     */
    public static Bitmap createQRCode(String url, int widthAndHeight) {
        Bitmap bitmap = null;
        try {
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix matrix = writer.encode(url, BarcodeFormat.QR_CODE,
                    widthAndHeight, widthAndHeight, HINTS);
            // Row-major layout: index y * size + x, which matches the stride given to setPixels
            // below.
            int[] pixels = new int[widthAndHeight * widthAndHeight];
            for (int y = 0; y < widthAndHeight; y++) {
                for (int x = 0; x < widthAndHeight; x++) {
                    // A set module becomes opaque black and an unset one opaque white, so the
                    // bitmap has no transparency.
                    if (matrix.get(x, y)) {
                        pixels[y * widthAndHeight + x] = 0xff000000;
                    } else {
                        pixels[y * widthAndHeight + x] = 0xffffffff;
                    }
                }
            }
            bitmap = Bitmap.createBitmap(widthAndHeight, widthAndHeight, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthAndHeight, 0, 0, widthAndHeight, widthAndHeight);
            // A null logo makes addLogo return this same bitmap untouched.
            bitmap = addLogo(bitmap, null);
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }
}
