/*
 * Draws a square marker: a thin vertical line through the middle and a dot whose look depends on
 * style. setPointState stores the style and whether the line starts at the centre, then requests a
 * redraw. onDraw moves the origin to the centre and reuses three Paint objects. It resets their
 * shaders and stroke style on every pass because the gradient branch changes them.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;

public class PointView extends View {
    // 2: gradient dot, 1: light grey dot, any other value: dark grey dot
    private int style = 3;
    private Paint primaryPaint;
    private Paint secondaryPaint;
    private Paint linePaint;
    private boolean isTopAligned;

    public PointView(Context context) {
        this(context, null);
    }

    public PointView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        primaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        primaryPaint.setStyle(Paint.Style.STROKE);
        secondaryPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#D1D6E6"));
    }

    public void setPointState(int style, boolean isTopAligned) {
        this.style = style;
        this.isTopAligned = isTopAligned;
        // postInvalidate lets this setter be called off the UI thread.
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getMeasuredWidth();
        int centerX = width >> 1;
        // Translating by centerX on both axes puts the origin at the centre, which depends on
        // onMeasure keeping the view square.
        canvas.translate(centerX, centerX);

        // The rect from -lineWidth to lineWidth is 0.5 dp wide in total. At density 3, each half
        // is 0.75 px and the line is 1.5 px wide.
        float lineWidth = 0.5f * Resources.getSystem().getDisplayMetrics().density / 2;

        if (isTopAligned) {
            // Top-aligned runs the line from the centre down only. Otherwise it spans the full
            // height.
            canvas.drawRect(-lineWidth, 0, lineWidth, centerX, linePaint);
        } else {
            canvas.drawRect(-lineWidth, -centerX, lineWidth, centerX, linePaint);
        }

        // Shader and fill style left by an earlier style-2 pass must be cleared, or the grey dots
        // would inherit them.
        secondaryPaint.setShader(null);
        primaryPaint.setShader(null);
        primaryPaint.setStyle(Paint.Style.STROKE);
        if (style == 2) {
            // The inner radius is width / 4.66. An 84 px view gives about 18 px, inside a
            // translucent halo of radius 42 px.
            float secondaryRadius = width / 2.33f / 2f;
            float primaryRadius = width / 2f;
            primaryPaint.setColor(Color.parseColor("#FFFFFF"));
            primaryPaint.setStyle(Paint.Style.FILL);
            int[] solidColors = new int[2];
            solidColors[0] = Color.parseColor("#1A2EE5A2");
            solidColors[1] = Color.parseColor("#1A13EB86");
            Shader outerRounding = new LinearGradient(0, 0, primaryRadius * 2, primaryRadius * 2, solidColors, null, Shader.TileMode.CLAMP);
            primaryPaint.setShader(outerRounding);
            canvas.drawCircle(0, 0, centerX, primaryPaint);
            secondaryPaint.setColor(Color.parseColor("#FFFFFF"));
            solidColors = new int[2];
            solidColors[0] = Color.parseColor("#2EE5A2");
            solidColors[1] = Color.parseColor("#13EB86");
            Shader inner = new LinearGradient(0, 0, secondaryRadius, secondaryRadius, solidColors, null, Shader.TileMode.CLAMP);
            secondaryPaint.setShader(inner);
            canvas.drawCircle(0, 0, secondaryRadius, secondaryPaint);
        } else if (style == 1) {
            // The ring's radius and stroke width are both width / 7, so at 28 px they are 4 px
            // each and the white stroke spans 2 to 6 px. A grey disc of radius 4, drawn with the
            // default fill style, then covers the stroke's inner half, leaving a 2 px white rim.
            float strokeRadius = width / 3.5f / 2;
            primaryPaint.setColor(Color.parseColor("#FFFFFF"));
            primaryPaint.setStrokeWidth(strokeRadius);
            canvas.drawCircle(0, 0, strokeRadius, primaryPaint);
            secondaryPaint.setColor(Color.parseColor("#D1D6E6"));
            canvas.drawCircle(0, 0, strokeRadius, secondaryPaint);
        } else {
            float strokeRadius = width / 3.5f / 2;
            primaryPaint.setColor(Color.parseColor("#FFFFFF"));
            primaryPaint.setStrokeWidth(strokeRadius);
            canvas.drawCircle(0, 0, strokeRadius, primaryPaint);
            secondaryPaint.setColor(Color.parseColor("#5C5C66"));
            canvas.drawCircle(0, 0, strokeRadius, secondaryPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The view is always square. An exact width is used for both sides, and any other mode
        // uses ConvertUtils.dp2px(28) for both.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
            setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
        } else {
            int width = MeasureSpec.makeMeasureSpec(ConvertUtils.dp2px(28), MeasureSpec.EXACTLY);
            setMeasuredDimension(width, width);
        }
    }
}
