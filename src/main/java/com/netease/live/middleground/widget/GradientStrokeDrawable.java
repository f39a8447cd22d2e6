/*
 * Extends GradientDrawable so that, after the normal fill, a rounded stroke painted with a
 * diagonal multi-color gradient is drawn on top. setStrokeColors or a preset creates the stroke
 * paint and colors, clearStroke removes the paint, and draw adds the stroke only while both are
 * set. The corner radius is stored so the stroke's corners follow the fill's.
 */
package com.netease.live.middleground.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;

import androidx.annotation.ColorInt;

import com.blankj.utilcode.util.ConvertUtils;

public class GradientStrokeDrawable extends GradientDrawable {
    private Paint mCustomStrokePaint;
    private int[] colors;
    private float radius;

    private void ensureRect(Canvas canvas) {
        if (colors == null) {
            return;
        }
        if (mCustomStrokePaint == null) {
            return;
        }
        // The rectangle is inset by half the stroke width so the whole stroke stays inside the
        // bounds. A 2 px stroke in bounds 0,0,100,40 is drawn on 1,1,99,39.
        Rect bounds = getBounds();
        float strokeWidth = mCustomStrokePaint.getStrokeWidth();
        float halfStrokeWidth = strokeWidth * 0.5f;
        RectF rectF = new RectF();
        rectF.set(bounds.left + halfStrokeWidth, bounds.top + halfStrokeWidth,
                bounds.right - halfStrokeWidth, bounds.bottom - halfStrokeWidth);
        // A new shader is built on every draw from the current bounds, running top-left to
        // bottom-right. Null positions spread the colors evenly.
        mCustomStrokePaint.setShader(new LinearGradient(bounds.left, bounds.top, bounds.right, bounds.bottom, colors, null, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(rectF, radius, radius, mCustomStrokePaint);
    }

    public void clearStroke() {
        mCustomStrokePaint = null;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // The fill is drawn first, so the gradient stroke is painted over it.
        super.draw(canvas);
        ensureRect(canvas);
    }

    @Override
    public void setCornerRadius(float radius) {
        // Stored because the base class's radius is not read back when drawing the stroke.
        this.radius = radius;
        super.setCornerRadius(radius);
    }

    public void setDaMingKingStroke() {
        // Preset 1 dp stroke with a three-color gradient that reuses the current corner radius.
        setStrokeColors(ConvertUtils.dp2px(1), new int[]{Color.parseColor("#B4FFB2"), Color.parseColor("#56E7F4"), Color.parseColor("#B4FFB2")}, radius);
    }

    public void setDanmuKingStroke() {
        setStrokeColors(ConvertUtils.dp2px(1), new int[]{Color.parseColor("#FFFBB2"), Color.parseColor("#F45C56"), Color.parseColor("#FCBE8E")}, radius);
    }

    public void setStrokeColors(int px, @ColorInt int[] gradientColors, float radius) {
        mCustomStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCustomStrokePaint.setStyle(Paint.Style.STROKE);
        mCustomStrokePaint.setStrokeWidth(px);
        // A radius of 0 keeps the previously stored radius, so a later setCornerRadius call is not
        // overridden.
        if (radius != 0.0f) {
            this.radius = radius;
        }
        this.colors = gradientColors;
        invalidateSelf();
    }

    public void setStrokeColors(int px, @ColorInt int[] gradientColors) {
        setStrokeColors(px, gradientColors, 0.0f);
    }
}
