/*
 * Exposes the one TextView of the item_quick_danmu layout as a final field. Static factories
 * create the binding by inflating that layout or by wrapping a view from it. Overloads lacking a
 * component pass the default component to deprecated variants, which delegate to ViewDataBinding's
 * bind or inflateInternal with this layout id. The result is then cast to this type.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class ItemQuickDanmuBinding extends ViewDataBinding {
  @NonNull
  public final TextView textView;

  /**
   * The subclass supplies the TextView it located; the observed-field count goes to the base
   * class.
   */
  protected ItemQuickDanmuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public static ItemQuickDanmuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemQuickDanmuBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemQuickDanmuBinding)bind(component, view, R.layout.item_quick_danmu);
  }

  @NonNull
  public static ItemQuickDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuickDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemQuickDanmuBinding)inflateInternal(inflater, R.layout.item_quick_danmu, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the root has no container layout params.
   */
  @NonNull
  public static ItemQuickDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemQuickDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemQuickDanmuBinding)inflateInternal(inflater, R.layout.item_quick_danmu, null, false, component);
  }
}
