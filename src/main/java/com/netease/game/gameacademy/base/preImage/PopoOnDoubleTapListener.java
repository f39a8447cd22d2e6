/*
 * Gesture callbacks for a PopoPhotoViewAttacher. Single taps go to the attacher's photo-tap or
 * view-tap listeners, and double taps step the zoom through the attacher's scale levels. Every
 * callback reads the scale, display rect and listeners from the attacher, and a null attacher
 * makes single and double taps return false.
 */
package com.netease.game.gameacademy.base.preImage;

import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.ImageView;

public class PopoOnDoubleTapListener implements GestureDetector.OnDoubleTapListener {

    private PopoPhotoViewAttacher attacher;

    public PopoOnDoubleTapListener(PopoPhotoViewAttacher attacher) {
        this.attacher = attacher;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent ev) {
        if (this.attacher == null)
            return false;

        ImageView imageView = this.attacher.getImageView();

        if (null != this.attacher.getOnPhotoTapListener()) {
            RectF displayRect = this.attacher.getDisplayRect();

            if (null != displayRect) {
                final float x = ev.getX(), y = ev.getY();

                // Check to see if the user tapped on the photo
                if (displayRect.contains(x, y)) {

                    // Normalises the tap to the range 0 to 1 within the displayed image. For
                    // example, x = 150 in a rect with left 100 and width 200 gives 0.25.
                    float xResult = (x - displayRect.left)
                            / displayRect.width();
                    float yResult = (y - displayRect.top)
                            / displayRect.height();

                    this.attacher.getOnPhotoTapListener().onPhotoTap(imageView, xResult, yResult);
                    // A tap on the photo is consumed and skips the view-tap listener. A tap
                    // outside the photo falls through to that listener.
                    return true;
                } else {
                    this.attacher.getOnPhotoTapListener().onOutsidePhotoTap();
                }
            }
        }

        if (this.attacher.getOnViewTapListener() != null) {
            this.attacher.getOnViewTapListener().onViewTap(imageView, ev.getX(), ev.getY());
        }

        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent ev) {
        if (this.attacher == null)
            return false;

        // An ArrayIndexOutOfBoundsException thrown while reading or setting the scale is
        // swallowed, and the double tap is still reported as handled.
        try {
            float scale = this.attacher.getScale();
            float x = ev.getX();
            float y = ev.getY();

            // Steps medium, then maximum, then minimum. Below medium goes to medium, from medium
            // up to but not including maximum goes to maximum, and at or above maximum goes to
            // minimum. With levels 1, 2 and 3, a scale of 1.5 becomes 2, 2.5 becomes 3, and 3
            // becomes 1.
            if (scale < this.attacher.getMediumScale()) {
                this.attacher.setScale(this.attacher.getMediumScale(),
                        x, y, true);
            } else if (scale >= this.attacher.getMediumScale()
                    && scale < this.attacher.getMaximumScale()) {
                this.attacher.setScale(this.attacher.getMaximumScale(),
                        x, y, true);
            } else {
                this.attacher.setScale(this.attacher.getMinimumScale(),
                        x, y, true);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }

        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        // Wait for the confirmed onDoubleTap() instead

        return false;
    }

}
