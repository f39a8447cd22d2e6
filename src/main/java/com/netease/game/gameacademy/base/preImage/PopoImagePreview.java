package com.netease.game.gameacademy.base.preImage;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable page of the image previewer (PreviewImgActivity): pinch and double-tap zoom, taps
 * and long presses, on PhotoView.
 */
public class PopoImagePreview extends PhotoView {

    public PopoImagePreview(Context context) {
        super(context);
    }

    public PopoImagePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
