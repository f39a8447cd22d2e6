/*
 * Typed view holder for the activity_call layout, holding one final reference to each view the
 * screen works with. There are two NERtcVideoView surfaces, main and sub, and each side has its
 * own image, cover, avatar, voice and error-group views, plus a status bar, a notice group and
 * several text labels. The static inflate and bind overloads resolve R.layout.activity_call and
 * forward DataBindingUtil's default component to the fuller forms, so each route ends in
 * inflateInternal or ViewDataBinding.bind. ActivityCallBindingImpl fills the protected constructor
 * with views it looks up by id.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.StatusBarView;

public abstract class ActivityCallBinding extends ViewDataBinding {
  @NonNull
  public final Group gpEnterNotice;

  @NonNull
  public final Group gpMainError;

  @NonNull
  public final Group gpSubError;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMainAvatar;

  @NonNull
  public final ImageView ivMainCover;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final ImageView ivSubAvatar;

  @NonNull
  public final ImageView ivSubCover;

  @NonNull
  public final ImageView ivVoiceMain;

  @NonNull
  public final ImageView ivVoiceSub;

  @NonNull
  public final StatusBarView statusBarView;

  @NonNull
  public final TextView tvEnterCount;

  @NonNull
  public final TextView tvEnterLiving;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvMainNickname;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvRefuse;

  @NonNull
  public final TextView tvSwitch;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final NERtcVideoView videoMain;

  @NonNull
  public final NERtcVideoView videoSub;

  /**
   * Parameters follow the alphabetical field order above, not the layout order. Swapping two
   * arguments of the same type, such as two of the ImageViews, still compiles but stores the wrong
   * view in a field.
   */
  protected ActivityCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group gpEnterNotice, Group gpMainError, Group gpSubError, ImageView ivMain,
      ImageView ivMainAvatar, ImageView ivMainCover, ImageView ivSub, ImageView ivSubAvatar,
      ImageView ivSubCover, ImageView ivVoiceMain, ImageView ivVoiceSub, StatusBarView statusBarView,
      TextView tvEnterCount, TextView tvEnterLiving, TextView tvErrorHint, TextView tvMainNickname,
      TextView tvNetwork, TextView tvRefuse, TextView tvSwitch, TextView tvTime,
      NERtcVideoView videoMain, NERtcVideoView videoSub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpEnterNotice = gpEnterNotice;
    this.gpMainError = gpMainError;
    this.gpSubError = gpSubError;
    this.ivMain = ivMain;
    this.ivMainAvatar = ivMainAvatar;
    this.ivMainCover = ivMainCover;
    this.ivSub = ivSub;
    this.ivSubAvatar = ivSubAvatar;
    this.ivSubCover = ivSubCover;
    this.ivVoiceMain = ivVoiceMain;
    this.ivVoiceSub = ivVoiceSub;
    this.statusBarView = statusBarView;
    this.tvEnterCount = tvEnterCount;
    this.tvEnterLiving = tvEnterLiving;
    this.tvErrorHint = tvErrorHint;
    this.tvMainNickname = tvMainNickname;
    this.tvNetwork = tvNetwork;
    this.tvRefuse = tvRefuse;
    this.tvSwitch = tvSwitch;
    this.tvTime = tvTime;
    this.videoMain = videoMain;
    this.videoSub = videoSub;
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered with DataBindingUtil as the default, which is null if none was
    // set.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The root parent supplies layout params, and when attachToRoot is true the inflated views are
    // also added to it.
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallBinding>inflateInternal(inflater, R.layout.activity_call, null, false, component);
  }

  public static ActivityCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses a view that is already inflated, and the view should come from activity_call, because
    // bind resolves the binding class by this layout id before the cast.
    return (ActivityCallBinding)bind(component, view, R.layout.activity_call);
  }
}
