/*
 * Declares typed view fields for the input component layout and the static ways to get an
 * instance. The inflate overloads reach inflateInternal with R.layout.layout_input_component, and
 * bind attaches to a view that is already inflated. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that take one. A
 * concrete subclass passes the views into the protected constructor, which stores each one once in
 * a final field.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.DanmuInoutEditText;

public abstract class LayoutInputComponentBinding extends ViewDataBinding {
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
  public final View vOuter;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks, and the subclass
   * passes 0. The view arguments come in field declaration order.
   */
  protected LayoutInputComponentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DanmuInoutEditText etInput, FrameLayout flContainer, ImageView ivDanmuColor,
      ImageView ivQuickDanmu, ImageView ivRole, View vOuter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.flContainer = flContainer;
    this.ivDanmuColor = ivDanmuColor;
    this.ivQuickDanmu = ivQuickDanmu;
    this.ivRole = ivRole;
    this.vOuter = vOuter;
  }

  @NonNull
  public static LayoutInputComponentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInputComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the view is inflated detached, so the caller must add
    // getRoot() to a hierarchy itself.
    return ViewDataBinding.<LayoutInputComponentBinding>inflateInternal(inflater, R.layout.layout_input_component, null, false, component);
  }

  @NonNull
  public static LayoutInputComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root lets the inflater take layout parameters from that parent even when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInputComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputComponentBinding>inflateInternal(inflater, R.layout.layout_input_component, root, attachToRoot, component);
  }

  public static LayoutInputComponentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputComponentBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding lookup which binding class to build for the view, and the
    // result is cast to this type. The cast therefore depends on the view coming from
    // layout_input_component.
    return (LayoutInputComponentBinding)bind(component, view, R.layout.layout_input_component);
  }
}
