/*
 * Portrait layout for the danmu settings panel. It inflates its own layout and hands each control
 * to the protected fields of DanmuSettingView, whose constructor then wires the listeners and
 * loads the saved values into them.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutDanmuSettingPortraitBinding;

public class DanmuSettingPortraitView extends DanmuSettingView {

    private LayoutDanmuSettingPortraitBinding binding;

    public DanmuSettingPortraitView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuSettingPortraitView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuSettingPortraitView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initBinding() {
        // This runs from inside the superclass constructor, before this class's own constructor
        // body. Because binding has no field initializer, the value assigned here is not
        // overwritten afterwards. Every field below except tvCancel must end up non-null, since
        // the base constructor calls methods on them as soon as this returns.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu_setting_portrait, this, true);
        location1 = binding.location1;
        location2 = binding.location2;
        location3 = binding.location3;
        location4 = binding.location4;
        cbTransparency50 = binding.cbTransparency50;
        cbTransparency75 = binding.cbTransparency75;
        cbTransparency100 = binding.cbTransparency100;
        cbFontSizeSmall = binding.cbFontSizeSmall;
        cbFontSizeMiddle = binding.cbFontSizeMiddle;
        cbFontSizeBig = binding.cbFontSizeBig;
        cbDensityLoose = binding.cbDensityLoose;
        cbDensityModerate = binding.cbDensityModerate;
        cbDensityIntensive = binding.cbDensityIntensive;
        tvCancel = binding.tvCancel;
    }

    /**
     * A view holds only one click listener, so this replaces the one the base constructor
     * attached. After this call, a cancel click no longer reaches
     * OnSettingOperationListener.onCancel.
     */
    public void setCancelOnclickListener(View.OnClickListener listener) {
        tvCancel.setOnClickListener(listener);
    }
}
