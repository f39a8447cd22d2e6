package com.netease.game.gameacademy.base.qr;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** J64: a camera frame that shows a QR code of plain text brings up the scanner's result dialog with that text. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    @Test
    public void aScannedTextShowsInTheResultDialog() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity scanner = controller.get();
        Camera.Size size = scanner.getCameraManager().getPreviewSize();
        int w = size.width, h = size.height;
        Rect crop = scanner.getCropRect();
        BitMatrix code = new QRCodeWriter().encode("Room 12 opens at 8 pm", BarcodeFormat.QR_CODE, crop.width(), crop.height());
        // the upright image (h wide, w tall) shows the code in the scan box; the camera gives it turned to landscape
        byte[] frame = new byte[w * h * 3 / 2];
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                int col = h - 1 - y, row = x;
                boolean black = crop.contains(col, row) && code.get(col - crop.left, row - crop.top);
                frame[x + y * w] = (byte) (black ? 0 : 255);
            }
        }
        shadowOf(scanner.getCameraManager().getCamera()).invokePreviewCallback(frame);

        DialogFragment dialog = null;
        for (int i = 0; i < 200 && dialog == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            dialog = (DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("scanner");
        }
        assertNotNull(dialog);
        List<String> texts = new ArrayList<>();
        collectTexts(dialog.getDialog().getWindow().getDecorView(), texts);
        assertTrue(texts.toString(), texts.contains("Room 12 opens at 8 pm"));
        assertTrue(texts.toString(), texts.contains(scanner.getString(com.netease.game.gameacademy.base.R.string.scan_result)));
        controller.pause().stop().destroy();
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
