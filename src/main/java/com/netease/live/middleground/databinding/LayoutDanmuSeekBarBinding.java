/*
 * Exposes the three views of layout_danmu_seek_bar, a seek bar and two text views, as public final
 * fields. Its static bind and inflate methods route to ViewDataBinding's bind and inflateInternal
 * with that layout id and cast the result. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutDanmuSeekBarBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvValue;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed-field slots; the view
   * references are stored exactly as passed.
   */
  protected LayoutDanmuSeekBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatSeekBar seekBar, TextView tvTip, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekBar = seekBar;
    this.tvTip = tvTip;
    this.tvValue = tvValue;
  }

  public static LayoutDanmuSeekBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDanmuSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDanmuSeekBarBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding that the library creates for this layout id is a
    // LayoutDanmuSeekBarBinding subclass.
    return (LayoutDanmuSeekBarBinding)bind(component, view, R.layout.layout_danmu_seek_bar);
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutDanmuSeekBarBinding)inflateInternal(inflater, R.layout.layout_danmu_seek_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDanmuSeekBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSeekBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is not attached anywhere, so
    // the caller must add getRoot() to a hierarchy itself.
    return (LayoutDanmuSeekBarBinding)inflateInternal(inflater, R.layout.layout_danmu_seek_bar, null, false, component);
  }
}
