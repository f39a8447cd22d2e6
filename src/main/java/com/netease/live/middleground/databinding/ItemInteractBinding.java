/*
 * Holds final references to the item_interact layout's views: an ImageView, a TextView and a
 * DanmuTextView. It produces the binding either by inflating the layout or by wrapping an existing
 * view from it. Overloads without a component fill in the default component and call the
 * deprecated variants, which delegate to ViewDataBinding's bind or inflateInternal with the layout
 * id. The result is cast to this type, and the views are supplied by a subclass through the
 * protected constructor.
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
import com.netease.live.middleground.widget.DanmuTextView;

public abstract class ItemInteractBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final DanmuTextView tvContent;

  /**
   * tvContent is typed as DanmuTextView, so the subclass must pass a view of that class from the
   * layout.
   */
  protected ItemInteractBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivRole, TextView tvAuthor, DanmuTextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRole = ivRole;
    this.tvAuthor = tvAuthor;
    this.tvContent = tvContent;
  }

  public static ItemInteractBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemInteractBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemInteractBinding)bind(component, view, R.layout.item_interact);
  }

  @NonNull
  public static ItemInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemInteractBinding)inflateInternal(inflater, R.layout.item_interact, root, attachToRoot, component);
  }

  /**
   * Uses no parent container and does not attach, so the caller must add the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static ItemInteractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemInteractBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemInteractBinding)inflateInternal(inflater, R.layout.item_interact, null, false, component);
  }
}
