/*
 * Holds the close button and RecyclerView of the landscape quick danmu layout as final fields,
 * assigned once by the protected constructor. Each bind and inflate overload adds the default
 * component and layout_quick_danmu_landscape, then calls the ViewDataBinding base. The base builds
 * the concrete binding and passes the views in.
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

public abstract class LayoutQuickDanmuLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Subclasses pass 0 for _localFieldCount, since the layout has no observed fields.
   */
  protected LayoutQuickDanmuLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
  }

  /**
   * Binds a view already inflated from layout_quick_danmu_landscape, using the default component.
   */
  public static LayoutQuickDanmuLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuickDanmuLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutQuickDanmuLandscapeBinding)bind(component, view, R.layout.layout_quick_danmu_landscape);
  }

  @NonNull
  public static LayoutQuickDanmuLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuickDanmuLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the view
    // later.
    return (LayoutQuickDanmuLandscapeBinding)inflateInternal(inflater, R.layout.layout_quick_danmu_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuickDanmuLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuickDanmuLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflating with no parent leaves the root's XML layout parameters unapplied until the view is
    // attached.
    return (LayoutQuickDanmuLandscapeBinding)inflateInternal(inflater, R.layout.layout_quick_danmu_landscape, null, false, component);
  }
}
