/*
 * Holds typed references to the seven views of the landscape input component layout, which has one
 * view more than the other input binding: a send TextView. It offers inflate and bind entry points
 * for R.layout.layout_input_component_landscape. Overloads without a component add
 * DataBindingUtil.getDefaultComponent() and hand off to the deprecated ones, which call
 * inflateInternal or the bind lookup by layout id. A subclass passes the views it finds into the
 * protected constructor, which assigns each final field once.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.DanmuInoutEditText;

public abstract class LayoutInputComponentLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final DanmuInoutEditText etInput;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final ImageView ivDanmuColor;

  @NonNull
  public final ImageView ivQuickDanmu;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final View vOuter;

  /**
   * View arguments arrive in field declaration order, so a subclass must cast its slots to match
   * that order rather than slot order.
   */
  protected LayoutInputComponentLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DanmuInoutEditText etInput, FrameLayout flContainer,
      ImageView ivDanmuColor, ImageView ivQuickDanmu, ImageView ivRole, TextView tvSend, View vOuter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.flContainer = flContainer;
    this.ivDanmuColor = ivDanmuColor;
    this.ivQuickDanmu = ivQuickDanmu;
    this.ivRole = ivRole;
    this.tvSend = tvSend;
    this.vOuter = vOuter;
  }

  @NonNull
  public static LayoutInputComponentLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInputComponentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller must place getRoot() in a
    // hierarchy.
    return ViewDataBinding.<LayoutInputComponentLandscapeBinding>inflateInternal(inflater, R.layout.layout_input_component_landscape, null, false, component);
  }

  @NonNull
  public static LayoutInputComponentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater take layout parameters from the parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInputComponentLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputComponentLandscapeBinding>inflateInternal(inflater, R.layout.layout_input_component_landscape, root, attachToRoot, component);
  }

  public static LayoutInputComponentLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputComponentLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The bind lookup chooses the class by the landscape layout id, so the view must come from
    // that layout for this cast to hold.
    return (LayoutInputComponentLandscapeBinding)bind(component, view, R.layout.layout_input_component_landscape);
  }
}
