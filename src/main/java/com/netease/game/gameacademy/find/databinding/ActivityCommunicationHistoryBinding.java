/*
 * Declares typed references to the views of the communication history screen's layout, plus the
 * static entry points that create the binding. inflate and bind go through ViewDataBinding with
 * R.layout.activity_communication_history, which builds the matching implementation; that
 * implementation passes the views it found to the protected constructor, which only stores them.
 * The layout has no variables and no observable fields, so after inflation callers read the views
 * straight from these final fields.
 */
package com.netease.game.gameacademy.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.find.R;

/** Binding for layout/activity_communication_history.xml: the fields and variables its first-commit Impl fills (tools/bindgen.py names). */
public abstract class ActivityCommunicationHistoryBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

  @NonNull
  public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.ImageView ivHeaderBg;

  @NonNull
  public final android.widget.ImageView btnCall;

  @NonNull
  public final android.widget.ImageView fadingView;

  @NonNull
  public final android.widget.ImageView ivGender;

  @NonNull
  public final android.widget.ImageView ivBack;

  @NonNull
  public final android.widget.LinearLayout llBottom;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout titleBar;

  @NonNull
  public final android.widget.TextView btnAddRecord;

  @NonNull
  public final android.widget.TextView tvSchool;

  @NonNull
  public final android.widget.TextView tvLocation;

  @NonNull
  public final android.widget.TextView tvMail;

  @NonNull
  public final android.widget.TextView tvName;

  @NonNull
  public final android.widget.TextView tvPhone;

  @NonNull
  public final android.widget.TextView tvProfession;

  @NonNull
  public final android.widget.TextView tvJobCategory;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final androidx.viewpager.widget.ViewPager viewPager;

  /**
   * The parameter order is the contract with the implementation that calls this constructor, so
   * any view added to or removed from the layout changes this list. _bindingComponent is typed
   * Object here and passed through to ViewDataBinding unchanged.
   */
  protected ActivityCommunicationHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      androidx.constraintlayout.widget.ConstraintLayout headerLayout,
      net.lucode.hackware.magicindicator.MagicIndicator magicIndicator,
      android.widget.ImageView ivAvatar,
      android.widget.ImageView ivHeaderBg,
      android.widget.ImageView btnCall,
      android.widget.ImageView fadingView,
      android.widget.ImageView ivGender,
      android.widget.ImageView ivBack,
      android.widget.LinearLayout llBottom,
      androidx.constraintlayout.widget.ConstraintLayout titleBar,
      android.widget.TextView btnAddRecord,
      android.widget.TextView tvSchool,
      android.widget.TextView tvLocation,
      android.widget.TextView tvMail,
      android.widget.TextView tvName,
      android.widget.TextView tvPhone,
      android.widget.TextView tvProfession,
      android.widget.TextView tvJobCategory,
      android.widget.TextView tvTitle,
      androidx.viewpager.widget.ViewPager viewPager) {
    // The base constructor stores the root and sets up tracking for _localFieldCount fields before
    // any view is assigned. Each final field below is then set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.magicIndicator = magicIndicator;
    this.ivAvatar = ivAvatar;
    this.ivHeaderBg = ivHeaderBg;
    this.btnCall = btnCall;
    this.fadingView = fadingView;
    this.ivGender = ivGender;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.titleBar = titleBar;
    this.btnAddRecord = btnAddRecord;
    this.tvSchool = tvSchool;
    this.tvLocation = tvLocation;
    this.tvMail = tvMail;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvProfession = tvProfession;
    this.tvJobCategory = tvJobCategory;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * parent and attachToRoot behave as in LayoutInflater: the parent supplies layout params, and
   * true also adds the view to it. The trailing null means no DataBindingComponent is supplied.
   */
  @NonNull
  public static ActivityCommunicationHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ActivityCommunicationHistoryBinding>inflateInternal(inflater, R.layout.activity_communication_history, root, attachToRoot, null);
  }

  /**
   * Inflates with no parent, so the root neither gets layout params from a container nor is
   * attached to one.
   */
  @NonNull
  public static ActivityCommunicationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ActivityCommunicationHistoryBinding>inflateInternal(inflater, R.layout.activity_communication_history, null, false, null);
  }

  /**
   * For a view that is already inflated. The cast assumes the view is the root of this layout, and
   * the null again means no binding component.
   */
  @NonNull
  public static ActivityCommunicationHistoryBinding bind(@NonNull View view) {
    return (ActivityCommunicationHistoryBinding) ViewDataBinding.bind(null, view, R.layout.activity_communication_history);
  }
}
