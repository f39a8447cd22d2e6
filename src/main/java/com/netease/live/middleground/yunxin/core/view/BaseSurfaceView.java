package com.netease.live.middleground.yunxin.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** The surface a player draws into; it keeps the video's size and scales itself to it. */
public class BaseSurfaceView extends SurfaceView {

    private int videoWidth;
    private int videoHeight;
    private boolean fit = true;

    public BaseSurfaceView(Context context) {
        super(context);
    }

    public BaseSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The video's size; with fit on, the view keeps its aspect ratio inside the space it is given. */
    public void setVideoSize(int width, int height, boolean fit) {
        this.videoWidth = width;
        this.videoHeight = height;
        this.fit = fit;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (fit && videoWidth > 0 && videoHeight > 0) {
            if (videoWidth * height > width * videoHeight) {
                height = width * videoHeight / videoWidth;
            } else {
                width = height * videoWidth / videoHeight;
            }
        }
        setMeasuredDimension(width, height);
    }
}
