/*
 * A text tag that shows an activity's stage. setStage maps stage 1, 2 and 3 to a pending, ongoing
 * or ended label, each with a matching background drawable. Any other value leaves the current
 * text and background unchanged.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.netease.game.gameacademy.base.R;

public class ActivityTagView extends androidx.appcompat.widget.AppCompatTextView {

    public ActivityTagView(Context context) {
        super(context);
    }

    public void setStage(int stage) {
        if (stage == 1) {
            setText(R.string.activity_state_pending);
            setBackgroundResource(R.drawable.tag_bg_stage_pending);
        } else if (stage == 2) {
            setText(R.string.activity_state_ongoing);
            setBackgroundResource(R.drawable.tag_bg_stage_ongoing);
        }
        // Stage 3 is tested in its own if rather than an else-if, but the three values exclude
        // each other, so at most one branch runs.
        if (stage == 3) {
            setText(R.string.activity_state_end);
            setBackgroundResource(R.drawable.tag_bg_stage_end);
        }
    }

    public ActivityTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ActivityTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


}
