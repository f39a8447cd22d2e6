/*
 * Gives typed access to the views of layout_auth_dialog: two ConstraintLayout Layer helpers and
 * three TextViews. The bind and inflate overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and forward to their deprecated counterparts. Those pass
 * R.layout.layout_auth_dialog to ViewDataBinding and cast the result to this type. The fields are
 * public and final, so code holding a binding works on the views through them directly.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutAuthDialogBinding extends ViewDataBinding {
  /**
   * A Layer is a ConstraintLayout helper, so changes made to it act on the views it references
   * rather than on a single widget.
   */
  @NonNull
  public final Layer gpCameraAuth;

  @NonNull
  public final Layer gpMicrophoneAuth;

  @NonNull
  public final TextView tvCameraAuth;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMicrophoneAuth;

  /**
   * Three parameters share the TextView type, so the subclass must pass them in exactly this
   * order; swapping two would still compile and silently wire the wrong view to a field.
   */
  protected LayoutAuthDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Layer gpCameraAuth, Layer gpMicrophoneAuth, TextView tvCameraAuth, TextView tvCancel, TextView tvMicrophoneAuth) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpCameraAuth = gpCameraAuth;
    this.gpMicrophoneAuth = gpMicrophoneAuth;
    this.tvCameraAuth = tvCameraAuth;
    this.tvCancel = tvCancel;
    this.tvMicrophoneAuth = tvMicrophoneAuth;
  }

  public static LayoutAuthDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAuthDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from layout_auth_dialog; the cast assumes the library built a
    // binding of this type for that layout id.
    return (LayoutAuthDialogBinding)bind(component, view, R.layout.layout_auth_dialog);
  }

  @NonNull
  public static LayoutAuthDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAuthDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutAuthDialogBinding)inflateInternal(inflater, R.layout.layout_auth_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAuthDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutAuthDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with attachToRoot false leaves the root detached and drops its root layout
    // attributes, so the caller must add it to a container.
    return (LayoutAuthDialogBinding)inflateInternal(inflater, R.layout.layout_auth_dialog, null, false, component);
  }
}
