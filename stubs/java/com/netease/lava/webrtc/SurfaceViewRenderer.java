package com.netease.lava.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Stand-in for the RTC SDK part (not served): repackaged WebRTC Java layer, a view that shows video frames. No GPU on this host: it keeps the frame facts and reports them. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    private RendererCommon.RendererEvents events;
    private boolean mirror;
    private RendererCommon.ScalingType scalingType = RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
    private long userId;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private boolean firstFrameRendered;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The shared EGL context is ignored here, and mirror and scaling are only stored; WebRTC's
     * renderer uses all of them to draw each frame.
     */
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents rendererEvents) {
        events = rendererEvents;
    }

    public void release() {
        events = null;
        clearImage();
    }

    public void clearImage() {
        firstFrameRendered = false;
        frameWidth = 0;
        frameHeight = 0;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setScalingType(RendererCommon.ScalingType scalingType) {
        this.scalingType = scalingType;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        RendererCommon.RendererEvents e = events;
        int w = frame.getBuffer().getWidth();
        int h = frame.getBuffer().getHeight();
        if (e != null && !firstFrameRendered) {
            e.onFirstFrameRendered();
        }
        firstFrameRendered = true;
        if (w != frameWidth || h != frameHeight || frame.getRotation() != frameRotation) {
            frameWidth = w;
            frameHeight = h;
            frameRotation = frame.getRotation();
            if (e != null) {
                e.onFrameResolutionChanged(w, h, frameRotation);
            }
        }
    }
}
