/*
 * Shows announcement text collapsed to mMaxLineCount lines (2), with a tappable gradient label
 * that hands the full text to a listener. setText stores the text and posts a measuring pass that
 * lays it out with DynamicLayout at tvDesc's width. If the text runs past the limit and is not
 * expanded, tvDesc gets a cut version and the label shows. Otherwise the full text shows and the
 * label is INVISIBLE. The posted pass reads the fields when it runs, so the latest setText decides
 * the result.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutLiveAnnouncementTextBinding;
import com.netease.live.middleground.utils.GradientSpan;
import com.netease.live.middleground.utils.OtherUtils;

/**
 * <p>
 * 底部公告，多行显示公告
 */
public class LiveAnnouncementTextView extends FrameLayout implements View.OnClickListener {

    private LayoutLiveAnnouncementTextBinding mViewDataBinding;

    private OnClickFullTextListener mListener;

    private float mMaxWidth;

    private int mMaxLineCount = 2;
    private String mText;
    private boolean mExpanded;

    private boolean mShowFold;

    public LiveAnnouncementTextView(@NonNull Context context) {
        this(context, null);
    }

    public LiveAnnouncementTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }


    private void init() {
        mViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_live_announcement_text, this, true);
        mViewDataBinding.tvFullText.setOnClickListener(this);
        // The span covers both characters, 0 to 2, so the three-colour gradient stretches across
        // the whole label.
        GradientSpan gradientSpan = new GradientSpan(new int[]{Color.parseColor("#FD5D30"),Color.parseColor("#F1363F"),Color.parseColor("#E70049")});
        SpannableStringBuilder builder = new SpannableStringBuilder("全文");
        builder.setSpan(gradientSpan,0,2, 0);
        mViewDataBinding.tvFullText.setText(builder);
    }

    @Override
    public void onClick(View v) {
        if(v == mViewDataBinding.tvFullText){
            if(mListener != null){
                // The listener receives the complete stored text, not the cut version that tvDesc
                // displays.
                mListener.onClick(mText);
            }
        }
    }

    public void setOnClickFullTextListener(OnClickFullTextListener listener){
        this.mListener = listener;
    }

    public void setText(String text){
        setText(text,false);
    }

    public void setTextColor(int color){
        mViewDataBinding.tvDesc.setTextColor(color);
    }

    public void setTextSize(float textSize){
        mViewDataBinding.tvDesc.setTextSize(textSize);
    }
    
    /**
     * When expanded is true, the full text is always shown and the label is hidden, whatever the
     * line count.
     */
    public void setText(String text, boolean expanded) {

        mText = text;
        mExpanded = expanded;

        // Empty or null text hides only tvDesc. The label keeps whatever visibility it had before.
        if(TextUtils.isEmpty(text)){
            mViewDataBinding.tvDesc.setVisibility(GONE);
            return;
        }
        mViewDataBinding.tvDesc.setVisibility(VISIBLE);

        // Posting defers the work until tvDesc has been measured. The pass reads mText and
        // mExpanded rather than the arguments, so a pending pass applies the newest values.
        mViewDataBinding.tvDesc.post(new Runnable() {
            @Override
            public void run() {
                int paddingStart = getPaddingStart();
                int paddingEnd = getPaddingEnd();
                // The width is tvDesc's measured width minus this view's own start and end
                // padding. If that is zero or less (not laid out yet), or the text has been
                // cleared since posting, the pass does nothing and tvDesc keeps its previous text.
                int width = mViewDataBinding.tvDesc.getMeasuredWidth() - paddingStart - paddingEnd;
                if(width <= 0 || TextUtils.isEmpty(mText)){
                    return;
                }
                TextPaint paint = mViewDataBinding.tvDesc.getPaint();
                // The layout uses 1.2 line spacing with padding included, and only its line count
                // and line widths are used below.
                DynamicLayout layout = new DynamicLayout(mText, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, true);
                int lineCount = layout.getLineCount();
                mViewDataBinding.tvFullText.setVisibility(lineCount > mMaxLineCount && !mExpanded ? VISIBLE : INVISIBLE);
                if (lineCount > mMaxLineCount && !mExpanded) {
                    float textWidth = 0;
                    for (int i = 0; i < mMaxLineCount - 1; i++) {
                        textWidth += layout.getLineWidth(i);
                    }
                    float lastLineWidth = layout.getLineWidth(mMaxLineCount - 1);
                    // The last allowed line keeps room for the label plus 20dp. For example, with
                    // a width of 300px, a 60px label and 20dp = 40px, the cap is 200, so a 250px
                    // last line is clamped to 200.
                    float maxLastLineWidth = width - mViewDataBinding.tvFullText.getMeasuredWidth() - ConvertUtils.dp2px(20);
                    lastLineWidth = lastLineWidth > maxLastLineWidth ? maxLastLineWidth : lastLineWidth;
                    // mMaxWidth is the total pixel budget across the shown lines. It is passed
                    // with tvDesc to OtherUtils.cuttingString, which produces the shortened text.
                    mMaxWidth = textWidth + lastLineWidth;
                    mViewDataBinding.tvDesc.setText(OtherUtils.cuttingString(mViewDataBinding.tvDesc,mText, mMaxWidth));
                } else {
                    mViewDataBinding.tvDesc.setText(mText);
                }
            }
        });

    }

    public interface OnClickFullTextListener {
        void onClick(String text);
    }
}
