/*
 * Gives typed access to the single RecyclerView in layout_danmu_color_landscape. The overloads
 * without a component take DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those call ViewDataBinding with R.layout.layout_danmu_color_landscape and cast the
 * result to this type. This class sets neither an adapter nor a layout manager on the list.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutDanmuColorLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The subclass finds the RecyclerView in the inflated tree and passes it in; the field never
   * changes afterwards.
   */
  protected LayoutDanmuColorLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public static LayoutDanmuColorLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDanmuColorLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only on a view inflated from this layout, since the layout id decides which
    // binding class the library builds before the cast.
    return (LayoutDanmuColorLandscapeBinding)bind(component, view, R.layout.layout_danmu_color_landscape);
  }

  @NonNull
  public static LayoutDanmuColorLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuColorLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutDanmuColorLandscapeBinding)inflateInternal(inflater, R.layout.layout_danmu_color_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDanmuColorLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuColorLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and a false attach flag, the root is returned detached and its root
    // layout attributes are not applied.
    return (LayoutDanmuColorLandscapeBinding)inflateInternal(inflater, R.layout.layout_danmu_color_landscape, null, false, component);
  }
}
