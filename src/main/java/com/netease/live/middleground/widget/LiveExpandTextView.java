/*
 * Shows a description text cut to a few lines with an expand label, and the whole text once
 * expanded, with an optional fold label to go back. setText stores the text and the expanded flag,
 * then posts a pass to tvDesc. That pass measures the text with a DynamicLayout at tvDesc's
 * measured width and decides label visibility and the cut. Clicks on the labels call expand() or
 * fold(), and fold() goes through setText again; both report the new state to the optional
 * listener. mText and mExpanded are shared by all these paths, and the posted pass reads them when
 * it runs, not when it was posted.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutLiveExpandTextBinding;
import com.netease.live.middleground.utils.OtherUtils;

/**
 * 直播详情可展开的TextView
 */
public class LiveExpandTextView extends FrameLayout implements View.OnClickListener {

    /**
     * Line limit for the folded state; the posted pass compares the measured line count with it
     * and sums the widths of this many lines for the cut.
     */
    private int mMaxLineCount = 3; // default 3;
    private String mText;
    private boolean mExpanded;
    /**
     * Set only by showFold(); expand() shows tvFold only when it is true.
     */
    private boolean mShowFold;
    private LayoutLiveExpandTextBinding mViewDataBinding;
    private float mMaxWidth;
    private OnExpandStatusChangeListener mListener;

    public interface OnExpandStatusChangeListener {
        void onExpandStatusChanged(boolean isExpanded);
    }

    public LiveExpandTextView(@NonNull Context context) {
        this(context, null);
    }

    public LiveExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Shows the full text at once without measuring; tvExpand goes INVISIBLE rather than GONE, so
     * it keeps its place in the layout.
     */
    private void expand() {
        mExpanded = true;
        mViewDataBinding.tvExpand.setVisibility(INVISIBLE);
        if (mShowFold) {
            mViewDataBinding.tvFold.setVisibility(VISIBLE);
        }
        mViewDataBinding.tvDesc.setText(mText);
        if (mListener != null) {
            mListener.onExpandStatusChanged(mExpanded);
        }
    }

    private void fold() {
        mExpanded = false;
        mViewDataBinding.tvFold.setVisibility(GONE);
        // The posted pass in setText measures the text again and decides the cut and the expand label.
        setText(mText, false);
        if (mListener != null) {
            mListener.onExpandStatusChanged(mExpanded);
        }
    }

