/*
 * The pull-to-refresh spinner: construction prepares an endless 3-second loop over frames 797 to
 * 881 of the refreshing drawables, and setFoldProgress shows a pulling frame chosen by drag
 * fraction.
 */
package com.netease.game.gameacademy.base.refresh;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

public class GAProgressDrawable extends AnimatableImage {
    public GAProgressDrawable(Context context){
        this(context,null);
    }

    public GAProgressDrawable(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GAProgressDrawable(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAnimator(797,881,3000,"loading_refreshing_",true);
    }

    public void setFoldProgress(float fraction) {
        // Example: fraction 0.5 gives (int)(29.0) + 758 = 787; any fraction of 1 or more shows
        // frame 816, the same frame a fraction of exactly 1 would reach.
        setImageResource(getResId("loading_pulling_", fraction<1?(int)(58*fraction)+758:816));
        invalidate();
    }
}
