/** Stand-in for BadgeView (q.rorbin:badgeview, not served): draws the badge over the top end corner of its target, through the target's overlay. */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final float density;
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float padding;
    private float offsetX;
    private float offsetY;
    private boolean showShadow = true;
    private int badgeNumber;
    private View target;

    private final Drawable overlay = new Drawable() {
        @Override
        public void draw(Canvas canvas) {
            drawBadge(canvas, getBounds().width());
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    };

    private final OnLayoutChangeListener resize = new OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                   int oldLeft, int oldTop, int oldRight, int oldBottom) {
            overlay.setBounds(0, 0, right - left, bottom - top);
        }
    };

    public QBadgeView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        backgroundPaint.setColor(0xFFE84E40);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(11 * density);
        padding = 5 * density;
    }

    private float px(float value, boolean isDpValue) {
        return isDpValue ? value * density : value;
    }

    private void refresh() {
        backgroundPaint.setShadowLayer(showShadow ? density : 0, 0, showShadow ? density : 0, 0x33000000);
        if (target != null) {
            target.invalidate();
        }
    }

    /**
     * Unlike BadgeView, which throws for a null or parentless target and moves the target into a
     * new container holding both it and the badge view, this stub leaves the view hierarchy alone.
     * It takes null to unbind and only adds a drawable to the target's overlay, with a layout
     * listener that keeps the drawable's bounds at the target's size.
     */
    @Override
    public Badge bindTarget(View target) {
        if (this.target != null) {
            this.target.getOverlay().remove(overlay);
            this.target.removeOnLayoutChangeListener(resize);
        }
        this.target = target;
        if (target != null) {
            overlay.setBounds(0, 0, target.getWidth(), target.getHeight());
            target.getOverlay().add(overlay);
            target.addOnLayoutChangeListener(resize);
        }
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundPaint.setColor(color);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeTextSize(float size, boolean isDpValue) {
        textPaint.setTextSize(px(size, isDpValue));
        refresh();
        return this;
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        this.showShadow = showShadow;
        refresh();
        return this;
    }

    @Override
    public Badge setBadgePadding(float padding, boolean isDpValue) {
        this.padding = px(padding, isDpValue);
        refresh();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = px(offsetX, isDpValue);
        this.offsetY = px(offsetY, isDpValue);
        refresh();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        badgeNumber = badgeNum;
        refresh();
        return this;
    }

    private void drawBadge(Canvas canvas, int width) {
        if (badgeNumber == 0) {
            return;
        }
        if (badgeNumber < 0) {
            canvas.drawCircle(width - offsetX - padding, offsetY + padding, padding, backgroundPaint);
            return;
        }
        String text = badgeNumber > 99 ? "99+" : String.valueOf(badgeNumber);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float height = textHeight + 2 * padding;
        float badgeWidth = Math.max(height, textPaint.measureText(text) + 2 * padding);
        float right = width - offsetX;
        float top = offsetY;
        canvas.drawRoundRect(right - badgeWidth, top, right, top + height, height / 2, height / 2, backgroundPaint);
        canvas.drawText(text, right - badgeWidth / 2, top + padding - metrics.ascent, textPaint);
    }
}
