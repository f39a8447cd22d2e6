/*
 * Draws a seven-day curve chart: one point per day from six days before now through today, joined
 * by smooth cubic segments. Each point is ringed by a circle and later labelled with its value,
 * and a date label sits under every column. setData first lets the parent fix the vertical scale,
 * then turns the statistics list into pixel positions. onDraw reveals curve and points left to
 * right by clipping to a width that grows with the animation progress. Positions are computed only
 * in setData, so layout must already have happened when it is called.
 */
package com.netease.game.gameacademy.me.study_statistics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;

import com.netease.game.gameacademy.base.network.bean.study_history.IStudyStatisticsData;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.HighlightUtil;
import com.netease.game.gameacademy.me.R;

import java.util.ArrayList;
import java.util.List;

public class CurveChartView extends TimecodeChartView {
    /**
     * One day of the chart: its pixel position, the value label drawn above it, its date label and
     * the raw value.
     */
    private static class ViewData {

        Point position;
        String valueText;
        String timeLabel;
        int value;
    }

    private List<ViewData> points;
    private float pointRadius;
    /**
     * Also the animator's end value, so progress runs from 0 to this number rather than 0 to 1,
     * leaving the stretch past 1 for value labels to fade in.
     */
    private float animDuration = 1.5f;//秒
    private int strokeColor;
    private int strokeWidth;

    /**
     * Latest animator value; it scales the clip width in onDraw, so at 0.5 half the view width is
     * visible.
     */
    private float animProgress;
    /**
     * Progress past which value labels appear; at 1 the clip already spans the whole width.
     */
    private float fadeThreshold = 1f;

    public CurveChartView(Context context) {
        super(context);
        init();
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read before init() because init() copies strokeWidth and strokeColor into
        // fillPaint.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StaticsCurveChart);
        pointRadius = a.getDimensionPixelOffset(R.styleable.StaticsCurveChart_radius, 10);
        strokeColor = a.getColor(R.styleable.StaticsCurveChart_strokeColor, HighlightUtil.getColor(R.color.gray));
        strokeWidth = a.getDimensionPixelOffset(R.styleable.StaticsCurveChart_strokeWidth, 10);
        a.recycle();
        init();
    }

    public CurveChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // The window starts six days back, so with 7 points the last one is today; 7 points span 6
        // column gaps, hence columnCount.
        startTime = BlurBitmapUtil.offsetDays(System.currentTimeMillis(), -6);
        pointCount = 7;
        columnCount = pointCount - 1;

        // fillPaint starts as the curve's stroke paint, and the point loop in onDraw leaves it in
        // the same state after each frame.
        fillPaint.setStrokeWidth(strokeWidth);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(strokeColor);
        fillPaint.setStrokeWidth(strokeWidth);

