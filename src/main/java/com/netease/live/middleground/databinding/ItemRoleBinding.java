/*
 * Provides final references to the item_role layout's two ImageViews and one TextView. Static
 * factories inflate the layout or wrap a view already inflated from it. The overloads without a
 * component supply the default one and call deprecated variants. Those variants invoke
 * ViewDataBinding's bind or inflateInternal with the layout id and cast the result back to this
 * type, while the views come from a subclass through the protected constructor.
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

public abstract class ItemRoleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvRoleName;

  /**
   * Forwards the root and observed-field count to the base class, then keeps the three views for
   * the binding's lifetime.
   */
  protected ItemRoleBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRole, ImageView ivSelected, TextView tvRoleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRole = ivRole;
    this.ivSelected = ivSelected;
    this.tvRoleName = tvRoleName;
  }

  /**
   * The argument should be the root of an item_role inflation, since the returned binding is cast
   * to this class.
   */
  public static ItemRoleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRoleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemRoleBinding)bind(component, view, R.layout.item_role);
  }

  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemRoleBinding)inflateInternal(inflater, R.layout.item_role, root, attachToRoot, component);
  }

  /**
   * Returns a detached root inflated with a null parent, which the caller must attach itself.
   */
  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemRoleBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemRoleBinding)inflateInternal(inflater, R.layout.item_role, null, false, component);
  }
}
