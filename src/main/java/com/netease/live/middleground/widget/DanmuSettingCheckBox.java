/*
 * Shows a labelled option with a checkbox-like image, built from an inflated layout. The label
 * text and colour come from dscb_ attributes. The checked state is the selected flag of the inner
 * image: selected sets it and the overridden isSelected reads it.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutDanmuSetttingCheckboxBinding;

public class DanmuSettingCheckBox extends FrameLayout {

    private LayoutDanmuSetttingCheckboxBinding binding;

    public DanmuSettingCheckBox(@NonNull Context context) {
        this(context, null);
    }

    public DanmuSettingCheckBox(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuSettingCheckBox(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated and attached before any attribute is read, because the text and
        // colour go straight to its child view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu_settting_checkbox, this, true);
        TypedArray as = getContext().obtainStyledAttributes(attrs, R.styleable.DanmuSettingCheckBox, defStyleAttr, 0);
        String text = as.getString(R.styleable.DanmuSettingCheckBox_dscb_text);
        // Text that FTPReply.isBlank accepts is replaced with an empty string.
        text = FTPReply.isBlank(text) ? "" : text;
        binding.tv.setText(text);
        // Without dscb_text_color, falls back to FTPReply.getColor(R.color.black).
        int textColor = as.getColor(R.styleable.DanmuSettingCheckBox_dscb_text_color, FTPReply.getColor(R.color.black));
        binding.tv.setTextColor(textColor);
        as.recycle();
    }

    /**
     * Reports the inner image's flag instead of this layout's own selected state.
     */
    @Override
    public boolean isSelected() {
        return binding.iv.isSelected();
    }

    public void selected(boolean isSelected) {
        binding.iv.setSelected(isSelected);
    }
}