    private void init() {
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_live_expand_text, this, true);
        mViewDataBinding.tvExpand.setOnClickListener(this);
        mViewDataBinding.tvFold.setOnClickListener(this);
        // mutate() gives this view its own drawable state, so the tint does not carry over to
        // other users of the same resource; bounds are set because setCompoundDrawables draws with
        // the drawable's current bounds.
        Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down).mutate();
        dr.setBounds(0, 0, ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        dr.setTint(ContextCompat.getColor(getContext(), R.color.netease_red));
        mViewDataBinding.tvExpand.setCompoundDrawables(null, null, dr, null);
    }

    public int measureText(String str) {
        TextPaint paint = mViewDataBinding.tvDesc.getPaint();
        return (int) paint.measureText(str);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_expand) {
            expand();
        } else if (id == R.id.tv_fold) {
            fold();
        }
    }

    /**
     * Recolors both labels and rebuilds their arrows, a down arrow on tvExpand and an up arrow on
     * tvFold, each 12dp square and tinted with the given color.
     */
    public void setArrorColor(int color) {
        mViewDataBinding.tvExpand.setTextColor(color);
        Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down).mutate();
        dr.setBounds(0, 0, ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        dr.setTint(color);
        mViewDataBinding.tvExpand.setCompoundDrawables(null, null, dr, null);
        mViewDataBinding.tvFold.setTextColor(color);
        Drawable dr1 = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_up).mutate();
        dr1.setBounds(0, 0, ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        dr1.setTint(color);
        mViewDataBinding.tvFold.setCompoundDrawables(null, null, dr1, null);
    }

    /**
     * Both branches notify the listener even when the state is unchanged, and folding also starts
     * a new measuring pass.
     */
    public void setExpand(boolean isExpand) {
        mExpanded = isExpand;
        if (mExpanded) {
            expand();
        } else {
            fold();
        }
    }

    public void setOnExpandStatusChangeListener(OnExpandStatusChangeListener listener) {
        mListener = listener;
    }

    public void setText(String text) {
        setText(text, false);
    }

    public void setTextColor(int color) {
        mViewDataBinding.tvDesc.setTextColor(color);
    }

    public void setTextSize(float size) {
        mViewDataBinding.tvDesc.setTextSize(size);
    }

    public void showFold() {
        this.mShowFold = true;
    }

    public void setText(String text, boolean expand) {
        this.mText = text;
        this.mExpanded = expand;

        // Empty or null text hides tvDesc and posts nothing, so the labels keep their previous
        // visibility.
        if (TextUtils.isEmpty(mText)) {
            mViewDataBinding.tvDesc.setVisibility(GONE);
            return;
        }
        mViewDataBinding.tvDesc.setVisibility(VISIBLE);

        // Posting defers the measurement to a later message on the UI thread, normally after
        // tvDesc has been laid out and has a measured width.
        mViewDataBinding.tvDesc.post(new Runnable() {

            @Override
            public void run() {
                // 计算行数与折叠时可显示的宽度
                if (TextUtils.isEmpty(mText)) {
                    return;
                }
                // Subtracts this view's padding, not tvDesc's; Math.max keeps the width
                // non-negative if the padding is larger than the measured width.
                int limit = Math.max(0, mViewDataBinding.tvDesc.getMeasuredWidth() - getPaddingStart() - getPaddingEnd());
                TextPaint assetPaint = mViewDataBinding.tvDesc.getPaint();
                // Uses tvDesc's own paint with a 1.2 line spacing multiplier and includepad true,
                // so line breaks follow the current font size.
                DynamicLayout dynamicLayout = new DynamicLayout(mText, assetPaint, limit,
                        Layout.Alignment.ALIGN_NORMAL, 1.2f, 0.0f, true);
                int lines = dynamicLayout.getLineCount();
                mViewDataBinding.tvExpand.setVisibility(lines > mMaxLineCount && !mExpanded ? VISIBLE : INVISIBLE);
                // Unlike expand(), this shows tvFold for long expanded text whether or not
                // showFold() was called.
                mViewDataBinding.tvFold.setVisibility(lines > mMaxLineCount && mExpanded ? VISIBLE : GONE);
                if (lines > mMaxLineCount && !mExpanded) {
                    float totalWidth = 0;
                    float lastLineWidth = 0;
                    for (int i = 0; i < mMaxLineCount - 1; i++) {
                        float width = dynamicLayout.getLineWidth(i);
                        totalWidth += width;
                    }
                    float temp = dynamicLayout.getLineWidth(mMaxLineCount - 1);
                    // The last visible line gives up room for tvExpand plus the ConvertUtils.dp2px(20)
                    // gap. For example, with limit 300, tvExpand 60 and gap 40, lastLimit is 200,
                    // and a 250-wide third line is capped at 200.
                    float lastLimit = limit - mViewDataBinding.tvExpand.getMeasuredWidth() - ConvertUtils.dp2px(20);
                    if (temp > lastLimit) {
                        lastLineWidth = lastLimit;
                    } else {
                        lastLineWidth = temp;
                    }
                    // This is the total text width allowed when folded, e.g. 300 + 300 + 200 =
                    // 800.
                    mMaxWidth = totalWidth + lastLineWidth;
                    // OtherUtils.cuttingString gets tvDesc, the full text and the width budget,
                    // and its result is what stays shown while folded.
                    mViewDataBinding.tvDesc.setText(OtherUtils.cuttingString(mViewDataBinding.tvDesc, mText, mMaxWidth));
                } else {
                    mViewDataBinding.tvDesc.setText(mText);
                }
            }
        });
    }
}
