/*
 * Exposes the six views of the share dialog layout as final fields set once by the protected
 * constructor. These include the share list, the cancel and danmu-setting texts, and a constraint
 * Group. The static bind and inflate overloads fill in the default component and this layout's id.
 * They leave view mapping and subclass creation to the ViewDataBinding base.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutLiveShareDialogBinding extends ViewDataBinding {
  /**
   * This is a ConstraintLayout Group, so changing its visibility applies to all the views it
   * references at once.
   */
  @NonNull
  public final Group groupDanmuSettings;

  @NonNull
  public final RecyclerView rvShare;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDanmuScreening;

  @NonNull
  public final TextView tvDanmuSetting;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Subclasses pass 0 for _localFieldCount, since nothing in this layout is observed.
   */
  protected LayoutLiveShareDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupDanmuSettings, RecyclerView rvShare, TextView tvCancel, TextView tvDanmuScreening, TextView tvDanmuSetting, TextView tvShareTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupDanmuSettings = groupDanmuSettings;
    this.rvShare = rvShare;
    this.tvCancel = tvCancel;
    this.tvDanmuScreening = tvDanmuScreening;
    this.tvDanmuSetting = tvDanmuSetting;
    this.tvShareTitle = tvShareTitle;
  }

  public static LayoutLiveShareDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveShareDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The base resolves the binding class registered for layout_live_share_dialog, which is why
    // the downcast holds.
    return (LayoutLiveShareDialogBinding)bind(component, view, R.layout.layout_live_share_dialog);
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view.
   */
  @NonNull
  public static LayoutLiveShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutLiveShareDialogBinding)inflateInternal(inflater, R.layout.layout_live_share_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLiveShareDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveShareDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes no parent, so the inflater does not apply the dialog root's XML layout parameters.
    return (LayoutLiveShareDialogBinding)inflateInternal(inflater, R.layout.layout_live_share_dialog, null, false, component);
  }
}
