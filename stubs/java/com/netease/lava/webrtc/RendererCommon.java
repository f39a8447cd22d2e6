package com.netease.lava.webrtc;

import android.graphics.Matrix;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, renderer types. */
public class RendererCommon {
    public interface RendererEvents {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int videoWidth, int videoHeight, int rotation);

        void onRendererFps(int fps);
    }

    public enum ScalingType { SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_ASPECT_BALANCED }

    /** Converts a 4x4 column-major texture matrix to an android.graphics.Matrix (2D part). */
    public static Matrix convertMatrixToAndroidGraphicsMatrix(float[] m) {
        Matrix matrix = new Matrix();
        if (m != null && m.length >= 16) {
            matrix.setValues(new float[] {m[0], m[4], m[12], m[1], m[5], m[13], m[3], m[7], m[15]});
        }
        return matrix;
    }
}
