package com.netease.lava.webrtc;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, camera controls. */
public interface CameraVideoCapturer {
    interface CameraEventsHandler {
        void onCameraError(String errorDescription);

        void onCameraDisconnected();

        void onCameraFreezed(String errorDescription);

        void onCameraOpening(String cameraName);

        void onFirstFrameAvailable();

        void onCameraClosed();
    }

    int getCurrentZoom();

    int getMaxZoom();

    int setZoom(int zoom);

    int setFlash(boolean on);

    int setFocusAreas(float x, float y);
}
