/*
 * Gives typed access to the description, expand and fold text views of the expandable-text layout,
 * along with static factories for inflating or binding it. Factories without a component argument
 * forward to those using DataBindingUtil's default component. Those hand the layout resource id to
 * ViewDataBinding, which builds and returns the concrete binding. All three view fields are final
 * and are set only by the constructor.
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

public abstract class LayoutLiveExpandTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvFold;

  /**
   * Receives the three located TextViews from the subclass in alphabetical field order: desc,
   * expand, fold.
   */
  protected LayoutLiveExpandTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDesc, TextView tvExpand, TextView tvFold) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvExpand = tvExpand;
    this.tvFold = tvFold;
  }

  @NonNull
  public static LayoutLiveExpandTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The inflated root is neither attached nor given parent layout params, because no parent is
    // passed.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_expand_text, null, false, component);
  }

  @NonNull
  public static LayoutLiveExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveExpandTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root as part
    // of inflation.
    return ViewDataBinding.<LayoutLiveExpandTextBinding>inflateInternal(inflater, R.layout.layout_live_expand_text, root, attachToRoot, component);
  }

  public static LayoutLiveExpandTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveExpandTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Builds the binding over a view that has already been inflated from this layout, without
    // inflating again.
    return (LayoutLiveExpandTextBinding)bind(component, view, R.layout.layout_live_expand_text);
  }
}
