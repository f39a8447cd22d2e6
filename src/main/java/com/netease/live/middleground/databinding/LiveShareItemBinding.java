/*
 * Holds typed references to the image, root LinearLayout and message text of the live_share_item
 * layout, plus static factories that inflate that layout or wrap an existing view. The overloads
 * without a component add DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * ones. Those call ViewDataBinding helpers keyed by R.layout.live_share_item.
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
 * The subclass passes the root view itself as rootLayout, not a child of it.
 */
public abstract class LiveShareItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView tvMessage;

  /**
   * Each field is final and set once here, after the parent has stored the component and root.
   */
  protected LiveShareItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, LinearLayout rootLayout, TextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.rootLayout = rootLayout;
    this.tvMessage = tvMessage;
  }

  /**
   * For a view already inflated from live_share_item, using the default component.
   */
  public static LiveShareItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, a non-null root only provides layout parameters. With true, the new
   * tree is added to it.
   */
  @NonNull
  public static LiveShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiveShareItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through R.layout.live_share_item and casts it to this type.
    return (LiveShareItemBinding)bind(component, view, R.layout.live_share_item);
  }

  @Deprecated
  @NonNull
  public static LiveShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiveShareItemBinding)inflateInternal(inflater, R.layout.live_share_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiveShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiveShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent layout
    // parameters.
    return (LiveShareItemBinding)inflateInternal(inflater, R.layout.live_share_item, null, false, component);
  }
}
