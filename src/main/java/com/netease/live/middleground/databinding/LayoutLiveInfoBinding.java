/*
 * Holds references to ten views of the live info layout: eight TextViews, a fold ImageView and a
 * RecyclerView, together with factories that inflate or bind that layout. Overloads without a
 * component argument forward to overloads that pass DataBindingUtil's default component. Those
 * give the layout resource id to ViewDataBinding, which returns the concrete binding. Each field
 * is final, is set only by the constructor and is non-null per its annotation.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.live.middleground.R;

public abstract class LayoutLiveInfoBinding extends ViewDataBinding {
  /**
   * Declared as a plain TextView, so only TextView members are available through this field.
   */
  @NonNull
  public final TextView etvDesc;

  @NonNull
  public final ImageView ivFold;

  /**
   * Exposes the RecyclerView itself. Setting a layout manager and an adapter on it is left to the
   * caller.
   */
  @NonNull
  public final RecyclerView rvAnchorIntro;

  @NonNull
  public final TextView tvAnchor;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvIntroTitle;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters arrive in alphabetical field order, etvDesc through tvTitle, and the subclass must
   * pass its located views in exactly this order.
   */
  protected LayoutLiveInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView etvDesc, ImageView ivFold, RecyclerView rvAnchorIntro, TextView tvAnchor,
      TextView tvDivider, TextView tvIntroTitle, TextView tvTag, TextView tvTime,
      TextView tvTimeTitle, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etvDesc = etvDesc;
    this.ivFold = ivFold;
    this.rvAnchorIntro = rvAnchorIntro;
    this.tvAnchor = tvAnchor;
    this.tvDivider = tvDivider;
    this.tvIntroTitle = tvIntroTitle;
    this.tvTag = tvTag;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent means the root is returned detached and without layout params derived from
    // a container.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_info, null, false, component);
  }

  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects which layout is inflated and which binding type ViewDataBinding
    // creates for it.
    return ViewDataBinding.<LayoutLiveInfoBinding>inflateInternal(inflater, R.layout.layout_live_info, root, attachToRoot, component);
  }

  public static LayoutLiveInfoBinding bind(@NonNull View view) {
    // Delegates with the default component, which is null unless one was registered with
    // DataBindingUtil.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches a binding to a view already inflated from the live info layout instead of inflating
    // a new tree.
    return (LayoutLiveInfoBinding)bind(component, view, R.layout.layout_live_info);
  }
}
