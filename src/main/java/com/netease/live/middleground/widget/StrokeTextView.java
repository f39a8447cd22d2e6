/*
 * Draws a text outline behind the normal glyphs of an AppCompatTextView. When the stroke flag is
 * on, onDraw first paints every laid-out line again with a separate stroke-style paint, then lets
 * the superclass draw the filled text on top, so the fill covers the inner half of the stroke.
 * setShowStroke and setStrokeStyle only store state and request a redraw. The stroke paint is
 * built lazily on the first outlined draw and reused afterwards.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ConvertUtils;

/**
 * @desc: 带描边的textview
 */
public class StrokeTextView extends AppCompatTextView {

    private int strokeColor = Color.BLACK;
    /**
     * Stroke width in pixels; the default is 1dp converted to pixels when the view is created.
     */
    private int stokeWidth = ConvertUtils.dp2px(1);

    private TextPaint strokePaint;
    private boolean showStroke;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (showStroke) {
            if (strokePaint == null) {
                strokePaint = new TextPaint();
                strokePaint.setStyle(Paint.Style.STROKE);
            }
            // Text size and flags are copied on every draw so the outline glyphs follow the
            // current text after any size change.
            strokePaint.setTextSize(getPaint().getTextSize());
            strokePaint.setFlags(getPaint().getFlags());
            strokePaint.setAlpha(getPaint().getAlpha());
            strokePaint.setColor(strokeColor);
            strokePaint.setStrokeWidth(stokeWidth);

            Layout layout = getLayout();
            if (layout != null) {
                CharSequence s = layout.getText();
                // Offset between the view's baseline and the layout's first-line baseline, which
                // is where the layout sits inside the view after padding and gravity; adding it to
                // each line baseline puts the stroke exactly under the fill.
                float top = getBaseline() - layout.getLineBaseline(0);
                for (int i = 0; i < layout.getLineCount(); i++) {
                    float l = getCompoundPaddingLeft() + layout.getLineLeft(i);
                    // Only the visible span of each line is drawn, so trailing spaces are not
                    // outlined.
                    canvas.drawText(s, layout.getLineStart(i), layout.getLineVisibleEnd(i),
                            l, top + layout.getLineBaseline(i), strokePaint);
                }
            }
        }
        // Must run after the stroke pass so the fill is painted over it.
        super.onDraw(canvas);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
    }

    public StrokeTextView setShowStroke(boolean showStroke) {
        this.showStroke = showStroke;
        postInvalidate();
        return this;
    }

    /**
     * The width is taken in pixels, not dp.
     */
    public void setStrokeStyle(int strokeColor, int stokeWidth) {
        this.strokeColor = strokeColor;
        this.stokeWidth = stokeWidth;
        postInvalidate();
    }
}
