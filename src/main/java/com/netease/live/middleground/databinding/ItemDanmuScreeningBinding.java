/*
 * Exposes the item_danmu_screening layout's two ImageViews and a TextView as final fields and
 * offers static factories to produce the binding. The shorter bind and inflate overloads pass the
 * default component to deprecated variants, and those delegate to ViewDataBinding's bind or
 * inflateInternal with this layout id. The result is then cast back to this type, and a concrete
 * subclass supplies the views via the protected constructor.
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

public abstract class ItemDanmuScreeningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCbx;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvText;

  /**
   * Passes the observed-field count up to the base class, then stores the three views that the
   * subclass located.
   */
  protected ItemDanmuScreeningBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivCbx, ImageView ivClose, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCbx = ivCbx;
    this.ivClose = ivClose;
    this.tvText = tvText;
  }

  /**
   * The view given here should be the root inflated from item_danmu_screening, since the returned
   * binding is cast to this type.
   */
  public static ItemDanmuScreeningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDanmuScreeningBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDanmuScreeningBinding)bind(component, view, R.layout.item_danmu_screening);
  }

  /**
   * When attachToRoot is true the inflated tree is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ItemDanmuScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmuScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemDanmuScreeningBinding)inflateInternal(inflater, R.layout.item_danmu_screening, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDanmuScreeningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmuScreeningBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemDanmuScreeningBinding)inflateInternal(inflater, R.layout.item_danmu_screening, null, false, component);
  }
}
