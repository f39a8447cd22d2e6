/*
 * Gives direct access to six views of R.layout.layout_lianmai_state: a constraint Group, an avatar
 * ImageView and four TextViews for errors and nickname. Each bind and inflate overload passes that
 * layout id to the base class's bind or inflateInternal. The overloads without a component use
 * DataBindingUtil's default component, and the result is cast to this type. The views are stored
 * once in final fields in the constructor.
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

import com.netease.live.middleground.R;

public abstract class LayoutLianmaiStateBinding extends ViewDataBinding {
  /**
   * A constraint Group holds no child views of its own; it refers to other views by id, so
   * changing its visibility changes theirs.
   */
  @NonNull
  public final Group gpCameraError;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCameraError;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvMicrophoneError;

  @NonNull
  public final TextView tvNickName;

  /**
   * Subclasses must pass the views in this exact order; _localFieldCount sizes the base class's
   * observer table.
   */
  protected LayoutLianmaiStateBinding(Object _bindingComponent, View _root, int _localFieldCount, Group gpCameraError, ImageView ivAvatar, TextView tvCameraError, TextView tvError, TextView tvMicrophoneError, TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpCameraError = gpCameraError;
    this.ivAvatar = ivAvatar;
    this.tvCameraError = tvCameraError;
    this.tvError = tvError;
    this.tvMicrophoneError = tvMicrophoneError;
    this.tvNickName = tvNickName;
  }

  public static LayoutLianmaiStateBinding bind(@NonNull View view) {
    // For a view inflated from layout_lianmai_state; the default component goes to the
    // two-argument form.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLianmaiStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the library resolves this layout id to a subclass of this type.
    return (LayoutLianmaiStateBinding)bind(component, view, R.layout.layout_lianmai_state);
  }

  @NonNull
  public static LayoutLianmaiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLianmaiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete class comes from the library's lookup for layout_lianmai_state.
    return (LayoutLianmaiStateBinding)inflateInternal(inflater, R.layout.layout_lianmai_state, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLianmaiStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLianmaiStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Null parent and false attach: the view comes back detached, without its XML root layout
    // parameters applied.
    return (LayoutLianmaiStateBinding)inflateInternal(inflater, R.layout.layout_lianmai_state, null, false, component);
  }
}
