package com.netease.live.middleground.yunxin.core.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/** The texture view a player can draw into instead of a surface. */
public class BaseTextureView extends TextureView {

    public BaseTextureView(Context context) {
        super(context);
    }

    public BaseTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
