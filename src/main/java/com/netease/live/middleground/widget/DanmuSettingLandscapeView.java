/*
 * Provides the landscape layout for a DanmuSettingView. Its initBinding override inflates that
 * layout into this view. It then points each inherited control field at the matching view: four
 * location views, and three options each for transparency, font size and density.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutDanmuSettingLandscapeBinding;

public class DanmuSettingLandscapeView extends DanmuSettingView {

    /**
     * Holds the inflated landscape binding; initBinding sets it, not any constructor here.
     */
    protected LayoutDanmuSettingLandscapeBinding binding;

    public DanmuSettingLandscapeView(@NonNull Context context) {
        this(context, null);
    }

    public DanmuSettingLandscapeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuSettingLandscapeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_danmu_setting_landscape, this, true);

        // These assignments must follow the inflate call, because the binding's child views exist
        // only after it returns.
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
    }
}
