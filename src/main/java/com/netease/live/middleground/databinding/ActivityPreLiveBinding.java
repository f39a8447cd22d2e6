/*
 * Typed view holder for the activity_pre_live layout. It gives direct references to a BGABanner, a
 * top frame, back, cover, play and share images, an overlay typed only as View, a LiveInfoView, a
 * status bar and two text labels. The static inflate overloads inflate R.layout.activity_pre_live,
 * and bind attaches to an existing view. The short forms forward DataBindingUtil's default
 * component to the fuller ones, which end in inflateInternal or ViewDataBinding.bind. A concrete
 * subclass supplies the views through the protected constructor.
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

import cn.bingoogolapple.bgabanner.BGABanner;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.LiveInfoView;
import com.netease.live.middleground.widget.StatusBarView;

public abstract class ActivityPreLiveBinding extends ViewDataBinding {
  @NonNull
  public final BGABanner banner;

  @NonNull
  public final FrameLayout flTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCover;

  /**
   * Typed as a plain View, so callers get only View methods here unless they cast.
   */
  @NonNull
  public final View ivOverlay;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LiveInfoView liveInfoView;

  @NonNull
  public final StatusBarView statusBar;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvOver;

  /**
   * The first three arguments go to ViewDataBinding, which records the root and the field count
   * before the views are stored. The views follow the field order declared above.
   */
  protected ActivityPreLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BGABanner banner, FrameLayout flTop, ImageView ivBack, ImageView ivCover, View ivOverlay,
      ImageView ivPlay, ImageView ivShare, LiveInfoView liveInfoView, StatusBarView statusBar,
      TextView tvConfirm, TextView tvOver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.flTop = flTop;
    this.ivBack = ivBack;
    this.ivCover = ivCover;
    this.ivOverlay = ivOverlay;
    this.ivPlay = ivPlay;
    this.ivShare = ivShare;
    this.liveInfoView = liveInfoView;
    this.statusBar = statusBar;
    this.tvConfirm = tvConfirm;
    this.tvOver = tvOver;
  }

  @NonNull
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPreLiveBinding>inflateInternal(inflater, R.layout.activity_pre_live, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPreLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent, and the caller attaches the returned root.
    return ViewDataBinding.<ActivityPreLiveBinding>inflateInternal(inflater, R.layout.activity_pre_live, null, false, component);
  }

  public static ActivityPreLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPreLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from activity_pre_live and casts the looked-up binding to
    // this class.
    return (ActivityPreLiveBinding)bind(component, view, R.layout.activity_pre_live);
  }
}
