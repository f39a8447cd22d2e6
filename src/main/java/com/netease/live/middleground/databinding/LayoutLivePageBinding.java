/*
 * Holds typed references to the twenty-three views of the live page layout, from the player and
 * input components to the tab indicator and view pager, so callers reach them without
 * findViewById. The static bind and inflate methods fill in the layout id and default component,
 * then defer to the ViewDataBinding base. The base creates the concrete subclass, which sets these
 * final fields through the protected constructor once.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.HandsUpToggleView;
import com.netease.live.middleground.widget.InputComponentLandscape;
import com.netease.live.middleground.widget.InputComponentPortrait;
import com.netease.live.middleground.widget.PressLikeView;
import com.netease.live.middleground.widget.YunxinPlayer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LayoutLivePageBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clInputHint;

  /**
   * This is the layout's root view itself; the subclass passes its slot 0 entry here instead of
   * keeping a separate root field.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final HandsUpToggleView handsUpToggle;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final InputComponentLandscape inputLandscape;

  @NonNull
  public final InputComponentPortrait inputPortrait;

  @NonNull
  public final ImageView ivAd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDesc;

  @NonNull
  public final ImageView ivFavor;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQuickDanmu;

  @NonNull
  public final ImageView ivRole;

  @NonNull
  public final YunxinPlayer liveView;

  @NonNull
  public final PressLikeView pressLikeView;

  @NonNull
  public final TextView tvFavorNum;

  @NonNull
  public final TextView tvInputHint;

  @NonNull
  public final TextView tvInputHintNoLogin;

  @NonNull
  public final TextView tvQuestionHint;

  @NonNull
  public final TextView tvQuestionHintNoLogin;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * _localFieldCount is the number of observable fields the base tracks, and the subclass passes 0
   * because this layout observes none. The views arrive in the same order the subclass reads them
   * from its bindings array.
   */
  protected LayoutLivePageBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clInputHint, ConstraintLayout clRoot, HandsUpToggleView handsUpToggle, MagicIndicator indicator, InputComponentLandscape inputLandscape, InputComponentPortrait inputPortrait, ImageView ivAd, ImageView ivBack, ImageView ivDesc, ImageView ivFavor, ImageView ivIcon, ImageView ivMore, ImageView ivQuickDanmu, ImageView ivRole, YunxinPlayer liveView, PressLikeView pressLikeView, TextView tvFavorNum, TextView tvInputHint, TextView tvInputHintNoLogin, TextView tvQuestionHint, TextView tvQuestionHintNoLogin, TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clInputHint = clInputHint;
    this.clRoot = clRoot;
    this.handsUpToggle = handsUpToggle;
    this.indicator = indicator;
    this.inputLandscape = inputLandscape;
    this.inputPortrait = inputPortrait;
    this.ivAd = ivAd;
    this.ivBack = ivBack;
    this.ivDesc = ivDesc;
    this.ivFavor = ivFavor;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivQuickDanmu = ivQuickDanmu;
    this.ivRole = ivRole;
    this.liveView = liveView;
    this.pressLikeView = pressLikeView;
    this.tvFavorNum = tvFavorNum;
    this.tvInputHint = tvInputHint;
    this.tvInputHintNoLogin = tvInputHintNoLogin;
    this.tvQuestionHint = tvQuestionHint;
    this.tvQuestionHintNoLogin = tvQuestionHintNoLogin;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Binds an already inflated view using the app-wide default component. The view is expected to
   * come from layout_live_page, so that the base can match it to this binding class.
   */
  public static LayoutLivePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLivePageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base looks up the binding class registered for this layout id.
    return (LayoutLivePageBinding)bind(component, view, R.layout.layout_live_page);
  }

  /**
   * Inflates the layout under root. When attachToRoot is false, root only supplies layout
   * parameters, and the caller must add the returned view itself.
   */
  @NonNull
  public static LayoutLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id, so the binding is created together with the view
    // tree.
    return (LayoutLivePageBinding)inflateInternal(inflater, R.layout.layout_live_page, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLivePageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view's XML layout parameters are not applied until the
    // caller attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLivePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (LayoutLivePageBinding)inflateInternal(inflater, R.layout.layout_live_page, null, false, component);
  }
}
