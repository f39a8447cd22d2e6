package com.netease.live.middleground.yunxin.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.live.middleground.yunxin.core.view.BaseSurfaceView;

/**
 *
 * 视频渲染用的自定义SurfaceView
 *
 */
public class AdvanceSurfaceView extends BaseSurfaceView {

    public AdvanceSurfaceView(Context context) {
        super(context);
    }

    public AdvanceSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
