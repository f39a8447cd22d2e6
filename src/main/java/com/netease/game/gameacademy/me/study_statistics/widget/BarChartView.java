/*
 * Draws one bar per day of the current month, with animated heights, today's bar in a highlight
 * color and date labels on chosen columns. initCalendar fixes the month's first day, the day count
 * and a one-second animator. onSizeChanged derives column-local bar rectangles from the inherited
 * column width and baseline. setData turns time-tagged values into one ViewData per day. onDraw
 * walks the days, shifting the canvas one column at a time so the same rectangles serve every bar.
 */
package com.netease.game.gameacademy.me.study_statistics.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.netease.game.gameacademy.base.network.bean.study_history.IStudyStatisticsData;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class BarChartView extends TimecodeChartView {
    // 情绪值条形宽度
    private int barWidth;
    // 如果情绪值设为0，显示高度
    private int minBarHeight;
    // 选中的条形颜色
    private int barColorSelected;
    // 未选择的条形颜色
    private int barColorDeselected;

    private float labelCenterX;
    private float barStartX;
    private RectF barRect;
    private RectF minBarRect;

    /**
     * Animator progress from 0 to 1; it scales every bar and stub height while the animation runs.
     */
    private float animationValue;

    public BarChartView(Context context) {
        super(context);

        initCalendar();
    }

    public BarChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.StaticsBarChart);
        barWidth = attrArray.getDimensionPixelOffset(R.styleable.StaticsBarChart_barWidth, 30);
        minBarHeight = attrArray.getDimensionPixelOffset(R.styleable.StaticsBarChart_minBarHeight, 10);
        barColorDeselected = attrArray.getColor(R.styleable.StaticsBarChart_barColorDeselected, Color.GRAY);
        barColorSelected = attrArray.getColor(R.styleable.StaticsBarChart_barColorSelected, Color.RED);
        attrArray.recycle();

        initCalendar();
    }

    public BarChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initCalendar();
    }

    /**
     * Only the day of month is reset, so startTime is the first of this month at the current time
     * of day. For a 30-day month, pointCount is 30 and columnCount is 29, the index of the last
     * day.
     */
    private void initCalendar(){
        // 起始日期
        long currentTime = System.currentTimeMillis();
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        startTime = calendar.getTimeInMillis();
        barRect = new RectF();
        minBarRect = new RectF();

        // 完整数据点数量
        currentTime = System.currentTimeMillis();
        calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        pointCount = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        columnCount = pointCount-1;

        animator = ValueAnimator.ofFloat(0, 1);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        animationValue = (float)valueAnimator.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until setData has received a non-null list.
        if(viewDataList==null){
            return;
        }

        canvas.drawColor(Color.WHITE);
        // The rectangles are column-local, so the canvas is shifted by the left padding and then
        // by one columnWidth per day.
        canvas.translate(getPaddingLeft(), 0);
        fillPaint.setColor(barColorDeselected);
        for(int i=0; i<pointCount; ++i){
            ViewData item = viewDataList.get(i);
            if(item.selected){
                fillPaint.setColor(barColorSelected);
            }else{
                fillPaint.setColor(barColorDeselected);
            }
            if (item.barValue>0) {
                // For example, barValue 80 at progress 0.5 gives a 40-unit bar rising from the
                // baseline.
                float barHeight = item.barValue*animationValue;
                barRect.top = barRect.bottom - barHeight;
                canvas.drawRoundRect(barRect, 10, 10, fillPaint);
                // The square-cornered block, drawn in the same color over the bar's lower part,
                // hides the rounded bottom corners; a bar no taller than minBarHeight is instead
                // covered by a block that grows with the animation.
                if(barHeight>minBarHeight){
                    canvas.drawRect(minBarRect, fillPaint);
                }else{
                    minBarRect.top = minBarRect.bottom-minBarHeight*animationValue;
                    canvas.drawRect(minBarRect, fillPaint);
                }
            }else{
                // 当时间轴上无数据显示，显示默认高度
                minBarRect.top = minBarRect.bottom-minBarHeight*animationValue;
                canvas.drawRect(minBarRect, fillPaint);
            }
            // Day 1 is always labelled, then every tenth day, and in 28- or 29-day months the last
            // day too. A 31-day month labels days 1, 10, 20 and 30; a 28-day month labels days 1,
            // 10, 20 and 28.
            if (i==0){
                canvas.drawText(viewDataList.get(i).label, labelCenterX, labelY, textPaint);
            }else if (pointCount==28 || pointCount==29) {
                // 当月只有28或29天时，额外显示该月最后一天的日期
                if (i==columnCount) {
                    canvas.drawText(viewDataList.get(i).label, labelCenterX, labelY, textPaint);
                }else if((i+1)%10==0){
                    // 标准显示点
                    canvas.drawText(viewDataList.get(i).label, labelCenterX, labelY, textPaint);
                }
            }else if((i+1)%10==0){
                // 标准显示点
                canvas.drawText(viewDataList.get(i).label, labelCenterX, labelY, textPaint);
            }
            canvas.translate(columnWidth, 0);
            fillPaint.setColor(barColorDeselected);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // barStartX centres the bar in its column; for example, columnWidth 40 and barWidth 30
        // give a bar from x=5 to x=35. Both rectangles sit on the inherited baseline.
        topBound = getPaddingTop();
        labelCenterX = columnWidth /2;
        barStartX = (columnWidth -barWidth)/2;
        barRect.bottom = baseline;
        barRect.left = barStartX;
        barRect.right = columnWidth -barStartX;
        minBarRect.bottom = baseline;
        minBarRect.top = baseline-minBarHeight;
        minBarRect.right = columnWidth -barStartX;
        minBarRect.left = barStartX;
    }

    /**
     * One entry per day of the month, indexed by day minus one; onDraw reads exactly pointCount
     * entries.
     */
    private List<ViewData> viewDataList;
    public static class ViewData{

        public String label; // 时间轴文字
        public int barValue;
        public boolean selected;

        @Override
        public String toString() {
            return "ViewData{" + label + " , " + barValue + "}";
        }
    }

    @Override
    public void setData(List<? extends IStudyStatisticsData> data) {
        super.setData(data);
        // A null list leaves the previous days in place and only triggers a redraw.
        if(data!=null) {
            int dataSize = data.size();
            viewDataList = new ArrayList<>(pointCount);
            String todayTimeString = BlurBitmapUtil.formatDate(System.currentTimeMillis());
            // A single cursor walks data alongside the days, so data must be in ascending date
            // order within this month. An entry whose date matches no remaining day halts the
            // cursor, and the entries after it are not shown.
            int sourceIndex = -1;
            String dataTimeString = null;
            IStudyStatisticsData sourceData = null;
            if (dataSize>0){
                sourceIndex = 0;
                sourceData = data.get(sourceIndex);
                dataTimeString = BlurBitmapUtil.formatDate(sourceData.getTimetag());
            }
            for(int i=0; i<pointCount; ++i){
                ViewData viewData = new ViewData();
                viewData.label = BlurBitmapUtil.formatDate(BlurBitmapUtil.addDays(startTime, i));
                // The day whose formatted date equals today's becomes the highlighted bar.
                if (TextUtils.equals(viewData.label, todayTimeString)) {
                    viewData.selected = true;
                }
                if (sourceData != null && TextUtils.equals(viewData.label, dataTimeString)) {
                    // The value is multiplied by the inherited scale and truncated by the int
                    // cast.
                    viewData.barValue = (int) (sourceData.getValue()*scale);
                    sourceIndex++;
                    if(sourceIndex<dataSize){
                        sourceData = data.get(sourceIndex);
                        dataTimeString = BlurBitmapUtil.formatDate(sourceData.getTimetag());
                    }else{
                        sourceData = null;
                        dataTimeString = null;
                    }
                }
                viewDataList.add(viewData);
            }
        }
        invalidate();
    }
}
