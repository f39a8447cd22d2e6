/*
 * Shows a description in one of two states: cut to a width budget of about three lines with an
 * expand control, or in full with a fold control. setText stores the text and posts a measurement
 * that derives maxTextWidth from the laid-out widths of the description and expand views.
 * showCollapsed and showExpanded then swap the visible control and the shown text, and report the
 * new state to the listener. Clicks on the two controls drive those same methods, and so does
 * setExpand.
 */
package com.netease.game.gameacademy.base.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import aria.apache.commons.net.ftp.FTPReply;

import app.text.TextUtils2;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.LayoutExpandTextBinding;

public class ExpandTextView extends FrameLayout implements View.OnClickListener {
    private boolean expanded;
    /**
     * Field initializers run after the FrameLayout constructor and before the constructor body, so
     * the layout is already inflated into this view when the constructor wires the controls.
     */
    private LayoutExpandTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_expand_text, this, true);
    /**
     * Stays 0 until setText's posted measurement runs. Collapsing before then makes ellipsize trim
     * the text down to the dots.
     */
    private float maxTextWidth;
    private String text;
    private OnExpandStatusChangeListener statusListener;

    public ExpandTextView(@NonNull Context context) {
        this(context, null);
    }

    public ExpandTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding.tvExpand.setOnClickListener(this);
        binding.tvFold.setOnClickListener(this);
        Drawable down = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down).mutate();
        down.setBounds(0, 0, ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        down.setTint(ContextCompat.getColor(getContext(), R.color.netease_red));
        binding.tvExpand.setCompoundDrawables(null, null, down, null);
    }

    // Shortens the text until it fits the given width, appending "..." if it was too wide
    private String ellipsize(TextView tv, String content, float mScreenWidth) {
        TextPaint tp = tv.getPaint();
        String substring;
        boolean bool;
        int mAllLength = 0;
        float mAllLengthPX = 0f;
        float mOriginalLengthPX = 0f;
        if (null != content) {
            // Newline and backspace characters become spaces so the whole text is measured as one
            // run. Null content becomes empty, which skips measuring and returns an empty string.
            substring = content.replaceAll("\n", " ").replaceAll("\b", " ");
        } else {
            substring = "";
        }
        bool = substring.equals("");
        if (null == content) {
            substring = "";
        }

        if (!bool) {
            //tv的字符串长度
            mAllLength = substring.length();
            //tv的 一行显示的长度
            mAllLengthPX = tp.measureText(substring);
            mOriginalLengthPX = mAllLengthPX;
        }
        int j = 0;
        // Drops one trailing character per pass and measures again, stopping once the text fits,
        // for at most as many passes as the text has characters. Example: at a width of 100, a 130
        // px text loses characters until it measures 100 or less.
        while (j < mAllLength) {
            if (mAllLengthPX <= mScreenWidth) {
                break;
            } else {
                substring = substring.substring(0, substring.length() - 1);
                mAllLengthPX = tp.measureText(substring);
                j++;
            }
        }

        // The dots are appended after the prefix has been fitted, and only when the unshortened
        // text was wider than the budget.
        if (mOriginalLengthPX > mScreenWidth) {
            return TextUtils2.concatTwo(substring, "...");
        } else {
            return substring;
        }

    }

    private void showExpanded() {
        expanded = true;
        // INVISIBLE keeps the expand control's space, while collapsing hides the fold control with
        // GONE.
        binding.tvExpand.setVisibility(INVISIBLE);
        binding.tvFold.setVisibility(VISIBLE);
        binding.tvDesc.setText(text);
        if (statusListener != null) {
            // The listener hears every call, including setExpand with the state already in place.
            statusListener.onExpandStatusChanged(expanded);
        }
    }

    private void showCollapsed() {
        expanded = false;
        binding.tvExpand.setVisibility(VISIBLE);
        binding.tvFold.setVisibility(GONE);
        binding.tvDesc.setText(ellipsize(binding.tvDesc, text, maxTextWidth));
        if (statusListener != null) {
            statusListener.onExpandStatusChanged(expanded);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_expand) {
            showExpanded();
        } else if (id == R.id.tv_fold) {
            showCollapsed();
        }
    }

    public void setColor(int color) {
        binding.tvExpand.setTextColor(color);
        Drawable down = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down).mutate();
        down.setBounds(0, 0, ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        down.setTint(color);
        binding.tvExpand.setCompoundDrawables(null, null, down, null);
        binding.tvFold.setTextColor(color);
        Drawable up = ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_up).mutate();
        up.setBounds(0, 0, ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        up.setTint(color);
        binding.tvFold.setCompoundDrawables(null, null, up, null);
    }

    public void setExpand(boolean isExpand) {
        this.expanded = isExpand;
        if (isExpand) {
            showExpanded();
        } else {
            showCollapsed();
        }
    }

    public void setOnExpandStatusChangeListener(OnExpandStatusChangeListener listener) {
        this.statusListener = listener;
    }

    /**
     * When FTPReply.isEmpty accepts the text, the description is hidden. Otherwise measurement is
     * posted so tvDesc and tvExpand have measured widths.
     */
    public void setText(String text) {
        this.text = text;
        if (FTPReply.isEmpty(text)) {
            binding.tvDesc.setVisibility(GONE);
        } else {
            binding.tvDesc.setVisibility(VISIBLE);
            binding.tvDesc.post(new Runnable() {
                @Override
                public void run() {
                    // The field is read when the runnable runs, so if setText was called again
                    // before then, the newest text is used, and an empty one is skipped.
                    if (FTPReply.isEmpty(ExpandTextView.this.text)) {
                        return;
                    }
                    TextPaint paint = binding.tvDesc.getPaint();
                    paint.setTextSize(binding.tvDesc.getTextSize());
                    float textWidth = paint.measureText(ExpandTextView.this.text);
                    // Example: a 300 px description, a 60 px expand control and a dp_40 of 40 px
                    // give 900 - 60 - 40 = 800 px, which is compared with the text measured as a
                    // single line.
                    maxTextWidth = binding.tvDesc.getMeasuredWidth() * 3 - binding.tvExpand.getMeasuredWidth() - getContext().getResources().getDimension(R.dimen.dp_40);
                    // When expanded, the full text stays and the expand control is hidden whatever
                    // the width.
                    binding.tvExpand.setVisibility(textWidth >= maxTextWidth && !expanded ? VISIBLE : INVISIBLE);
                    if (textWidth >= maxTextWidth && !expanded) {
                        binding.tvDesc.setText(ellipsize(binding.tvDesc, ExpandTextView.this.text, maxTextWidth));
                    } else {
                        binding.tvDesc.setText(ExpandTextView.this.text);
                    }

                }
            });
        }
    }

    public void setTextSize(float size) {
        binding.tvDesc.setTextSize(size);
    }

    public interface OnExpandStatusChangeListener {
        public void onExpandStatusChanged(boolean toExpanded);
    }
}
