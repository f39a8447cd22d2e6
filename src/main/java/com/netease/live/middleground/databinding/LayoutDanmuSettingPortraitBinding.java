/*
 * Exposes the seventeen views of layout_danmu_setting_portrait as public final fields. These are
 * the same nine DanmuSettingCheckBox, LinearLayout, four DanmuLocationView and location TextView
 * fields as the landscape binding, plus a cancel TextView and a plain View named viewDivider. The
 * static bind and inflate methods pass this layout id to ViewDataBinding's bind and
 * inflateInternal and cast the result to this type. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants. A subclass
 * supplies the views; this class only stores them.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.DanmuLocationView;
import com.netease.live.middleground.widget.DanmuSettingCheckBox;

public abstract class LayoutDanmuSettingPortraitBinding extends ViewDataBinding {
  /**
   * The density, font size and transparency boxes are nine separate fields; this class keeps no
   * shared selection state among the boxes of a trio.
   */
  @NonNull
  public final DanmuSettingCheckBox cbDensityIntensive;

  @NonNull
  public final DanmuSettingCheckBox cbDensityLoose;

  @NonNull
  public final DanmuSettingCheckBox cbDensityModerate;

  @NonNull
  public final DanmuSettingCheckBox cbFontSizeBig;

  @NonNull
  public final DanmuSettingCheckBox cbFontSizeMiddle;

  @NonNull
  public final DanmuSettingCheckBox cbFontSizeSmall;

  @NonNull
  public final DanmuSettingCheckBox cbTransparency100;

  @NonNull
  public final DanmuSettingCheckBox cbTransparency50;

  @NonNull
  public final DanmuSettingCheckBox cbTransparency75;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final DanmuLocationView location1;

  @NonNull
  public final DanmuLocationView location2;

  @NonNull
  public final DanmuLocationView location3;

  @NonNull
  public final DanmuLocationView location4;

  /**
   * tvCancel is a plain TextView; any click handling must be attached by the caller, since none is
   * set here.
   */
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLocation;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Parameters are in alphabetical field order, with tvCancel before tvLocation and viewDivider
   * last, and a subclass must cast its looked-up views into this same order; each reference is
   * stored as passed.
   */
  protected LayoutDanmuSettingPortraitBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DanmuSettingCheckBox cbDensityIntensive,
      DanmuSettingCheckBox cbDensityLoose, DanmuSettingCheckBox cbDensityModerate,
      DanmuSettingCheckBox cbFontSizeBig, DanmuSettingCheckBox cbFontSizeMiddle,
      DanmuSettingCheckBox cbFontSizeSmall, DanmuSettingCheckBox cbTransparency100,
      DanmuSettingCheckBox cbTransparency50, DanmuSettingCheckBox cbTransparency75,
      LinearLayout llLocation, DanmuLocationView location1, DanmuLocationView location2,
      DanmuLocationView location3, DanmuLocationView location4, TextView tvCancel,
      TextView tvLocation, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbDensityIntensive = cbDensityIntensive;
    this.cbDensityLoose = cbDensityLoose;
    this.cbDensityModerate = cbDensityModerate;
    this.cbFontSizeBig = cbFontSizeBig;
    this.cbFontSizeMiddle = cbFontSizeMiddle;
    this.cbFontSizeSmall = cbFontSizeSmall;
    this.cbTransparency100 = cbTransparency100;
    this.cbTransparency50 = cbTransparency50;
    this.cbTransparency75 = cbTransparency75;
    this.llLocation = llLocation;
    this.location1 = location1;
    this.location2 = location2;
    this.location3 = location3;
    this.location4 = location4;
    this.tvCancel = tvCancel;
    this.tvLocation = tvLocation;
    this.viewDivider = viewDivider;
  }

  /**
   * Binds a view already inflated from this layout, forwarding the default component to the
   * deprecated overload.
   */
  public static LayoutDanmuSettingPortraitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDanmuSettingPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDanmuSettingPortraitBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the library maps R.layout.layout_danmu_setting_portrait to a subclass of
    // this type.
    return (LayoutDanmuSettingPortraitBinding)bind(component, view, R.layout.layout_danmu_setting_portrait);
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSettingPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view joins root; with false, root only lends layout
    // parameters and the view stays detached.
    return (LayoutDanmuSettingPortraitBinding)inflateInternal(inflater, R.layout.layout_danmu_setting_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDanmuSettingPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload, so the result is not attached to any view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSettingPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the caller must add getRoot() to a hierarchy
    // before the views can be shown.
    return (LayoutDanmuSettingPortraitBinding)inflateInternal(inflater, R.layout.layout_danmu_setting_portrait, null, false, component);
  }
}
