/*
 * Exposes the four id-bearing views of layout_verify_password_dialog, a close ImageView, two
 * TextViews and a VerifyCodeView, as final fields, and offers static factories that inflate that
 * layout or attach to a view already inflated from it. Factories without a component argument
 * forward to their component-taking overloads with DataBindingUtil's default component. Those
 * overloads pass the layout id to ViewDataBinding, which builds the concrete binding and returns
 * it, cast to this type.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.VerifyCodeView;

public abstract class LayoutVerifyPasswordDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvErrorHint;

  @NonNull
  public final TextView tvVerifying;

  @NonNull
  public final VerifyCodeView verifyCodeView;

  /**
   * Only subclasses call this; the views arrive in the order ivClose, tvErrorHint, tvVerifying,
   * verifyCodeView, and since the two TextViews share a type, passing them in the wrong order
   * would still compile but fill the wrong fields.
   */
  protected LayoutVerifyPasswordDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvErrorHint, TextView tvVerifying, VerifyCodeView verifyCodeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvErrorHint = tvErrorHint;
    this.tvVerifying = tvVerifying;
    this.verifyCodeView = verifyCodeView;
  }

  /**
   * Wraps an existing tree instead of inflating, so the view must be the root of a
   * layout_verify_password_dialog inflation.
   */
  public static LayoutVerifyPasswordDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutVerifyPasswordDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only because the binding built for this layout id extends this type.
    return (LayoutVerifyPasswordDialogBinding)bind(component, view, R.layout.layout_verify_password_dialog);
  }

  @NonNull
  public static LayoutVerifyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root; the binding is returned either
    // way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerifyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutVerifyPasswordDialogBinding)inflateInternal(inflater, R.layout.layout_verify_password_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutVerifyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutVerifyPasswordDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the root has no layout params from one and stays detached until the
    // caller adds it.
    return (LayoutVerifyPasswordDialogBinding)inflateInternal(inflater, R.layout.layout_verify_password_dialog, null, false, component);
  }
}
