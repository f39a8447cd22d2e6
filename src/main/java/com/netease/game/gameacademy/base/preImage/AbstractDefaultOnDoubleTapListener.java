/*
 * Double-tap handling that toggles a photo view between 1x and 2x zoom around the tap point.
 * Subclasses must supply the remaining OnDoubleTapListener method, onSingleTapConfirmed.
 */
package com.netease.game.gameacademy.base.preImage;

import android.view.GestureDetector;
import android.view.MotionEvent;

import uk.co.senab.photoview.IPhotoView;

public abstract class AbstractDefaultOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    private IPhotoView photoView;

    protected AbstractDefaultOnDoubleTapListener(IPhotoView photoView) {
        this.photoView = photoView;
        // Constrains the view to the zoom levels 1, 2 and 3. photoView must be non-null here,
        // although onDoubleTap still checks for null.
        photoView.setScaleLevels(1.0f, 2.0f, 3.0f);
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        IPhotoView photoView = this.photoView;
        if (photoView != null) {
            // Any scale above 1, such as 1.5 or 3, goes back to 1. A scale of 1 or less zooms to
            // 2, animated about the tap point.
            if (photoView.getScale() > 1.0f) {
                this.photoView.setScale(1.0f, e.getX(), e.getY(), true);
            } else {
                this.photoView.setScale(2.0f, e.getX(), e.getY(), true);
            }
        }
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return false;
    }
}
