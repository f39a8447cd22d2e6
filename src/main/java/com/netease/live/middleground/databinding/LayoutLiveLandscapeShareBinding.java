/*
 * Wraps the landscape share layout, which exposes a single RecyclerView, and provides static
 * factories for inflating or binding it. Overloads without a component forward to ones that pass
 * DataBindingUtil's default component. Those give the layout resource id to ViewDataBinding, which
 * builds the concrete binding.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.live.middleground.R;

public abstract class LayoutLiveLandscapeShareBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The single view is handed in by the subclass and fixed in a final field.
   */
  protected LayoutLiveLandscapeShareBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static LayoutLiveLandscapeShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveLandscapeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root and supplies its layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_landscape_share, null, false, component);
  }

  @NonNull
  public static LayoutLiveLandscapeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveLandscapeShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the parent and the attach flag straight to inflateInternal together with this
    // layout's resource id.
    return ViewDataBinding.<LayoutLiveLandscapeShareBinding>inflateInternal(inflater, R.layout.layout_live_landscape_share, root, attachToRoot, component);
  }

  public static LayoutLiveLandscapeShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveLandscapeShareBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an existing view from this layout. The cast narrows the general binding returned by
    // ViewDataBinding.
    return (LayoutLiveLandscapeShareBinding)bind(component, view, R.layout.layout_live_landscape_share);
  }
}
