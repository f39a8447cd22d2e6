/*
 * Holds final references to the views of the activity_act_detail layout, set once by the
 * constructor. The static methods build an instance from that layout id through ViewDataBinding,
 * either by inflating a new view tree or by binding one that is already inflated.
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

/** Binding for layout/activity_act_detail.xml: the fields and variables its first-commit Impl fills (tools/bindgen.py names). */
public abstract class ActivityActDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView ivCover;

  @NonNull
  public final android.widget.TextView tvAddress;

  @NonNull
  public final android.widget.TextView tvDuration;

  @NonNull
  public final android.widget.TextView detailLink;

  @NonNull
  public final android.widget.TextView tvState;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.FrameLayout activityDetailVpContainer;

  @NonNull
  public final com.netease.game.gameacademy.base.widget.TitleBar titleBar;

  /**
   * A subclass passes the looked-up views in this parameter order. _localFieldCount goes to
   * ViewDataBinding as the number of observed fields.
   */
  protected ActivityActDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView ivCover,
      android.widget.TextView tvAddress,
      android.widget.TextView tvDuration,
      android.widget.TextView detailLink,
      android.widget.TextView tvState,
      android.widget.TextView tvTitle,
      android.widget.FrameLayout activityDetailVpContainer,
      com.netease.game.gameacademy.base.widget.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCover = ivCover;
    this.tvAddress = tvAddress;
    this.tvDuration = tvDuration;
    this.detailLink = detailLink;
    this.tvState = tvState;
    this.tvTitle = tvTitle;
    this.activityDetailVpContainer = activityDetailVpContainer;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes no binding component. root and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ActivityActDetailBinding>inflateInternal(inflater, R.layout.activity_act_detail, root, attachToRoot, null);
  }

  @NonNull
  public static ActivityActDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the new root is not attached to anything and gets no layout
    // params from a parent.
    return ViewDataBinding.<ActivityActDetailBinding>inflateInternal(inflater, R.layout.activity_act_detail, null, false, null);
  }

  @NonNull
  public static ActivityActDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_act_detail. The cast only holds for a
    // view from that layout.
    return (ActivityActDetailBinding) ViewDataBinding.bind(null, view, R.layout.activity_act_detail);
  }
}
