package com.netease.qrcode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.netease.qrcode.camera.CameraManager;
import com.netease.qrcode.decode.CustomQRCodeReader;
import com.netease.qrcode.decode.DecodeThread;
import com.netease.qrcode.interfaces.IScanner;

/** Stand-in for the QR scanner SDK's screen base (vendor SDK, not here): camera frames and album images go through the SDK's decode classes. */
public abstract class AbstractScannerActivity extends AppCompatActivity implements IScanner {
    private static final int REQUEST_CAMERA = 0x51;

    private final CameraManager cameraManager = new CameraManager();
    private DecodeThread decodeThread;
    private Rect cropRect;
    private boolean paused;
    private boolean framePending;

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            framePending = false;
            if (message.what == R.id.decode_succeeded && !paused) {
                paused = true;
                onScanSuccess(((Result) message.obj).getText());
            }
        }
    };

    protected abstract int getLayoutId();

    protected abstract void onScanSuccess(@NonNull String text);

    /** An album image held no readable code. */
    protected abstract void onScanFailed();

    protected abstract void onCameraError();

    protected abstract void onPermissionDenied();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CAMERA) return;
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startCamera();
        } else {
            onPermissionDenied();
        }
    }

    @Override
    protected void onPause() {
        cameraManager.close();
        if (decodeThread != null) {
            Message.obtain(decodeThread.getHandler(), R.id.quit).sendToTarget();
            decodeThread = null;
        }
        super.onPause();
    }

    private void startCamera() {
        if (cameraManager.isOpen()) return;
        if (!cameraManager.open()) {
            onCameraError();
            return;
        }
        // frames come in landscape and the decode task turns them upright: the crop is a centred square of that image
        int w = cameraManager.getPreviewSize().height, h = cameraManager.getPreviewSize().width;
        int side = Math.min(w, h) * 2 / 3;
        cropRect = new Rect((w - side) / 2, (h - side) / 2, (w + side) / 2, (h + side) / 2);
        decodeThread = new DecodeThread(this);
        decodeThread.start();
        SurfaceView preview = findViewById(R.id.scanner_preview);
        cameraManager.startPreview(preview == null ? null : preview.getHolder(), (data, camera) -> {
            if (paused || framePending || decodeThread == null) return;
            framePending = true;
            Message.obtain(decodeThread.getHandler(), R.id.decode, data).sendToTarget();
        });
    }

    /** Ends the pause a result put the scanner in: frames are decoded again. */
    public void stopHandler() {
        paused = false;
        framePending = false;
    }

    /** Decodes the image file off the main thread; the text comes to {@link #onScanSuccess}, no code to {@link #onScanFailed}. */
    public void decodeInBackground(final String path) {
        new Thread(() -> {
            Result result = null;
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            if (bitmap != null) {
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                try {
                    result = new CustomQRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source)));
                } catch (Exception e) {
                    result = null;
                }
            }
            if (result != null) {
                Message.obtain(handler, R.id.decode_succeeded, result).sendToTarget();
            } else {
                runOnUiThread(this::onScanFailed);
            }
        }, "DecodeAlbumImage").start();
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Rect getCropRect() {
        return cropRect;
    }

    /** The scan box is known once the camera runs; the reader may then zoom in on a small code. */
    public boolean isScanBoxReady() {
        return cropRect != null;
    }

    public Handler getHandler() {
        return handler;
    }
}
