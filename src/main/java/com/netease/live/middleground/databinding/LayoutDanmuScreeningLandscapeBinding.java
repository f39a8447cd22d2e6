/*
 * Gives typed access to the views of layout_danmu_screening_landscape: an EditText, a RecyclerView
 * and two TextViews. The overloads without a component pass DataBindingUtil.getDefaultComponent()
 * on to the deprecated overloads. Those hand R.layout.layout_danmu_screening_landscape to
 * ViewDataBinding and cast the binding it returns to this type. This class only holds the views;
 * reading the input or filling the list is left to code that uses the fields.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutDanmuScreeningLandscapeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvTitle;

  /**
   * tvAdd and tvTitle share the TextView type, so the subclass must pass them in this order;
   * swapping them would still compile and swap the fields.
   */
  protected LayoutDanmuScreeningLandscapeBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etInput, RecyclerView rvData, TextView tvAdd, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.rvData = rvData;
    this.tvAdd = tvAdd;
    this.tvTitle = tvTitle;
  }

  public static LayoutDanmuScreeningLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDanmuScreeningLandscapeBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from this layout, because the library chooses the binding class by
    // the layout id and the cast relies on it.
    return (LayoutDanmuScreeningLandscapeBinding)bind(component, view, R.layout.layout_danmu_screening_landscape);
  }

  @NonNull
  public static LayoutDanmuScreeningLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Only the component is defaulted; the parent and attach flag are the caller's.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuScreeningLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutDanmuScreeningLandscapeBinding)inflateInternal(inflater, R.layout.layout_danmu_screening_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDanmuScreeningLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuScreeningLandscapeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Returns a detached root: no parent is given, so its root layout attributes are not applied.
    return (LayoutDanmuScreeningLandscapeBinding)inflateInternal(inflater, R.layout.layout_danmu_screening_landscape, null, false, component);
  }
}
