/*
 * Holds typed, final references to the views of the layout_yunxin_player_pro layout that carry
 * ids, plus static entry points that produce a binding for that layout. Callers either inflate the
 * layout through an inflate overload or wrap an already inflated view with bind. Both paths end in
 * ViewDataBinding helpers keyed by R.layout.layout_yunxin_player_pro. The concrete subclass fills
 * the fields through the protected constructor. The non-deprecated overloads only add
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones that take an explicit
 * component.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.DanmuView;
import com.netease.live.middleground.widget.LianmaiSearchingView;
import com.netease.live.middleground.widget.LianmaiStateView;
import com.netease.live.middleground.widget.LiveLandscapeShareView;
import com.netease.live.middleground.widget.SystemDanmaLayout;
import com.netease.live.middleground.yunxin.sdk.view.AdvanceSurfaceView;

import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * Abstract, so only a subclass that has already located the views can construct it. Because every
 * field is final, the set of views is fixed at construction and cannot be swapped later.
 */
public abstract class LayoutYunxinPlayerProBinding extends ViewDataBinding {
  @NonNull
  public final TextView buffering;

  @NonNull
  public final ConstraintLayout clDanmuInput;

  @NonNull
  public final ImageView coverVideo;

  /**
   * A project widget type, distinct from the DanmakuView of the flame danmaku library held in
   * danmuView.
   */
  @NonNull
  public final DanmuView danmuLike;

  @NonNull
  public final View danmuMask;

  @NonNull
  public final DanmakuView danmuView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDanmuSetting;

  @NonNull
  public final ImageView ivDanmuShield;

  @NonNull
  public final ImageView ivDanmuSwitch;

  @NonNull
  public final ImageView ivFullscreen;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivLockControlPanel;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivQuickDanmu;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivVoiceAnchor;

  @NonNull
  public final ImageView ivVoiceUser;

  @NonNull
  public final LianmaiSearchingView lianmaiSearchView;

  @NonNull
  public final LianmaiStateView lianmaiStateUser;

  @NonNull
  public final TextView liveOver;

  @NonNull
  public final LinearLayout llBottomControl;

  /**
   * Typed as ConstraintLayout, the same as clDanmuInput, even though its name shares the ll prefix
   * of the LinearLayout fields.
   */
  @NonNull
  public final ConstraintLayout llDanmuInput;

  @NonNull
  public final LinearLayout llFailure;

  @NonNull
  public final LiveLandscapeShareView llLandscapeShare;

  @NonNull
  public final LinearLayout llMobileNetTip;

  @NonNull
  public final LinearLayout llTopControl;

  @NonNull
  public final View mask;

  @NonNull
  public final AdvanceSurfaceView playerSurfaceView;

  @NonNull
  public final SystemDanmaLayout sdl;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final TextView seekBarTime;

  @NonNull
  public final TextView tvDanmuInput;

  @NonNull
  public final TextView tvDanmuInputNoLogin;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvLivePlayTime;

  @NonNull
  public final TextView tvPlay;