        // Values run linearly from 0 to animDuration, and onAnimationUpdate stores each one as
        // animProgress.
        animator = ValueAnimator.ofFloat(0f, animDuration);
        animator.setDuration(((int)animDuration) * 1000);
        animator.setInterpolator(new LinearInterpolator());
    }

    public void resetAnimation() {
        // Progress 0 clips curve, points and values to zero width until the animator advances; the
        // date labels stay visible because they are drawn outside the clip.
        animProgress = 0;
        invalidate();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        animProgress = (float)animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        // With no points not even the date labels are drawn, only the white background.
        if (points == null || points.size() == 0) return;

        canvas.save();
        // At progress 1.5 the clip is wider than the view, which changes nothing further.
        canvas.clipRect(0, 0, viewWidth * animProgress, viewHeight);
        //画曲线
        Path path = new Path();

        Point p1, p2;
        Point c1, c2;

        // Both control points sit at the horizontal midpoint, one at each end point's height,
        // giving flat tangents at every point; (0,100) to (200,40) gives controls (100,100) and
        // (100,40).
        for (int i = 0; i < pointCount; i++) {
            p1 = points.get(i).position;
            if (i == pointCount - 1) continue;
            p2 = points.get(i + 1).position;

            int cx = (p1.x + p2.x) / 2;

            c1 = new Point();
            c2 = new Point();

            c1.y = p1.y;
            c1.x = cx;
            c2.y = p2.y;
            c2.x = cx;

            // Later segments continue from the previous segment's end, so moveTo is needed only
            // once.
            if (i == 0) path.moveTo(p1.x, p1.y);
            path.cubicTo(c1.x, c1.y, c2.x, c2.y, p2.x, p2.y);
        }
        canvas.drawPath(path, fillPaint);
        //画点
        for (int i = 0; i < pointCount; i++) {
            // Each circle is filled white, hiding the curve inside it, then outlined; the outline
            // step leaves fillPaint as stroke paint for the next frame's curve.
            p1 = points.get(i).position;
            //填充
            fillPaint.setColor(Color.WHITE);
            fillPaint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(p1.x, p1.y, pointRadius, fillPaint);
            //描边
            fillPaint.setColor(strokeColor);
            fillPaint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(p1.x, p1.y, pointRadius, fillPaint);
            //文字
            if (animProgress > fadeThreshold) {
                textPaint.setColor(strokeColor);
                // Alpha grows with progress beyond the threshold; progress 1.2 gives 0.2 × 225 × 2
                // = 90.
                textPaint.setAlpha((int)((animProgress - fadeThreshold) * 225 * 2));
                // The text sits textPadding above the point, in the room onSizeChanged reserves
                // above topBound.
                canvas.drawText(points.get(i).valueText, p1.x, p1.y - textPadding, textPaint);
            }
        }
        // Restoring first keeps the date labels outside the reveal clip.
        canvas.restore();
        //画底部文字
        for (int i = 0; i <= columnCount; i++) {
            textPaint.setColor(textColor);
            // There are columnCount + 1 labels, one per point, and the last reads as today instead
            // of a date.
            if (i == columnCount) {
                canvas.drawText(getContext().getString(R.string.today), i * columnWidth + getPaddingLeft(), labelY, textPaint);
            } else {
                canvas.drawText(BlurBitmapUtil.formatDate(BlurBitmapUtil.offsetDays(startTime, i)), i * columnWidth + getPaddingLeft(), labelY, textPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Reserves room above the highest possible point for its value text.
        topBound = getPaddingTop() + textSize + textPadding;
    }

    @Override
    public void setData(List<? extends IStudyStatisticsData> data) {
        // The parent sets scale from the largest value, and the positions below depend on it.
        super.setData(data);
        // A null list keeps the previous points and only redraws.
        if (data != null) {
            IStudyStatisticsData statisticsData = null;
            String dateStr = null;
            int dataIndex = -1;
            int dataSize = data.size();
            // statisticsData and dateStr form a cursor into data that moves on only when a day
            // matches, so data should be in ascending date order within the seven-day window.
            if (dataSize > 0) {
                statisticsData = data.get(0);
                dataIndex = 0;
                dateStr = BlurBitmapUtil.formatDate(statisticsData.getTimetag());
            }
            points = new ArrayList<>(pointCount);
            ViewData viewData;
            for (int i = 0; i < pointCount; i++) {
                viewData = new ViewData();
                viewData.timeLabel = BlurBitmapUtil.formatDate(BlurBitmapUtil.offsetDays(startTime, i));
                // Days compare by their formatted strings, so two timestamps match whenever
                // formatDate renders them alike.
                if (statisticsData != null && TextUtils.equals(viewData.timeLabel, dateStr)) {
                    viewData.value = statisticsData.getValue();
                    dataIndex++;
                    if (dataIndex < dataSize) {
                        statisticsData = data.get(dataIndex);
                        dateStr = BlurBitmapUtil.formatDate(statisticsData.getTimetag());
                    } else {
                        statisticsData = null;
                        dateStr = null;
                    }
                } else {
                    viewData.value = 0;
                }
                // y counts up from baseline by value × scale; baseline 400, topBound 60 and axis
                // maximum 30 give scale about 11.3, so value 15 lands near y 230.
                viewData.position = new Point((int)(i * columnWidth + getPaddingLeft()), (int)(baseline - viewData.value * scale));
                viewData.valueText = getContext().getString(R.string.statics_curvechart_time, viewData.value);
                points.add(viewData);
            }
        }
        invalidate();
    }
}
