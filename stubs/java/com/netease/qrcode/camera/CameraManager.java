package com.netease.qrcode.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

/** Stand-in for the QR scanner SDK's camera holder (vendor SDK, not here): the framework camera API; the device is the host's camera. */
public class CameraManager {
    private Camera camera;
    private Camera.Size previewSize;

    /** False when no camera can be opened. */
    public boolean open() {
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) return false;
        camera.setDisplayOrientation(90);
        previewSize = camera.getParameters().getPreviewSize();
        return true;
    }

    public void startPreview(SurfaceHolder holder, Camera.PreviewCallback callback) {
        try {
            camera.setPreviewDisplay(holder);
        } catch (java.io.IOException e) {
            // the preview then runs without a display; frames still arrive
        }
        camera.setPreviewCallback(callback);
        camera.startPreview();
    }

    public void close() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    public boolean isOpen() {
        return camera != null;
    }

    public Camera getCamera() {
        return camera;
    }

    public Camera.Size getPreviewSize() {
        return camera == null ? null : previewSize;
    }
}
