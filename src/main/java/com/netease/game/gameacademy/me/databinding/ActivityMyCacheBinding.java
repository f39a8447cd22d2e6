/*
 * Holds final references to the views of the activity_my_cache layout, assigned once in the
 * constructor. The static inflate and bind methods create an instance for that layout id through
 * ViewDataBinding.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

/** Binding for layout/activity_my_cache.xml: the fields and variables its first-commit Impl fills (tools/bindgen.py names). */
public abstract class ActivityMyCacheBinding extends ViewDataBinding {
  /**
   * Typed as the module's CacheBottomView, not as a platform widget.
   */
  @NonNull
  public final com.netease.game.gameacademy.me.cache.CacheBottomView totalSizeText;

  @NonNull
  public final android.widget.FrameLayout emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView deleteCacheButton;

  @NonNull
  public final android.widget.TextView selectAllText;

  @NonNull
  public final android.widget.LinearLayout footView;

  @NonNull
  public final com.netease.game.gameacademy.base.widget.TitleBar topBar;

  /**
   * Subclasses must pass the views in this order. _localFieldCount is handed on unchanged to
   * ViewDataBinding.
   */
  protected ActivityMyCacheBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.netease.game.gameacademy.me.cache.CacheBottomView totalSizeText,
      android.widget.FrameLayout emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView deleteCacheButton,
      android.widget.TextView selectAllText,
      android.widget.LinearLayout footView,
      com.netease.game.gameacademy.base.widget.TitleBar topBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.totalSizeText = totalSizeText;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.deleteCacheButton = deleteCacheButton;
    this.selectAllText = selectAllText;
    this.footView = footView;
    this.topBar = topBar;
  }

  @NonNull
  public static ActivityMyCacheBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates activity_my_cache under root without a binding component. attachToRoot decides
    // whether the result is added to root.
    return ViewDataBinding.<ActivityMyCacheBinding>inflateInternal(inflater, R.layout.activity_my_cache, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityMyCacheBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view is returned unattached and without parent layout params.
    return ViewDataBinding.<ActivityMyCacheBinding>inflateInternal(inflater, R.layout.activity_my_cache, null, false, null);
  }

  @NonNull
  public static ActivityMyCacheBinding bind(@NonNull View view) {
    // Wraps an existing view tree from activity_my_cache. A view from any other layout will not
    // cast to this type.
    return (ActivityMyCacheBinding) ViewDataBinding.bind(null, view, R.layout.activity_my_cache);
  }
}
