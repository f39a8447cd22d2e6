/*
 * Holds typed references to the image, root LinearLayout and message text of the
 * live_share_landscape_item layout. Its static bind and inflate overloads either wrap an inflated
 * view or inflate the layout. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. Those call
 * ViewDataBinding helpers with R.layout.live_share_landscape_item.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

/**
 * The subclass supplies the layout's root view as rootLayout, so that field is the top of the
 * tree.
 */
public abstract class LiveShareLandscapeItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvMessage;

  /**
   * Assigns the three final fields after the parent constructor has recorded the component and
   * root.
   */
  protected LiveShareLandscapeItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivImage, LinearLayout rootLayout, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
  }

  /**
   * Wraps a view already inflated from live_share_landscape_item, with the default component.
   */
  public static LiveShareLandscapeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A non-null root with attachToRoot true receives the inflated tree. With false, root only
   * shapes the layout parameters.
   */
  @NonNull
  public static LiveShareLandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveShareLandscapeItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding by R.layout.live_share_landscape_item and narrows it with a cast.
    return (LiveShareLandscapeItemBinding)bind(component, view, R.layout.live_share_landscape_item);
  }

  @Deprecated
  @NonNull
  public static LiveShareLandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveShareLandscapeItemBinding)inflateInternal(inflater, R.layout.live_share_landscape_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveShareLandscapeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveShareLandscapeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, so nothing is attached and no parent layout parameters are
    // applied.
    return (LiveShareLandscapeItemBinding)inflateInternal(inflater, R.layout.live_share_landscape_item, null, false, component);
  }
}
