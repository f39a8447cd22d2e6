/*
 * Draws a pie whose slices each have their own radius, shrinking from half the width inwards, with
 * a white disc in the middle holding a title and a fixed description. onSizeChanged fixes the
 * centre and inner radius, and setChartData stores the slices and derives the radius step from the
 * current centre. onDraw sweeps the slices clockwise from 100 degrees and, while the animator
 * runs, stops at the animated angle.
 */
package com.netease.game.gameacademy.me.study_statistics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.me.R;

import java.util.List;

public class PieChartView extends AbstractChartView {
    /**
     * One slice: its sweep in degrees, its colour, a name and ordering keys; compareTo puts larger
     * sortKey values first.
     */
    public static class ViewData implements Comparable {
        public long sortKey;
        public long timestamp;
        public String name;
        public float angle;
        public int color; //ARGB

        @Override
        public int compareTo(@NonNull Object o) {
            long sortKey = ((ViewData)o).sortKey;
            return sortKey > this.sortKey ? 1 : (sortKey == this.sortKey ? 0 : -1);
        }
    }

    private List<ViewData> items;
    private int center;
    private RectF bounds;
    private int ringStep;
    private int innerRadius;
    private String title;
    private String description;
    private int descColor;
    private float descSize;
    private int viewWidth;
    /**
     * Angle reached so far by the animation; it runs from 100 to 460 so that a full 360-degree
     * sweep begins at the first slice's start angle.
     */
    private int animatedValue = 100;

    public PieChartView(Context context) {
        super(context);
        init();
    }

    public PieChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaticsPieChart);
        descColor = a.getColor(R.styleable.StaticsPieChart_descTextColor, Color.BLACK);
        descSize = a.getDimension(R.styleable.StaticsPieChart_descTextSize, 30);
        a.recycle();
        init();
    }

    public PieChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        bounds = new RectF();
        // The 100 offset matches the start angle used in onDraw.
        animator = ValueAnimator.ofInt(100, 360 + 100);
        animator.setDuration(800);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void setChartData(List<ViewData> data, String desc) {
        // Radii step from center down towards innerRadius (center / 3). Example: center 300 and 4
        // items give ringStep 50, radii 300, 250, 200, 150. Before onSizeChanged center is 0; an
        // empty list gives ringStep 0.
        ringStep = data.isEmpty() ? 0 : 2 * center / 3 / data.size();
        description = getResources().getString(R.string.statics_piechart_decs);
        this.title = desc;
        this.items = data;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animatedValue = (int)animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (items == null || items.size() == 0) return;

        // Moving the origin to the centre lets every slice use square bounds centred on zero.
        canvas.translate(center, center);

        float angle = 100;
        int size = items.size();
        int radius;

        // While animating, slices wholly before the current angle are drawn in full and the one
        // containing it only up to it; slices of 90 and 120 degrees at value 250 give 100 to 190
        // in full, then 60 degrees of the second before stopping.
        if (isRunning()) {
            for (int i = 0; i < size; i++) {
                // Each later slice is ringStep shorter in radius.
                radius = center - ringStep * i;
                bounds.set(-radius, -radius, radius, radius);
                ViewData data = items.get(i);
                fillPaint.setColor(data.color);
                if (animatedValue < angle + data.angle) {
                    canvas.drawArc(bounds, angle, animatedValue - angle, true, fillPaint);
                    break;
                } else {
                    canvas.drawArc(bounds, angle, data.angle, true, fillPaint);
                    angle += data.angle;
                }
            }
        } else {
            for (int i = 0; i < size; i++) {
                radius = center - ringStep * i;
                bounds.set(-radius, -radius, radius, radius);
                ViewData data = items.get(i);
                fillPaint.setColor(data.color);
                canvas.drawArc(bounds, angle, data.angle, true, fillPaint);
                angle += data.angle;
            }
        }

        // The white disc covers the wedge tips out to innerRadius, leaving a ring with room for
        // the text.
        fillPaint.setColor(Color.WHITE);
        canvas.drawCircle(0, 0, innerRadius, fillPaint);

        textPaint.setColor(textColor);
        textPaint.setTextSize(textSize);
        canvas.drawText(title, 0, 0, textPaint);
        textPaint.setColor(descColor);
        textPaint.setTextSize(descSize);
        // The description sits below the title by half the title size plus textPadding.
        canvas.drawText(description, 0, textSize / 2 + textPadding, textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only the width sets the geometry: w 600 gives centre 300 and inner radius 100.
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        center = w / 2;
        innerRadius = center / 3;
    }
}
