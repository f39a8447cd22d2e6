/*
 * Lets the SurfaceViewRenderer video surface act as an IVideoRender. Mirror settings pass straight
 * through, and scaling requests are translated to the renderer's own scaling type.
 */
package com.netease.lava.api;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.lava.webrtc.RendererCommon;
import com.netease.lava.webrtc.SurfaceViewRenderer;

public class LavaRtcView extends SurfaceViewRenderer implements IVideoRender {
    public LavaRtcView(final Context context) {
        super(context);
    }

    public LavaRtcView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setMirror(boolean mirror) {
        super.setMirror(mirror);
    }

    @Override
    public void setScalingType(ScalingType scalingType) {
        super.setScalingType(getSupportScaling(scalingType));
    }

    /**
     * Matches by constant name, so FIT, FILL and BALANCED map one to one. Any other value falls
     * back to SCALE_ASPECT_FIT, and a null argument throws NullPointerException in the switch.
     */
    private RendererCommon.ScalingType getSupportScaling(ScalingType mappingType) {
        switch (mappingType) {
            case SCALE_ASPECT_FIT: return RendererCommon.ScalingType.SCALE_ASPECT_FIT;
            case SCALE_ASPECT_FILL: return RendererCommon.ScalingType.SCALE_ASPECT_FILL;
            case SCALE_ASPECT_BALANCED: return RendererCommon.ScalingType.SCALE_ASPECT_BALANCED;
            default: return RendererCommon.ScalingType.SCALE_ASPECT_FIT;
        }
    }
}
