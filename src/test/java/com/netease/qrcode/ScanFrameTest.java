/*
 * Feeds a scanner activity one camera preview frame that holds a QR code, and checks that the
 * decoded text reaches onScanSuccess. The code is drawn at the size of the activity's crop box
 * into an upright image, and the image is rotated into the landscape layout the camera delivers.
 * The frame goes in through the shadow camera's preview callback, and the main looper is idled
 * until the text arrives or about four seconds pass.
 */
package com.netease.qrcode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.Camera;
import androidx.annotation.NonNull;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ScanFrameTest {
    /**
     * Minimal scanner: it uses a platform list-item layout and records only a successful result;
     * failure, camera error and permission denial do nothing.
     */
    public static class Scanner extends AbstractScannerActivity {
        String text;
        @Override protected int getLayoutId() { return android.R.layout.simple_list_item_1; }
        @Override protected void onScanSuccess(@NonNull String s) { text = s; }
        @Override protected void onScanFailed() { }
        @Override protected void onCameraError() { }
        @Override protected void onPermissionDenied() { }
    }

    @Test
    public void aCameraFrameWithACodeYieldsItsText() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<Scanner> controller = Robolectric.buildActivity(Scanner.class).setup();
        Scanner scanner = controller.get();
        Camera.Size size = scanner.getCameraManager().getPreviewSize();
        int w = size.width, h = size.height;
        Rect crop = scanner.getCropRect();
        // Encoding at the crop box's size makes each pixel of the code fall inside the crop region
        // the scanner reads.
        BitMatrix code = new QRCodeWriter().encode("https://portal.example/course/7", BarcodeFormat.QR_CODE, crop.width(), crop.height());

        // the upright image (h wide, w tall) shows the code in the crop box; the camera gives it turned to landscape
        byte[] frame = new byte[w * h * 3 / 2];
        // The frame is sized as a YUV 4:2:0 image (w*h luma bytes plus half as many chroma bytes);
        // only the luma plane is filled here, and the chroma bytes stay 0.
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Landscape pixel (x, y) shows upright pixel (h-1-y, x), a quarter turn; with h =
                // 480, landscape (0, 0) is upright column 479, row 0.
                int col = h - 1 - y, row = x;
                boolean black = crop.contains(col, row) && code.get(col - crop.left, row - crop.top);
                // Code modules are dark (0) and all other pixels bright (255), stored row by row
                // at x + y*w.
                frame[x + y * w] = (byte) (black ? 0 : 255);
            }
        }
        shadowOf(scanner.getCameraManager().getCamera()).invokePreviewCallback(frame);
        // Polls up to 200 times, 20 ms apart, idling the main looper so a result posted there
        // reaches onScanSuccess.
        for (int i = 0; i < 200 && scanner.text == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("https://portal.example/course/7", scanner.text);
        controller.pause().stop().destroy();
    }
}
