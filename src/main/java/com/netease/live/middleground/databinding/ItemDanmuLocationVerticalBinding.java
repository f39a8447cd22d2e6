/*
 * Gives typed access to the views of the item_danmu_location_vertical layout, two ImageViews and a
 * TextView. Instances come either from inflating that layout or from wrapping a view already
 * inflated from it. Each overload without a component argument passes the default component to its
 * deprecated counterpart. That counterpart calls the ViewDataBinding helper bind or
 * inflateInternal with the layout id and casts the result to this type.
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

public abstract class ItemDanmuLocationVerticalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final TextView tvTip;

  /**
   * The view fields are final, so they stay fixed for the binding's lifetime. _localFieldCount is
   * forwarded as the number of observed fields the base class must track.
   */
  protected ItemDanmuLocationVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBg, ImageView ivTip, TextView tvTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBg = ivBg;
    this.ivTip = ivTip;
    this.tvTip = tvTip;
  }

  public static ItemDanmuLocationVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDanmuLocationVerticalBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDanmuLocationVerticalBinding)bind(component, view, R.layout.item_danmu_location_vertical);
  }

  @NonNull
  public static ItemDanmuLocationVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmuLocationVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemDanmuLocationVerticalBinding)inflateInternal(inflater, R.layout.item_danmu_location_vertical, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and
   * without layout params from a container.
   */
  @NonNull
  public static ItemDanmuLocationVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmuLocationVerticalBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemDanmuLocationVerticalBinding)inflateInternal(inflater, R.layout.item_danmu_location_vertical, null, false, component);
  }
}
