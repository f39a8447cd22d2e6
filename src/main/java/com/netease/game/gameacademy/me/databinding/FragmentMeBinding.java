/*
 * Holds the views of the fragment_me layout and a bindable MeOnclickListener variable whose setter
 * a subclass must implement. MeFragment sets that variable in init. On each resume it writes to
 * titlebar, meHeaderIvAvatar, meStudyTodayTime and meStudyTotalTime. The static inflate and bind
 * methods create an instance from the layout id.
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

/** Binding for layout/fragment_me.xml: the fields and variables its first-commit Impl fills (tools/bindgen.py names). */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Avatar image. MeFragment loads it through BitmapUtil.loadAvatar, or clears it with a null
   * drawable when nobody is signed in.
   */
  @NonNull
  public final android.widget.ImageView meHeaderIvAvatar;

  @NonNull
  public final android.widget.TextView vipText;

  @NonNull
  public final android.widget.TextView view2;

  @NonNull
  public final android.view.View meLineAuth;

  @NonNull
  public final android.widget.LinearLayout walletLayout;

  /**
   * Today's study time. MeFragment writes formatMinutes(daily) here, or an empty string when
   * signed out.
   */
  @NonNull
  public final android.widget.TextView meStudyTodayTime;

  @NonNull
  public final android.widget.TextView meStudyTodayTimeTitle;

  /**
   * Total study time. It is filled from data.total the same way, and emptied when signed out.
   */
  @NonNull
  public final android.widget.TextView meStudyTotalTime;

  @NonNull
  public final android.widget.TextView meStudyTotalTimeTitle;

  @NonNull
  public final android.widget.TextView meStutyDirection;

  @NonNull
  public final android.widget.TextView meTvNoActivity;

  @NonNull
  public final android.widget.TextView myInfoBtnAuth;

  @NonNull
  public final android.widget.LinearLayout couponLayout;

  @NonNull
  public final android.widget.LinearLayout settingsLayout;

  /**
   * MeFragment sets the title to the user's name, or to the not-logged-in string.
   */
  @NonNull
  public final com.netease.game.gameacademy.base.widget.TitleBar titlebar;

  /**
   * Holds the value passed to setOnclickListener and stays null until then. MeFragment passes
   * itself.
   */
  @Bindable
  protected com.netease.game.gameacademy.me.interfaces.MeOnclickListener onclickListener;

  /**
   * The view arguments must come in this order, matching the assignments below.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView meHeaderIvAvatar,
      android.widget.TextView vipText,
      android.widget.TextView view2,
      android.view.View meLineAuth,
      android.widget.LinearLayout walletLayout,
      android.widget.TextView meStudyTodayTime,
      android.widget.TextView meStudyTodayTimeTitle,
      android.widget.TextView meStudyTotalTime,
      android.widget.TextView meStudyTotalTimeTitle,
      android.widget.TextView meStutyDirection,
      android.widget.TextView meTvNoActivity,
      android.widget.TextView myInfoBtnAuth,
      android.widget.LinearLayout couponLayout,
      android.widget.LinearLayout settingsLayout,
      com.netease.game.gameacademy.base.widget.TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meHeaderIvAvatar = meHeaderIvAvatar;
    this.vipText = vipText;
    this.view2 = view2;
    this.meLineAuth = meLineAuth;
    this.walletLayout = walletLayout;
    this.meStudyTodayTime = meStudyTodayTime;
    this.meStudyTodayTimeTitle = meStudyTodayTimeTitle;
    this.meStudyTotalTime = meStudyTotalTime;
    this.meStudyTotalTimeTitle = meStudyTotalTimeTitle;
    this.meStutyDirection = meStutyDirection;
    this.meTvNoActivity = meTvNoActivity;
    this.myInfoBtnAuth = myInfoBtnAuth;
    this.couponLayout = couponLayout;
    this.settingsLayout = settingsLayout;
    this.titlebar = titlebar;
  }

  /**
   * Declared only. The concrete binding class stores the value and handles the rebind.
   */
  public abstract void setOnclickListener(@Nullable com.netease.game.gameacademy.me.interfaces.MeOnclickListener value);

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_me under root without a binding component.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates fragment_me with no parent, so the root view comes back unattached.
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, R.layout.fragment_me, null, false, null);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    // Binds a view already inflated from fragment_me. The cast fails for a view from any other
    // layout.
    return (FragmentMeBinding) ViewDataBinding.bind(null, view, R.layout.fragment_me);
  }
}
