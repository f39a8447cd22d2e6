/*
 * Base for the statistics charts: it holds a fill paint, a centered text paint and a
 * ValueAnimator. It implements Animatable by starting and cancelling that animator, with the view
 * itself registered as update listener. Subclasses create the animator and redraw from
 * onAnimationUpdate.
 */
package com.netease.game.gameacademy.me.study_statistics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.View;

import com.netease.game.gameacademy.me.R;

abstract public class AbstractChartView extends View implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected Paint fillPaint;
    protected Paint textPaint;
    protected ValueAnimator animator;

    // 时间轴文字尺寸
    protected int textSize;
    // 时间轴文字颜色
    protected int textColor;
    // 时间轴文字padding
    protected int textPadding;

    public AbstractChartView(Context context) {
        super(context);
        initPaints();
    }

    public AbstractChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only this constructor reads the StaticsChart attributes; the other two leave textSize,
        // textColor and textPadding at zero.
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.StaticsChart);
        textSize = attrArray.getDimensionPixelOffset(R.styleable.StaticsChart_timeTextSize, 30);
        textColor = attrArray.getColor(R.styleable.StaticsChart_timeTextColor, Color.GRAY);
        textPadding = attrArray.getDimensionPixelOffset(R.styleable.StaticsChart_timeTextPadding, 16);
        attrArray.recycle();
        // initPaints must run after the attributes are read, because it copies textColor and
        // textSize into textPaint.
        initPaints();
    }

    public AbstractChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    protected void initPaints(){
        fillPaint = new Paint();
        fillPaint.setColor(Color.WHITE);
        fillPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setColor(textColor);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
    }

    @Override
    public boolean isRunning() {
        return animator!=null?animator.isRunning():false;
    }

    @Override
    public void start() {
        // A subclass must have created animator first; the update listener is added on each start
        // because stop removes all listeners.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        if (animator.isRunning()) {
            // Listeners are removed before cancel, so they receive no cancel or end callbacks, and
            // the next start re-registers the view.
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }
}
