/*
 * A ProgressBar drawn as a ring. A full unreached-color circle is drawn first, then a
 * reached-color arc for the current progress over it, starting at the top and running clockwise.
 * The stroke width, both colors and the radius come from theme attributes read in the constructor,
 * with dp-based defaults. onMeasure sizes the view from the radius plus padding, while onDraw
 * recomputes the radius from the actual size before drawing.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;

public class RoundProgressbar extends ProgressBar {
    int centerX;
    int centerY;
    private Paint progressPaint = new Paint();
    private RectF arcBounds = new RectF();
    /**
     * Field initialisers run after the super constructor returns, so getContext() already has the
     * context here.
     */
    int radius = CommonUtils.dpToPx(getContext(), 30);
    int strokeWidth = CommonUtils.dpToPx(getContext(), 2);
    private int unreachedColor = 0xfff5f6f9;
    private int reachedColor = 0xff54ff9f;

    public RoundProgressbar(Context context) {
        this(context, null);
    }

    public RoundProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only the attributes actually present are visited through getIndexCount, so every absent
        // attribute keeps its field default.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RoundProgressbar, defStyleAttr, 0);
        final int n = ta.getIndexCount();
        for (int i = 0; i < n; i++) {
            int attr = ta.getIndex(i);
            // nothing else to check for this index once the stroke width has been read
            if (attr == R.styleable.RoundProgressbar_strokeWidth) {
                strokeWidth = (int) ta.getDimension(attr, strokeWidth);
                continue;
            }
            if (attr == R.styleable.RoundProgressbar_unreachedColor) {
                unreachedColor = ta.getColor(attr, 0xfff5f6f9);
            } else if (attr == R.styleable.RoundProgressbar_reachedColor) {
                reachedColor = ta.getColor(attr, 0xff54ff9f);
            } else if (attr == R.styleable.RoundProgressbar_progressRadius) {
                radius = (int) ta.getDimension(attr, radius);
            }
        }
        ta.recycle();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthVal = MeasureSpec.getSize(widthMeasureSpec);

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightVal = MeasureSpec.getSize(heightMeasureSpec);

        int mWidth = radius * 2 + getPaddingLeft() + getPaddingRight();
        int mHeight = radius * 2 + getPaddingTop() + getPaddingBottom();

        // AT_MOST always gets the radius-based size, while EXACTLY or UNSPECIFIED take the larger
        // of the given size and that size. Example: a 90 px radius with no padding and EXACTLY 150
        // gives 180.
        int width = widthMode != MeasureSpec.AT_MOST ? Math.max(widthVal, mWidth) : mWidth;

        int height = heightMode != MeasureSpec.AT_MOST ? Math.max(heightVal, mHeight) : mHeight;

        setMeasuredDimension(width, height);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int w = width - getPaddingLeft() - getPaddingRight();
        int h = height - getPaddingTop() - getPaddingBottom();

        // The radius becomes half of the shorter padded side and replaces the configured value.
        // Half of the stroke falls outside this radius, since the stroke is centred on the
        // circle's edge.
        radius = w >= h ? h / 2 : w / 2;

        //圆心位置
        centerX = width / 2;
        centerY = height / 2;

        //未完成绘制
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(unreachedColor);
        progressPaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius, progressPaint);

        //已完成进度绘制
        arcBounds.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        // The sweep is in whole degrees, so progress 25 of max 100 gives 90.
        int sweepAngle = (int) (1.0f * getProgress() / getMax() * 360);
        progressPaint.setColor(reachedColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        // In Canvas coordinates 270 degrees is the top, and a positive sweep runs clockwise.
        canvas.drawArc(arcBounds, 270, sweepAngle, false, progressPaint);
    }
}
