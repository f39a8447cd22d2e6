package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.live.middleground.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * The live page's like button area: each like floats a heart up from the bottom and fades it out.
 */
public class PressLikeView extends FrameLayout {

    public PressLikeView(Context context) {
        this(context, null);
    }

    public PressLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLike() {
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(R.drawable.ic_like);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.animate().translationY(-getHeight()).alpha(0f).setDuration(1500).withEndAction(new Runnable() {
            @Override
            public void run() {
                removeView(heart);
            }
        }).start();
    }

    /** Floats count hearts one after another (likes that others sent). */
    public Disposable addLike(int count) {
        return Observable.intervalRange(0, Math.max(count, 0), 0, 150, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> addLike());
    }
}
