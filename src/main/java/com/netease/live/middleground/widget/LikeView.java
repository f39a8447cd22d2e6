/*
 * Toggles a like state on an image when it is clicked. From unliked, a click plays a frame
 * animation, and the view becomes liked only when that animation ends. From liked, a click reverts
 * to the plain icon at once. Both transitions notify the OnLikeListener, while setLiked only swaps
 * the image and the flag without notifying.
 */
package com.netease.live.middleground.widget;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.netease.live.middleground.R;

public class LikeView extends AnimatableImage implements View.OnClickListener, Animator.AnimatorListener {

    private boolean mLiked;

    private OnLikeListener mLikeListener;

    public LikeView(Context context) {
        this(context, null);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LikeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init(){
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // This view registers itself as the animator's listener, which is how onAnimationEnd
        // learns that playback finished.
        initAnimator(0, 45,1000L, "like_000",false)
                .addListener(this);
        setImageResource(R.drawable.ic_like);
        setOnClickListener(this);
    }

    public boolean isLiked() {
        return mLiked;
    }

    /**
     * Sets the flag and the matching still image directly, with no animation and no listener
     * callback.
     */
    public void setLiked(boolean liked) {
        this.mLiked = liked;
        if(liked){
            setImageResource(R.drawable.like_00045);
        }else {
            setImageResource(R.drawable.ic_like);
        }
    }

    public void setOnLikeListener(OnLikeListener likeListener){
        this.mLikeListener = likeListener;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    /**
     * The flag turns true here rather than in onClick, so mLiked stays false for as long as the
     * animation is playing. The listener hears onLike(true) only after playback ends.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        mLiked = true;
        if(mLikeListener != null){
            mLikeListener.onLike(true);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onClick(View v) {
        // Unliking is immediate: the icon is restored and the listener gets false in the same
        // click.
        if(mLiked){
            setImageResource(R.drawable.ic_like);
            mLiked = false;
            if(mLikeListener != null){
                mLikeListener.onLike(false);
            }
        }else {
            start();
        }
    }

    public interface OnLikeListener {
        void onLike(boolean like);
    }

}
