/** Stand-in for Android-PickerView (not served): a bottom dialog with cancel and confirm buttons over one wheel per
 * shown time field (year, month, day, hours, minutes, seconds), kept within the range date. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.OnTimeSelectChangeListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private final Dialog dialog;
    private final boolean isDialog;
    private final LinearLayout contentContainer;
    private final NumberPicker[] wheels = new NumberPicker[FIELDS.length];
    private final Calendar start;
    private final Calendar end;
    private final Calendar initial = Calendar.getInstance();
    private View shownFor;

    public TimePickerView(Context context, final OnTimeSelectListener listener,
                          final OnTimeSelectChangeListener changeListener, boolean[] type, Calendar start,
                          Calendar end, int textSize, Integer dividerColor, Integer textColorOut, boolean isDialog) {
        this.start = start;
        this.end = end;
        this.isDialog = isDialog;
        Calendar now = clamp(Calendar.getInstance());
        initial.setTimeInMillis(now.getTimeInMillis());
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        final Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        contentContainer.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor != null ? dividerColor : Color.LTGRAY);
        contentContainer.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < FIELDS.length; i++) {
            if (type == null || i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize,
                    context.getResources().getDisplayMetrics()));
            if (textColorOut != null) {
                wheel.setTextColor(textColorOut);
            }
            boolean year = FIELDS[i] == Calendar.YEAR;
            wheel.setMinValue(year ? (start != null ? start.get(Calendar.YEAR) : 1900) : initial.getActualMinimum(FIELDS[i]));
            // Every month shows days 1 to 31, from getMaximum, and months outside start/end still
            // show; the real library narrows these wheels as the others turn, while this stub only
            // caps the day and clamps to the range in getTime.
            wheel.setMaxValue(year ? (end != null ? end.get(Calendar.YEAR) : 2100) : initial.getMaximum(FIELDS[i]));
            wheel.setValue(initial.get(FIELDS[i]));
            if (FIELDS[i] == Calendar.MONTH) {
                wheel.setFormatter(value -> String.valueOf(value + 1));
            }
            wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
                if (changeListener != null) {
                    changeListener.onTimeChanged(getTime());
                }
            });
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        contentContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout frame = new FrameLayout(context);
        frame.addView(contentContainer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialog.setContentView(frame);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            if (listener != null) {
                listener.onTimeSelect(getTime(), shownFor);
            }
        });
    }

    /** The time the wheels show, within the range date. */
    private Date getTime() {
        Calendar c = (Calendar) initial.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheels[i] != null && FIELDS[i] != Calendar.DAY_OF_MONTH) {
                c.set(FIELDS[i], wheels[i].getValue());
            }
        }
        int day = wheels[2] != null ? wheels[2].getValue() : initial.get(Calendar.DAY_OF_MONTH);
        // For example, day 31 picked in February 2023 gives 28 February.
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return clamp(c).getTime();
    }

    private Calendar clamp(Calendar c) {
        if (start != null && c.before(start)) {
            c.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && c.after(end)) {
            c.setTimeInMillis(end.getTimeInMillis());
        }
        return c;
    }

    /** The dialog the picker shows in, or null when it is not set up as a dialog. */
    public Dialog getDialog() {
        return isDialog ? dialog : null;
    }

    public ViewGroup getContentContainer() {
        return contentContainer;
    }

    /** Shows the picker; v is handed back to the select listener. */
    public void show(View v) {
        shownFor = v;
        // This stub always shows a Dialog, even when isDialog is false; without isDialog the real
        // library attaches the picker to the activity's decor view.
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
