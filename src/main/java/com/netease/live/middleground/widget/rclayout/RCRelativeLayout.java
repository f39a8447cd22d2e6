/*
 * Clips this layout's children to a rounded rectangle whose four corners each take their own
 * radius. Each setter writes one corner into the shared radii array and asks for a redraw.
 * dispatchDraw rebuilds the path from the current size on every draw. It clips only the children,
 * because the layout's own background is drawn before dispatchDraw runs.
 */
package com.netease.live.middleground.widget.rclayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** A RelativeLayout whose corners are clipped round, each by its own radius. */
public class RCRelativeLayout extends RelativeLayout {

    /**
     * Eight values, an x and a y radius per corner, in the order addRoundRect reads them:
     * top-left, top-right, bottom-right, bottom-left. Each setter writes both values of a corner,
     * so corners stay circular.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setTopLeftRadius(int radius) {
        radii[0] = radii[1] = radius;
        invalidate();
    }

    public void setTopRightRadius(int radius) {
        radii[2] = radii[3] = radius;
        invalidate();
    }

    public void setBottomRightRadius(int radius) {
        radii[4] = radii[5] = radius;
        invalidate();
    }

    public void setBottomLeftRadius(int radius) {
        radii[6] = radii[7] = radius;
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        path.reset();
        // The rectangle comes from getWidth and getHeight on each draw, so a resize needs no extra
        // call.
        path.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(path);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
