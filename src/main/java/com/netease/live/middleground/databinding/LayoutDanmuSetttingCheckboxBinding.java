/*
 * Gives typed access to the ImageView and TextView of layout_danmu_settting_checkbox. The
 * overloads without a component fill in DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated overloads. Those call ViewDataBinding with R.layout.layout_danmu_settting_checkbox
 * and cast the binding it returns to this type. The class only holds the two views; the image and
 * text they show are set through the public fields by whoever holds the binding.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutDanmuSetttingCheckboxBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv;

  @NonNull
  public final TextView tv;

  /**
   * Both views are found by the subclass and passed in. The two parameters differ in type, so a
   * swap would not compile.
   */
  protected LayoutDanmuSetttingCheckboxBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iv, TextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv = iv;
    this.tv = tv;
  }

  public static LayoutDanmuSetttingCheckboxBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDanmuSetttingCheckboxBinding bind(@NonNull View view, @Nullable Object component) {
    // This is only for views inflated from this layout, because the layout id decides which
    // binding class the cast receives.
    return (LayoutDanmuSetttingCheckboxBinding)bind(component, view, R.layout.layout_danmu_settting_checkbox);
  }

  @NonNull
  public static LayoutDanmuSetttingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller's parent and attach flag pass through; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSetttingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutDanmuSetttingCheckboxBinding)inflateInternal(inflater, R.layout.layout_danmu_settting_checkbox, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDanmuSetttingCheckboxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSetttingCheckboxBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root comes back detached and without its root layout
    // attributes applied.
    return (LayoutDanmuSetttingCheckboxBinding)inflateInternal(inflater, R.layout.layout_danmu_settting_checkbox, null, false, component);
  }
}
