/*
 * Gives direct access to five views of R.layout.layout_hands_up_dialog_portrait: a LinearLayout
 * container, an image and three labels. Each bind and inflate overload passes that layout id to
 * the base class's bind or inflateInternal. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), and the result is cast to this type. The fields are final
 * and set only in the constructor, so they refer to the same views for the binding's whole life.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutHandsUpDialogPortraitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHansUpGif;

  @NonNull
  public final LinearLayout llDialog;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvHandsUp;

  /**
   * Subclasses must pass the views in this parameter order; _localFieldCount sizes the base
   * class's table of observed fields.
   */
  protected LayoutHandsUpDialogPortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHansUpGif, LinearLayout llDialog, TextView tvCancel, TextView tvCountDown, TextView tvHandsUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHansUpGif = ivHansUpGif;
    this.llDialog = llDialog;
    this.tvCancel = tvCancel;
    this.tvCountDown = tvCountDown;
    this.tvHandsUp = tvHandsUp;
  }

  public static LayoutHandsUpDialogPortraitBinding bind(@NonNull View view) {
    // For a view already inflated from layout_hands_up_dialog_portrait; delegates with the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHandsUpDialogPortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the library resolves this layout id to a subclass of this type.
    return (LayoutHandsUpDialogPortraitBinding)bind(component, view, R.layout.layout_hands_up_dialog_portrait);
  }

  @NonNull
  public static LayoutHandsUpDialogPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // When attachToRoot is true, the inflated view is added under root; otherwise root only
    // provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHandsUpDialogPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutHandsUpDialogPortraitBinding)inflateInternal(inflater, R.layout.layout_hands_up_dialog_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHandsUpDialogPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHandsUpDialogPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and false attach, the XML root's layout parameters are not applied; the
    // caller must set them when adding the view.
    return (LayoutHandsUpDialogPortraitBinding)inflateInternal(inflater, R.layout.layout_hands_up_dialog_portrait, null, false, component);
  }
}
