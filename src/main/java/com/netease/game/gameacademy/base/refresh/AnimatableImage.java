/*
 * An image view that plays a frame animation by looking up drawables named by a prefix plus a
 * frame number at run time. initAnimator must run before start, stop or showFirstFrame, since
 * those use the animator without a null check. A linear integer ValueAnimator counts through the
 * frame numbers, and on each tick onAnimationUpdate resolves that frame's drawable and shows it.
 */
package com.netease.game.gameacademy.base.refresh;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

public class AnimatableImage extends AppCompatImageView implements Animatable, ValueAnimator.AnimatorUpdateListener {
    protected ValueAnimator animator;
    private int currentFrame;
    private String animPrefix;

    public AnimatableImage(Context context) {
        this(context, null);
    }

    public AnimatableImage(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public AnimatableImage(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Example: prefix "loading_refreshing_" and i 797 look up the drawable
     * "loading_refreshing_797" in the app's own package; getIdentifier gives 0 when no such
     * resource exists.
     */
    public int getResId(String prefix, int i) {
        return getResources().getIdentifier(prefix + i, "drawable", getContext().getPackageName());
    }

    /**
     * Stores fromFrame as the frame showFirstFrame returns to and builds the animator, but
     * attaches no listener; start attaches this view as update listener. With repeat set, the
     * count restarts from fromFrame forever.
     */
    public ValueAnimator initAnimator(int fromFrame,int endFrame,long duration,String prefix,boolean repeat){
        currentFrame=fromFrame;
        this.animPrefix=prefix;
        animator = ValueAnimator.ofInt(fromFrame,endFrame);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        if (repeat){
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setRepeatMode(ValueAnimator.RESTART);
        }
        return animator;
    }


    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The value is an Integer because the animator was built with ofInt.
        setImageResource(getResId(animPrefix, (int) animation.getAnimatedValue()));
        invalidate();
    }

    public void showFirstFrame() {
        // Stopping first keeps a pending update from replacing the first frame just set.
        stop();
        setImageResource(getResId(animPrefix, currentFrame));
    }

    @Override
    public void start() {
        // Adds the update listener only when not running, so repeated calls do not register it
        // twice; stop removes it, so each restart re-adds it once.
        if (!animator.isRunning()) {
            animator.addUpdateListener(this);
            animator.start();
        }
    }

    @Override
    public void stop() {
        // Listeners are removed before cancel, so no listener receives the cancel and end
        // callbacks and no more frames are set.
        if (animator.isRunning()) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
        }
    }

}
