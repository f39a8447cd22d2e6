/*
 * Exposes the two id-bearing views of layout_quick_danmu_portrait, a close ImageView and a
 * RecyclerView, as final fields, and offers static factories that either inflate that layout or
 * attach to a view already inflated from it. Each factory without a component argument forwards to
 * its component-taking overload with DataBindingUtil's default component. Those overloads pass the
 * layout resource id to ViewDataBinding, which builds the concrete binding for that id and returns
 * it, cast here to this type.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutQuickDanmuPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Called only from subclasses, which pass views they have already located in the inflated tree;
   * the local field count goes to ViewDataBinding unchanged.
   */
  protected LayoutQuickDanmuPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  /**
   * Wraps an existing view tree instead of inflating a new one, so the view must be the root of a
   * layout_quick_danmu_portrait inflation.
   */
  public static LayoutQuickDanmuPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickDanmuPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only because the binding built for this layout id is a subclass of this type.
    return (LayoutQuickDanmuPortraitBinding)bind(component, view, R.layout.layout_quick_danmu_portrait);
  }

  @NonNull
  public static LayoutQuickDanmuPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuickDanmuPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutQuickDanmuPortraitBinding)inflateInternal(inflater, R.layout.layout_quick_danmu_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickDanmuPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuickDanmuPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the root gets no layout params from a parent and
    // is not attached; the caller must add it to a view group.
    return (LayoutQuickDanmuPortraitBinding)inflateInternal(inflater, R.layout.layout_quick_danmu_portrait, null, false, component);
  }
}
