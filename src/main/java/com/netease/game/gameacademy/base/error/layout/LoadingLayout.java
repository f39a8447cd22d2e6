/*
 * Compound view that inflates loading_layout into itself through data binding and can switch that
 * layout to a load-error or network-error state with a retry handler.
 */
package com.netease.game.gameacademy.base.error.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.LoadingLayoutBinding;

public class LoadingLayout extends LinearLayout {

    private LoadingLayoutBinding binding;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so inflation runs once however the view is created,
     * with the binding attached to this layout.
     */
    public LoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        final LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(inflater, R.layout.loading_layout, this, true);
    }

    /**
     * Each call replaces the image, the text and the retry click listener set by any earlier call
     * to either method.
     */
    public void setLoadError(OnClickListener listener) {
        binding.errorImage.setImageResource(R.drawable.load_error);
        binding.errorText.setText(R.string.load_error);
        binding.retryView.setOnClickListener(listener);
    }

    public void setNetworkError(OnClickListener listener) {
        binding.errorImage.setImageResource(R.drawable.network_error);
        binding.errorText.setText(R.string.network_error);
        binding.retryView.setOnClickListener(listener);
    }
}
