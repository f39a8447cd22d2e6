/*
 * Holds the fifteen views of layout_danmu_setting_landscape as public final fields: nine
 * DanmuSettingCheckBox instances whose names group them into density, font size and transparency
 * trios, a LinearLayout, four DanmuLocationView fields and a location TextView. Callers read and
 * change the widgets directly through these fields, because the class declares no variables to
 * bind. The static bind and inflate methods resolve the layout through ViewDataBinding's bind and
 * inflateInternal and cast the result. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() down to the deprecated overloads that take one.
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

public abstract class LayoutDanmuSettingLandscapeBinding extends ViewDataBinding {
  /**
   * The three density boxes, like the font size and transparency trios below, are separate views;
   * nothing in this class links their checked states.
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

  /**
   * location1 to location4 are independent fields, and no ordering or grouping among them is
   * enforced here.
   */
  @NonNull
  public final DanmuLocationView location1;

  @NonNull
  public final DanmuLocationView location2;

  @NonNull
  public final DanmuLocationView location3;

  @NonNull
  public final DanmuLocationView location4;

  @NonNull
  public final TextView tvLocation;

  /**
   * Parameters come in alphabetical field order, not layout order, so a subclass must cast its
   * looked-up views into exactly this sequence; each reference is stored as given.
   */
  protected LayoutDanmuSettingLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DanmuSettingCheckBox cbDensityIntensive,
      DanmuSettingCheckBox cbDensityLoose, DanmuSettingCheckBox cbDensityModerate,
      DanmuSettingCheckBox cbFontSizeBig, DanmuSettingCheckBox cbFontSizeMiddle,
      DanmuSettingCheckBox cbFontSizeSmall, DanmuSettingCheckBox cbTransparency100,
      DanmuSettingCheckBox cbTransparency50, DanmuSettingCheckBox cbTransparency75,
      LinearLayout llLocation, DanmuLocationView location1, DanmuLocationView location2,
      DanmuLocationView location3, DanmuLocationView location4, TextView tvLocation) {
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
    this.tvLocation = tvLocation;
  }

  /**
   * Use this for a view already inflated from this layout; the default component is passed on to
   * the deprecated overload.
   */
  public static LayoutDanmuSettingLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutDanmuSettingLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDanmuSettingLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the library maps R.layout.layout_danmu_setting_landscape to a
    // subclass of this type.
    return (LayoutDanmuSettingLandscapeBinding)bind(component, view, R.layout.layout_danmu_setting_landscape);
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSettingLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return (LayoutDanmuSettingLandscapeBinding)inflateInternal(inflater, R.layout.layout_danmu_setting_landscape, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDanmuSettingLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuSettingLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the returned root is detached and the caller must
    // place getRoot() in a hierarchy.
    return (LayoutDanmuSettingLandscapeBinding)inflateInternal(inflater, R.layout.layout_danmu_setting_landscape, null, false, component);
  }
}
