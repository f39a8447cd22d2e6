/*
 * Shows one location option as an inflated layout with an icon, a tip text and a background image,
 * each set from a dlv_ XML attribute or its default. The selected state lives on the background
 * image's selected flag, which a selector drawable can use to switch images.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.ItemDanmuLocationVerticalBinding;

/**
 * @desp 位置布局
 */
public class DanmuLocationView extends FrameLayout {

    private ItemDanmuLocationVerticalBinding binding;

    public DanmuLocationView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuLocationView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuLocationView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing true attaches the inflated layout directly as a child of this view.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_danmu_location_vertical, this, true);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DanmuLocationView, defStyleAttr, 0);
        String text = a.getString(R.styleable.DanmuLocationView_dlv_text);
        // Text that FTPReply.isBlank accepts is replaced with an empty string.
        text = FTPReply.isBlank(text) ? "" : text;
        binding.tvTip.setText(text);
        int imageResId = a.getResourceId(R.styleable.DanmuLocationView_dlv_image, R.drawable.ic_four_four);
        binding.ivTip.setImageResource(imageResId);

        int textColor = a.getColor(R.styleable.DanmuLocationView_dlv_text_color, Color.parseColor("#FF2E2E33"));
        binding.tvTip.setTextColor(textColor);

        int selectorResId = a.getResourceId(R.styleable.DanmuLocationView_dlv_selector, R.drawable.selector_danmu_light);
        binding.ivBg.setImageResource(selectorResId);
        // The TypedArray is recycled only after every attribute has been read.
        a.recycle();
    }

    public ItemDanmuLocationVerticalBinding getBinding() {
        return binding;
    }

    /**
     * Selection is stored on ivBg rather than on this layout, so both selection methods go through
     * that child.
     */
    public boolean isLocationSelected() {
        return binding.ivBg.isSelected();
    }

    public void setLocationSelected(boolean selected) {
        binding.ivBg.setSelected(selected);
    }
}