  @NonNull
  public final TextView tvReplay;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters follow the same alphabetical order as the fields. Thirteen of them are ImageView
   * and ten are TextView, so a caller that passes views in a different order still compiles but
   * binds the wrong widgets. _localFieldCount is forwarded to ViewDataBinding, where it sizes the
   * array of local field observers.
   */
  protected LayoutYunxinPlayerProBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buffering, ConstraintLayout clDanmuInput, ImageView coverVideo, DanmuView danmuLike,
      View danmuMask, DanmakuView danmuView, Guideline guideLine, ImageView ivBack,
      ImageView ivDanmuSetting, ImageView ivDanmuShield, ImageView ivDanmuSwitch,
      ImageView ivFullscreen, ImageView ivIcon, ImageView ivLockControlPanel, ImageView ivPlay,
      ImageView ivQuickDanmu, ImageView ivShare, ImageView ivVoiceAnchor, ImageView ivVoiceUser,
      LianmaiSearchingView lianmaiSearchView, LianmaiStateView lianmaiStateUser, TextView liveOver,
      LinearLayout llBottomControl, ConstraintLayout llDanmuInput, LinearLayout llFailure,
      LiveLandscapeShareView llLandscapeShare, LinearLayout llMobileNetTip,
      LinearLayout llTopControl, View mask, AdvanceSurfaceView playerSurfaceView,
      SystemDanmaLayout sdl, AppCompatSeekBar seekBar, TextView seekBarTime,
      TextView tvDanmuInput, TextView tvDanmuInputNoLogin, TextView tvErrorHint,
      TextView tvLivePlayTime, TextView tvPlay, TextView tvReplay, TextView tvTitle) {
    // Java requires this call first. The parent records the binding component and the root view
    // before any field here is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.buffering = buffering;
    this.clDanmuInput = clDanmuInput;
    this.coverVideo = coverVideo;
    this.danmuLike = danmuLike;
    this.danmuMask = danmuMask;
    this.danmuView = danmuView;
    this.guideLine = guideLine;
    this.ivBack = ivBack;
    this.ivDanmuSetting = ivDanmuSetting;
    this.ivDanmuShield = ivDanmuShield;
    this.ivDanmuSwitch = ivDanmuSwitch;
    this.ivFullscreen = ivFullscreen;
    this.ivIcon = ivIcon;
    this.ivLockControlPanel = ivLockControlPanel;
    this.ivPlay = ivPlay;
    this.ivQuickDanmu = ivQuickDanmu;
    this.ivShare = ivShare;
    this.ivVoiceAnchor = ivVoiceAnchor;
    this.ivVoiceUser = ivVoiceUser;
    this.lianmaiSearchView = lianmaiSearchView;
    this.lianmaiStateUser = lianmaiStateUser;
    this.liveOver = liveOver;
    this.llBottomControl = llBottomControl;
    this.llDanmuInput = llDanmuInput;
    this.llFailure = llFailure;
    this.llLandscapeShare = llLandscapeShare;
    this.llMobileNetTip = llMobileNetTip;
    this.llTopControl = llTopControl;
    this.mask = mask;
    this.playerSurfaceView = playerSurfaceView;
    this.sdl = sdl;
    this.seekBar = seekBar;
    this.seekBarTime = seekBarTime;
    this.tvDanmuInput = tvDanmuInput;
    this.tvDanmuInputNoLogin = tvDanmuInputNoLogin;
    this.tvErrorHint = tvErrorHint;
    this.tvLivePlayTime = tvLivePlayTime;
    this.tvPlay = tvPlay;
    this.tvReplay = tvReplay;
    this.tvTitle = tvTitle;
  }

  /**
   * Wraps a view that was already inflated from this layout, using the default binding component.
   */
  public static LayoutYunxinPlayerProBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is non-null and attachToRoot is true, the inflated tree is added to root. When
   * attachToRoot is false, root only supplies layout parameters for the new view.
   */
  @NonNull
  public static LayoutYunxinPlayerProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks the binding up by R.layout.layout_yunxin_player_pro through ViewDataBinding.bind and
   * narrows the result to this type with a cast.
   */
  @Deprecated
  public static LayoutYunxinPlayerProBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutYunxinPlayerProBinding)bind(component, view, R.layout.layout_yunxin_player_pro);
  }

  @Deprecated
  @NonNull
  public static LayoutYunxinPlayerProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding with the given parent, attach flag
    // and component, and the result is cast to this class.
    return (LayoutYunxinPlayerProBinding)inflateInternal(inflater, R.layout.layout_yunxin_player_pro, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root gets no parent layout parameters and is attached
   * nowhere.
   */
  @NonNull
  public static LayoutYunxinPlayerProBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutYunxinPlayerProBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is neither attached nor given layout parameters from a
    // parent.
    return (LayoutYunxinPlayerProBinding)inflateInternal(inflater, R.layout.layout_yunxin_player_pro, null, false, component);
  }
}
