/*
 * Plays a frame animation on a scanning image, inflated from a data-binding layout, only while
 * this view is visible. The constructor sets up the animator and shows its first frame.
 * setVisibility then starts playback on VISIBLE and stops it otherwise.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutSearchingBinding;

/**
 * <p>
 * 连麦中的提示界面
 */
public class LianmaiSearchingView extends FrameLayout {

    private LayoutSearchingBinding binding;

    public LianmaiSearchingView(@NonNull Context context) {
        this(context, null);
    }

    public LianmaiSearchingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LianmaiSearchingView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_searching, this, true);
        // The animator is set up in the constructor so that setVisibility can safely call start
        // and stop on it.
        binding.ivScanning.initAnimator(1,70,2500L,"scan_anim_",true);
        // Showing the first frame gives the image visible content before start is ever called.
        binding.ivScanning.showFirstFrame();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // INVISIBLE and GONE both stop playback, so a hidden view does not keep advancing frames.
        if (visibility == VISIBLE) {
            binding.ivScanning.start();
        } else {
            binding.ivScanning.stop();
        }
    }
}
