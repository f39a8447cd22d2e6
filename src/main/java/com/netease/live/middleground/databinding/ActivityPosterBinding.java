/*
 * Typed view holder for the activity_poster layout, with a status bar, a title bar, back, title
 * and share views, a poster image, a bottom frame and a confirm label. Its inflate and bind
 * overloads resolve R.layout.activity_poster. The shorter ones pass DataBindingUtil's default
 * component on to the fuller ones, so each route reaches inflateInternal or ViewDataBinding.bind.
 * ActivityPosterBindingImpl fills the protected constructor with views found by id.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.StatusBarView;

public abstract class ActivityPosterBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final LinearLayout titleBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the alphabetical field order, not the order the views appear in the layout,
   * and the caller supplies each view already cast to its type.
   */
  protected ActivityPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flBottom, ImageView ivBack, ImageView ivPoster, ImageView ivShare,
      StatusBarView statusBar, LinearLayout titleBar, TextView tvConfirm, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flBottom = flBottom;
    this.ivBack = ivBack;
    this.ivPoster = ivPoster;
    this.ivShare = ivShare;
    this.statusBar = statusBar;
    this.titleBar = titleBar;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the root's layout params are not applied against any
    // parent until the caller adds the root somewhere.
    return ViewDataBinding.<ActivityPosterBinding>inflateInternal(inflater, R.layout.activity_poster, null, false, component);
  }

  public static ActivityPosterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPosterBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from activity_poster, and the looked-up binding is cast to this
    // class.
    return (ActivityPosterBinding)bind(component, view, R.layout.activity_poster);
  }
}
