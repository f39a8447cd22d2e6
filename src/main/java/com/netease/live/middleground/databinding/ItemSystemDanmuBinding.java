/*
 * Gives typed access to the views of the item_system_danmu layout, here a single TextView, on top
 * of the data binding library's ViewDataBinding. Callers either inflate the layout or attach to a
 * view that is already inflated. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads, which call into
 * ViewDataBinding with this layout's id and cast the result down to this type.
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

public abstract class ItemSystemDanmuBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * The concrete subclass locates the TextView and passes it in, so the field is assigned once
   * here and stays fixed for the binding's life.
   */
  protected ItemSystemDanmuBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  public static ItemSystemDanmuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSystemDanmuBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the view, and the cast
    // relies on that class being a subtype of this one.
    return (ItemSystemDanmuBinding)bind(component, view, R.layout.item_system_danmu);
  }

  @NonNull
  public static ItemSystemDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The caller's parent and attach flag pass through unchanged; only the component is defaulted.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemSystemDanmuBinding)inflateInternal(inflater, R.layout.item_system_danmu, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSystemDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSystemDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and its root layout
    // attributes are not resolved against any parent, so the caller must add it to a container.
    return (ItemSystemDanmuBinding)inflateInternal(inflater, R.layout.item_system_danmu, null, false, component);
  }
}
