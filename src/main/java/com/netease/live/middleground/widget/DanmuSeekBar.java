/*
 * Wraps a SeekBar with a title and a percentage label, both set from dsb_ XML attributes. The
 * label is computed once in the constructor as progress plus 50 percent. setProgressRatio maps a
 * ratio onto the same offset, so a ratio of 1.0 gives the progress that this label shows as 100%.
 */
package com.netease.live.middleground.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.live.middleground.R;
import com.netease.live.middleground.databinding.LayoutDanmuSeekBarBinding;

import java.util.Locale;

/**
 * @desp 拖动条
 */
public class DanmuSeekBar extends FrameLayout {

    private LayoutDanmuSeekBarBinding binding;

    public DanmuSeekBar(@NonNull Context context) {
        this(context, null);
    }

    public DanmuSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DanmuSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_danmu_seek_bar, this, true);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DanmuSeekBar, defStyleAttr, 0);
        boolean showTitle = a.getBoolean(R.styleable.DanmuSeekBar_dsb_show_title, true);
        // The title shows unless dsb_show_title is false, and GONE also removes the space it
        // takes.
        binding.tvTip.setVisibility(showTitle ? VISIBLE : GONE);
        String text = a.getString(R.styleable.DanmuSeekBar_dsb_title);
        text = FTPReply.isBlank(text) ? "" : text;
        binding.tvTip.setText(text);
        int textColor = a.getColor(R.styleable.DanmuSeekBar_dsb_title_color, Color.parseColor("#FF2E2E33"));
        binding.tvTip.setTextColor(textColor);

        Drawable progressDrawable = a.getDrawable(R.styleable.DanmuSeekBar_dsb_progress_drawable);
        // Without this attribute the SeekBar keeps the progress drawable from its layout.
        if (progressDrawable != null) {
            binding.seekBar.setProgressDrawable(progressDrawable);
        }
        int max = a.getInt(R.styleable.DanmuSeekBar_dsb_max, 100);
        binding.seekBar.setMax(max);
        int progress = a.getInt(R.styleable.DanmuSeekBar_dsb_value, 0);
        binding.seekBar.setProgress(progress);
        // The shown value is offset by 50: progress 0 reads "50%" and progress 100 reads "150%".
        // It is set only here; this class does not refresh it on later progress changes.
        String value = String.format(Locale.getDefault(), "%d%%", binding.seekBar.getProgress() + 50);
        binding.tvValue.setText(value);
        int valueTextColor = a.getColor(R.styleable.DanmuSeekBar_dsb_value_color, Color.parseColor("#FF9A9DAB"));
        binding.tvValue.setTextColor(valueTextColor);
        a.recycle();
    }

    public LayoutDanmuSeekBarBinding getBinding() {
        return binding;
    }

    public void setProgressRatio(float ratio) {
        // Scales the ratio to a percent, truncates it and subtracts 50. A ratio of 1.0 gives 50,
        // and 0.755 gives 75 and then 25. A ratio under 0.5 gives a negative value, which the
        // SeekBar clamps to its minimum.
        int progress = (int) (ratio * 100f);
        binding.seekBar.setProgress(progress - 50);
    }
}
