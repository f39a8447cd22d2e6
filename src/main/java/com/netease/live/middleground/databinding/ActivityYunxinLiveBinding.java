/*
 * Typed binding for the yunxin live activity layout, exposing its one mapped view, flContainer.
 * Callers either bind a view already inflated from that layout or inflate a fresh one. Overloads
 * without a component pass the default DataBindingComponent down to the deprecated ones, which
 * hand the layout id to the library and cast the result.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class ActivityYunxinLiveBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor from bindings slot 1, the view registered under
   * fl_container.
   */
  @NonNull
  public final FrameLayout flContainer;

  /**
   * Both the local field count and the container come from the subclass, which passes a count of
   * 0.
   */
  protected ActivityYunxinLiveBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flContainer = flContainer;
  }

  public static ActivityYunxinLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityYunxinLiveBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityYunxinLiveBinding)bind(component, view, R.layout.activity_yunxin_live);
  }

  @NonNull
  public static ActivityYunxinLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYunxinLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root is used only for layout
    // parameters.
    return (ActivityYunxinLiveBinding)inflateInternal(inflater, R.layout.activity_yunxin_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYunxinLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityYunxinLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ActivityYunxinLiveBinding)inflateInternal(inflater, R.layout.activity_yunxin_live, null, false, component);
  }
}
