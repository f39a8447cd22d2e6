package com.netease.game.gameacademy.discover.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The node of a study-plan resource on the plan's time line: a dot coloured by the resource's
 * status (1 ended or complete, 2 started, 3 not started) on a vertical line, which starts at the
 * dot for the first resource.
 */
public class StatusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int status = 3;
    private boolean top;

    public StatusView(Context context) {
        super(context);
    }

    public StatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStatus(int status, boolean top) {
        this.status = status;
        this.top = top;
        invalidate();
    }

    public int getStatus() {
        return status;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 4f;
        paint.setColor(Color.parseColor("#DADCE3"));
        paint.setStrokeWidth(radius / 3);
        canvas.drawLine(x, top ? radius : 0, x, getHeight(), paint);
        paint.setColor(Color.parseColor(status == 1 ? "#A4A6B3" : status == 2 ? "#2F7CF6" : "#FFB200"));
        canvas.drawCircle(x, radius, radius, paint);
    }
}
