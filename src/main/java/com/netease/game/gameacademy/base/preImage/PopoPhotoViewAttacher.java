package com.netease.game.gameacademy.base.preImage;

import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * PhotoView's attacher with the previewer's taps (PopoOnDoubleTapListener): double tap steps
 * through the medium, maximum and minimum scales, and a tap beside the photo is reported too.
 */
public class PopoPhotoViewAttacher extends PhotoViewAttacher implements IViewAttacher {

    /** A photo tap listener that also hears taps outside the photo. */
    public interface OnPhotoTapListener extends PhotoViewAttacher.OnPhotoTapListener {
        void onOutsidePhotoTap();
    }

    private OnPhotoTapListener photoTapListener;

    public PopoPhotoViewAttacher(ImageView imageView) {
        super(imageView);
        setOnDoubleTapListener(new PopoOnDoubleTapListener(this));
    }

    @Override
    public void setOnPhotoTapListener(final PhotoViewAttacher.OnPhotoTapListener listener) {
        super.setOnPhotoTapListener(listener);
        if (listener == null || listener instanceof OnPhotoTapListener) {
            photoTapListener = (OnPhotoTapListener) listener;
        } else {
            photoTapListener = new OnPhotoTapListener() {
                @Override
                public void onPhotoTap(android.view.View view, float x, float y) {
                    listener.onPhotoTap(view, x, y);
                }

                @Override
                public void onOutsidePhotoTap() {
                }
            };
        }
    }

    /**
     * The scale to 1/1000: a zoom animated to a level ends a float step short of it (1.7499999 for
     * 1.75), and double tap must see it at that level to step on.
     */
    @Override
    public float getScale() {
        return Math.round(super.getScale() * 1000f) / 1000f;
    }

    @Override
    public OnPhotoTapListener getOnPhotoTapListener() {
        return photoTapListener;
    }
}
