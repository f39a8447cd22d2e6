/*
 * Wraps an inflated hands-up layout in a frame and reports taps on it to one registered listener.
 * A tap does not change the stored raised flag. The listener or other caller must call setHandsUp,
 * which stores the flag and switches which child views are visible.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutHandsUpBinding;

public class HandsUpToggleView extends FrameLayout {

    /**
     * Created in init, which every constructor reaches through the three-argument one, so it is
     * non-null once construction ends.
     */
    private LayoutHandsUpBinding mBinding;
    private boolean handsUp;

    private OnHandsUpListener mOnHandsUpListener;

    public HandsUpToggleView(@NonNull Context context) {
        this(context, null);
    }

    public HandsUpToggleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HandsUpToggleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_hands_up, this, true);
        // Clicks are taken on the inflated root rather than on this frame, so the whole layout
        // area triggers the callback.
        mBinding.getRoot().setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, a tap does nothing at all.
                if (mOnHandsUpListener != null) {
                    mOnHandsUpListener.onHandsUp(HandsUpToggleView.this);
                }
            }
        });
    }

    public void setOnHandsUpListener(OnHandsUpListener onHandsUpListener) {
        this.mOnHandsUpListener = onHandsUpListener;
    }

    /**
     * 是否已经举手
     *
     * @return
     */
    public boolean isHandsUp() {
        return handsUp;
    }


    /**
     * 设置是否已经举手
     *
     * @param handsUp
     */
    public void setHandsUp(boolean handsUp) {
        this.handsUp = handsUp;
        changeStatus(handsUp);
    }

    /**
     * Only changes visibility; the flag itself is kept by setHandsUp.
     */
    private void changeStatus(boolean handsUp) {
        mBinding.tvHandsUp.setVisibility(handsUp ? View.GONE : View.VISIBLE);
        mBinding.ivHands.setVisibility(handsUp ? View.VISIBLE : View.GONE);
        mBinding.tvHandsUp.setVisibility(handsUp ? View.VISIBLE : View.GONE);

    }

    public interface OnHandsUpListener {
        void onHandsUp(HandsUpToggleView handsUpToggleView);
    }


}
