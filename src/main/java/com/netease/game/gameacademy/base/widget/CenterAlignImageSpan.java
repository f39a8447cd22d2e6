/*
 * Draws an ImageSpan drawable so that its vertical middle lines up with the middle of the line's
 * ascent-to-descent box, not with the text baseline.
 */
package com.netease.game.gameacademy.base.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import androidx.annotation.NonNull;

/**
 * 居中对齐的图片
 */
public class CenterAlignImageSpan extends ImageSpan {
    public CenterAlignImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        Drawable b = getDrawable();
        canvas.save();
        int transY = 0;
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // Example: baseline y=100, ascent -30 and descent 10 give a text midpoint of 90; a
        // drawable whose bottom is 40 is shifted to 70, so it spans 70 to 110.
        transY = ((y + fm.descent) + (y + fm.ascent)) / 2 - b.getBounds().bottom / 2; //垂直居中

        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
