/*
 * Base for the day-column charts: it holds the time-window fields subclasses fill in and turns the
 * view size into a column width, a label row and a baseline. setData turns the largest data value
 * into an axis maximum and a pixels-per-unit scale. Because scale uses baseline and topBound,
 * onSizeChanged must run before setData.
 */
package com.netease.game.gameacademy.me.study_statistics.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.netease.game.gameacademy.base.network.bean.study_history.IStudyStatisticsData;

import java.util.List;

public abstract class TimecodeChartView extends AbstractChartView {
    protected long startTime;
    protected int pointCount;
    protected int columnCount;
    protected int axisMax = 30;
    protected float columnWidth;
    protected float scale;
    protected int viewWidth;
    protected int viewHeight;
    protected int labelY;
    protected int topBound;
    protected int baseline;

    public TimecodeChartView(Context context) {
        super(context);
    }

    public TimecodeChartView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimecodeChartView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        // columnCount must already be nonzero; the division is done in int before the float
        // assignment, so 700 px over 6 columns gives 116.
        columnWidth = (viewWidth - getPaddingLeft() - getPaddingRight()) / columnCount;
        labelY = viewHeight - getPaddingBottom() - textSize / 2;
        baseline = labelY - textSize - textPadding;
    }

    public void setData(List<? extends IStudyStatisticsData> data) {
        int maxValue = 0;
        if (data != null) {
            for (IStudyStatisticsData studyData : data) {
                if (studyData.getValue() > maxValue) {
                    maxValue = studyData.getValue();
                }
            }
        }
        // axis maximum is at least 30, otherwise the next multiple of 10 above the largest value
        if (maxValue <= 30) {
            axisMax = 30;
        } else {
            // So 40 becomes 50 and 31 becomes 40.
            axisMax = (maxValue / 10 + 1) * 10;
        }
        // Pixels per unit between baseline and topBound.
        scale = (float)(baseline - topBound) / axisMax;
    }
}
