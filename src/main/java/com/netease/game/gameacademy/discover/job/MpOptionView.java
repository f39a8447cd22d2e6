/*
 * Close-and-more pill for the job page: updateTheme restyles it for light or dark title bars, and
 * its two icons' clicks go to the registered listener, which is cast to JobActivity to finish it
 * or open sharing.
 */
package com.netease.game.gameacademy.discover.job;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.LayoutMpOptionBinding;

/**
 * 求贤令操作项
 */
public class MpOptionView extends FrameLayout implements View.OnClickListener {

  private LayoutMpOptionBinding binding;

  /**
   * Marker type only; onClick casts the listener to JobActivity, so any other implementation
   * throws on click.
   */
  public interface OperationListener {

  }

  public MpOptionView(@NonNull Context context) {
    this(context, null);
  }

  public MpOptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_mp_option, this, true);
    binding.leftIcon.setOnClickListener(this);
    binding.rightIcon.setOnClickListener(this);
  }

  //更新Theme样式
  public void updateTheme(boolean lightTheme, int themeColor) {
    // Light theme uses a grey pill with dark icons; dark uses white icons and tints the root
    // background with themeColor when it is a GradientDrawable.
    if (binding != null) {
      binding.optionLayout.setBackgroundResource(lightTheme ? R.drawable.shape_grey_round : R.drawable.shape_white_round);
      binding.divider.setBackgroundColor(ContextCompat.getColor(getContext(), lightTheme ? R.color.stroke_grey : R.color.white_alpha_40));
      binding.rightIcon.setImageResource(lightTheme ? R.drawable.mp_more : R.drawable.mp_more_white);
      binding.leftIcon.setImageResource(lightTheme ? R.drawable.mp_close : R.drawable.mp_close_white);
      if (!lightTheme) {
        Drawable background = binding.getRoot().getBackground();
        if (background instanceof GradientDrawable) {
          ((GradientDrawable) background).setColor(themeColor);
        }
      }
    }
  }

  @Override
  public void onClick(View v) {
    // Clicks do nothing until setOperationListener has been called.
    int id = v.getId();
    if (id == R.id.mp_close) {
      if (operationListener != null) {
        ((JobActivity) operationListener).finish();
      }
    } else if (id == R.id.mp_more) {
      if (operationListener != null) {
        ((JobActivity) operationListener).showShareDialog();
      }
    }
  }

  private OperationListener operationListener;

  public void setOperationListener(OperationListener operationListener) {
    this.operationListener = operationListener;
  }
}
