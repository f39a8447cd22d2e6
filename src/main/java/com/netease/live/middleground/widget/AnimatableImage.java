/*
 * Plays a frame-by-frame image animation. An integer ValueAnimator moves over a range of indices,
 * and each update shows the drawable whose name is a prefix joined with the current index.
 * initAnimator must run first: it stores the prefix and start index and creates the animator that
 * start, stop, isRunning and showFirstFrame all use.
 */
package com.netease.live.middleground.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.text.TextUtils2;

/**
 * @desp 按 drawable 名称前缀加序号逐帧播放的动画
 */
public class AnimatableImage extends AppCompatImageView implements Animatable, ValueAnimator.AnimatorUpdateListener {

    protected ValueAnimator mValueAnimator;

    private String prefixPath;

    private int startIndex;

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
     * Looks the drawable up by name at runtime through Resources.getIdentifier, which returns 0
     * when this package has no drawable of that name.
     */
    public int getResId(String prefixPath, int index) {
        return getResources().getIdentifier(TextUtils2.concatWithInt(prefixPath, index), "drawable", getContext().getPackageName());
    }

    /**
     * With the linear interpolator, start 0, end 9 and 900 ms step about one index per 100 ms, and
     * the integer value reaches 9 only at the very end. With looper true the animation repeats
     * forever and jumps back to start each cycle; otherwise it plays once.
     */
    public ValueAnimator initAnimator(int start, int end, long duration, String prefixPath, boolean looper) {
        startIndex = start;
        this.prefixPath = prefixPath;
        mValueAnimator = ValueAnimator.ofInt(start, end);
        mValueAnimator.setDuration(duration);
        mValueAnimator.setInterpolator(new LinearInterpolator());
        if (looper) {
            mValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            mValueAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        return mValueAnimator;
    }

    @Override
    public boolean isRunning() {
        return (mValueAnimator != null && mValueAnimator.isRunning());
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        int index = (int) animation.getAnimatedValue();
        setImageResource(getResId(prefixPath, index));
        invalidate();
    }

    public void showFirstFrame() {
        // Cancels any running animation first, so a late update cannot replace the start frame.
        stop();
        setImageResource(getResId(prefixPath, startIndex));
    }

    @Override
    public void start() {
        // The update listener is added only when the animator is not running, so it is not
        // registered twice during playback.
        if (!mValueAnimator.isRunning()) {
            mValueAnimator.addUpdateListener(this);
            mValueAnimator.start();
        }
    }

    @Override
    public void stop() {
        // Removing the listeners means this view stops getting frames, and start must register it
        // again.
        if (mValueAnimator.isRunning()) {
            mValueAnimator.removeAllListeners();
            mValueAnimator.removeAllUpdateListeners();
            mValueAnimator.cancel();
        }
    }
}
