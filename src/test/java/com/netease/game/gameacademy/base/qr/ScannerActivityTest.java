/*
 * Feeds the QR scanner a code in two ways and checks that its result dialog shows the encoded
 * text. The first test builds a raw camera frame of the preview size, with the code drawn inside
 * the scanner's crop box. The second writes the code as a PNG to the cache directory and returns
 * its file URI to the scanner through the album activity. Both tests wait for the dialog fragment
 * tagged "scanner" before reading its dialog.
 */
package com.netease.game.gameacademy.base.qr;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.hardware.Camera;
import android.net.Uri;

import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.netease.game.gameacademy.base.AppUnderTest;
import com.netease.game.gameacademy.base.boxing.ui.BoxingActivity;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/** A QR code of plain text, in a camera frame or in an image picked from the album, brings up the scanner's result dialog with that text. */
@RunWith(RobolectricTestRunner.class)
public class ScannerActivityTest {
    @Test
    public void aScannedTextShowsInTheResultDialog() throws Exception {
        // Permission is granted before the activity is built, so its setup can open the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ActivityController<ScannerActivity> controller = Robolectric.buildActivity(ScannerActivity.class).setup();
        ScannerActivity scanner = controller.get();
        Camera.Size size = scanner.getCameraManager().getPreviewSize();
        int w = size.width, h = size.height;
        Rect crop = scanner.getCropRect();
        // The code is rendered at the crop box's own size so it fills the box exactly.
        BitMatrix code = new QRCodeWriter().encode("Room 12 opens at 8 pm", BarcodeFormat.QR_CODE, crop.width(), crop.height());
        // the upright image (h wide, w tall) shows the code in the scan box; the camera gives it turned to landscape
        byte[] frame = new byte[w * h * 3 / 2];
        // The buffer is YUV 4:2:0: w times h luminance bytes, then half as many chroma bytes,
        // which stay 0. Only luminance is written.
        for (int x = 0; x < w; x++) {
            for (int y = 0; y < h; y++) {
                // Rotation: landscape pixel (x, y) is the upright pixel at column h-1-y, row x. If
                // h were 480, landscape y 0 would land on upright column 479, the right edge.
                int col = h - 1 - y, row = x;
                // Pixels outside the crop box stay white. contains is tested first, so code.get
                // only receives coordinates inside the matrix.
                boolean black = crop.contains(col, row) && code.get(col - crop.left, row - crop.top);
                // Luminance is row-major over the landscape frame, at x + y*w; 0 is black and 255
                // is white.
                frame[x + y * w] = (byte) (black ? 0 : 255);
            }
        }
        // Hands the frame to the preview callback the scanner registered, as the camera would.
        shadowOf(scanner.getCameraManager().getCamera()).invokePreviewCallback(frame);

        // The result arrives asynchronously, so the test polls until the fragment is added.
        AppUnderTest.waitFor(() -> scanner.getSupportFragmentManager().findFragmentByTag("scanner") != null);
        Dialog dialog = ((DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("scanner")).getDialog();
        assertNotNull(AppUnderTest.shownText(dialog, "Room 12 opens at 8 pm"));
        assertNotNull(AppUnderTest.shownText(dialog, scanner.getString(com.netease.game.gameacademy.base.R.string.scan_result)));
        // Drives the activity through its teardown after the camera test.
        controller.pause().stop().destroy();
    }

    /** Images are decoded as on a device (the start command draws natively too). */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void anAlbumImageShowsInTheResultDialog() throws Exception {
        ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        // A 300 by 300 code is copied pixel by pixel into an RGB image, black for set modules and
        // white elsewhere.
        BitMatrix code = new QRCodeWriter().encode("Room 12 opens at 8 pm", BarcodeFormat.QR_CODE, 300, 300);
        BufferedImage image = new BufferedImage(300, 300, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
            }
        }
        File file = new File(scanner.getCacheDir(), "code.png");
        ImageIO.write(image, "png", file);

        // The album button starts the picker for a result; its intent is taken and the album
        // activity is built from it.
        scanner.findViewById(com.netease.game.gameacademy.base.R.id.tv_select_from_album).performClick();
        Intent pick = shadowOf(scanner).getNextStartedActivityForResult().intent;
        BoxingActivity album = Robolectric.buildActivity(BoxingActivity.class, pick).setup().get();
        // the gallery (another app) answers with the image the user picked
        shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivity(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The album's final result code and intent go back to the scanner under the original pick
        // request.
        shadowOf(scanner).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());

        // Decoding the picked image also finishes asynchronously.
        AppUnderTest.waitFor(() -> scanner.getSupportFragmentManager().findFragmentByTag("scanner") != null);
        Dialog dialog = ((DialogFragment) scanner.getSupportFragmentManager().findFragmentByTag("scanner")).getDialog();
        assertNotNull(AppUnderTest.shownText(dialog, "Room 12 opens at 8 pm"));
    }
}
