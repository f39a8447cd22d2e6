/*
 * Text span that draws its characters with a horizontal linear gradient, using either a preset
 * color pair or colors supplied by the caller. Android calls getSize to measure the span before it
 * calls draw. getSize stores the measured width in mSize, and draw then uses that width as the
 * gradient's length, so the gradient spans exactly the span's text.
 */
package com.netease.live.middleground.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class GradientSpan extends ReplacementSpan {

    private int[] colors;
    private int mSize;

    /**
     * Defaults to type 1, which selects the non-type-2 preset pair.
     */
    public GradientSpan() {
        this(1);
    }

    public GradientSpan(int[] colors) {
        super();
        this.colors = colors;
    }

    public GradientSpan(int type) {
        super();
        // Type 2 selects one preset pair; every other type value gets the other pair.
        if (type == 2) {
            colors = new int[]{Color.parseColor("#B4FFB2"), Color.parseColor("#5CF0DA")};
        } else {
            colors = new int[]{Color.parseColor("#FFFAB1"), Color.parseColor("#FAA27E")};
        }
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, @NonNull Paint paint) {
        // The gradient runs from x to x + mSize. Null positions spread the colors evenly across
        // that width.
        paint.setShader(new LinearGradient(x, 0, x + mSize, 0, colors, null, Shader.TileMode.REPEAT));
        canvas.drawText(text, start, end, x, y, paint);
    }

    /**
     * 测量内容绘制占位大小
     */
    @Override
    public int getSize(@NonNull Paint paint, CharSequence text, int start, int end,
                       @Nullable Paint.FontMetricsInt fm) {
        mSize = (int) paint.measureText(text, start, end);
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // fm is null when only the width is requested. When it is given, copying the paint's own
        // metrics keeps the line height the same as it would be for unstyled text.
        if (fm != null) {
            fm.top = metricsInt.top;
            fm.ascent = metricsInt.ascent;
            fm.descent = metricsInt.descent;
            fm.bottom = metricsInt.bottom;
        }
        return mSize;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }
}
