/*
 * Loading view that inflates its layout into itself, starts the loading GIF, and lets callers set
 * its logo and title.
 */
package com.netease.game.gameacademy.discover.job;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.LayoutMpLoadingBinding;

/**
 * loading
 */
public class MpLoadingView extends FrameLayout {

  private LayoutMpLoadingBinding binding;

  public MpLoadingView(@NonNull Context context) {
    this(context, null);
  }

  public MpLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    // Attaching to this view makes the layout its child.
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_mp_loading, this, true);
    BitmapUtil.loadGif(getContext(), R.drawable.mp_loading_gif, binding.loadingView);
  }

  public void setLogo(@DrawableRes int logoRes) {
    binding.logoView.setImageResource(logoRes);
  }

  public void setTitle(CharSequence title) {
    binding.titleView.setText(title);
  }
}
