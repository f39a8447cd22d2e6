/*
 * Exposes the single AnimatableImage of layout_searching as a final field and offers static
 * factories that inflate that layout or attach to a view already inflated from it. Factories
 * without a component argument forward to their component-taking overloads with DataBindingUtil's
 * default component. Those overloads pass the layout id to ViewDataBinding, which builds the
 * concrete binding and returns it, cast to this type.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.AnimatableImage;

public abstract class LayoutSearchingBinding extends ViewDataBinding {
  @NonNull
  public final AnimatableImage ivScanning;

  /**
   * Subclasses call this with the AnimatableImage they located in the inflated tree.
   */
  protected LayoutSearchingBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatableImage ivScanning) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivScanning = ivScanning;
  }

  /**
   * Binds to an existing tree instead of inflating, so the view must be a layout_searching root.
   */
  public static LayoutSearchingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the binding built for this layout id extends this type.
    return (LayoutSearchingBinding)bind(component, view, R.layout.layout_searching);
  }

  @NonNull
  public static LayoutSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; the binding is returned in both cases.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutSearchingBinding)inflateInternal(inflater, R.layout.layout_searching, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutSearchingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root has no layout params and is not attached; the caller must place it.
    return (LayoutSearchingBinding)inflateInternal(inflater, R.layout.layout_searching, null, false, component);
  }
}
