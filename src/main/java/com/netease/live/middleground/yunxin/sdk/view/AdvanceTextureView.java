package com.netease.live.middleground.yunxin.sdk.view;

import android.content.Context;
import android.util.AttributeSet;

import com.netease.live.middleground.yunxin.core.view.BaseTextureView;

/**
 *
 * 视频渲染用的自定义TextureView
 *
 */
public class AdvanceTextureView extends BaseTextureView {

    public AdvanceTextureView(Context context) {
        super(context);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdvanceTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
