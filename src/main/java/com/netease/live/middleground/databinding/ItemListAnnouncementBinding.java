/*
 * Wraps the item_list_announcement layout, exposing its two ImageViews and its TextView as final
 * fields. Static factories either inflate the layout or bind a view already inflated from it. The
 * non-deprecated overloads supply the default component and defer to deprecated ones, which call
 * ViewDataBinding's bind or inflateInternal with this layout id and cast the result. A concrete
 * subclass passes in the located views through the protected constructor.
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

public abstract class ItemListAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivIcon1;

  @NonNull
  public final TextView tvContent;

  /**
   * Stores the views after the base constructor receives the root and the observed-field count.
   */
  protected ItemListAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivIcon, ImageView ivIcon1, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.ivIcon1 = ivIcon1;
    this.tvContent = tvContent;
  }

  /**
   * Expects a view inflated from item_list_announcement; the result is cast to this binding type.
   */
  public static ItemListAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemListAnnouncementBinding)bind(component, view, R.layout.item_list_announcement);
  }

  @NonNull
  public static ItemListAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (ItemListAnnouncementBinding)inflateInternal(inflater, R.layout.item_list_announcement, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static ItemListAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemListAnnouncementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemListAnnouncementBinding)inflateInternal(inflater, R.layout.item_list_announcement, null, false, component);
  }
}
