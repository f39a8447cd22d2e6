/*
 * Exposes the single DanmuView of the item_list_danmu_title layout as a final field. Static
 * factories either inflate that layout or bind a view already inflated from it. Each overload
 * without a component uses the default one and routes to a deprecated variant. That variant calls
 * ViewDataBinding's bind or inflateInternal with the layout id and casts the result to this type.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.DanmuView;

public abstract class ItemListDanmuTitleBinding extends ViewDataBinding {
  @NonNull
  public final DanmuView danmuView;

  /**
   * Receives the DanmuView located by the subclass and fixes it for the binding's lifetime.
   */
  protected ItemListDanmuTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, DanmuView danmuView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danmuView = danmuView;
  }

  /**
   * The view passed in should be the root of item_list_danmu_title, because the result is cast to
   * this binding.
   */
  public static ItemListDanmuTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListDanmuTitleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListDanmuTitleBinding)bind(component, view, R.layout.item_list_danmu_title);
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only provides layout
   * params.
   */
  @NonNull
  public static ItemListDanmuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDanmuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemListDanmuTitleBinding)inflateInternal(inflater, R.layout.item_list_danmu_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemListDanmuTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListDanmuTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemListDanmuTitleBinding)inflateInternal(inflater, R.layout.item_list_danmu_title, null, false, component);
  }
}
