/*
 * Typed binding for the danmu color item layout, exposing two image views, ivColor and ivSelected.
 * The subclass constructor sets both once. The static overloads wrap an existing view or inflate
 * the layout, each handing the library the layout id and casting the result. The variants without
 * a component supply the default DataBindingComponent.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class ItemDanmuColorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivColor;

  /**
   * Set from bindings slot 2, the view under iv_selected; ivColor comes from slot 1.
   */
  @NonNull
  public final ImageView ivSelected;

  protected ItemDanmuColorBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivColor, ImageView ivSelected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivColor = ivColor;
    this.ivSelected = ivSelected;
  }

  public static ItemDanmuColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDanmuColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the cast depends on it.
    return (ItemDanmuColorBinding)bind(component, view, R.layout.item_danmu_color);
  }

  @NonNull
  public static ItemDanmuColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmuColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, only its layout parameters are
    // borrowed.
    return (ItemDanmuColorBinding)inflateInternal(inflater, R.layout.item_danmu_color, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDanmuColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDanmuColorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemDanmuColorBinding)inflateInternal(inflater, R.layout.item_danmu_color, null, false, component);
  }
}
