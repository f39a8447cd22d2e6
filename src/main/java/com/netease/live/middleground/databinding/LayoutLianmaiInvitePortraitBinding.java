/*
 * Gives direct access to six views of R.layout.layout_lianmai_invite_portrait: a Layer, an
 * AnimatableImage, an avatar ImageView and three TextViews. Each bind and inflate overload passes
 * that layout id to the base class's bind or inflateInternal. The overloads without a component
 * pass DataBindingUtil's default component, and the result is cast to this type. The fields are
 * final and assigned only in the constructor; subclasses supply them in the parameter order.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.AnimatableImage;

public abstract class LayoutLianmaiInvitePortraitBinding extends ViewDataBinding {
  @NonNull
  public final Layer gpAccept;

  @NonNull
  public final AnimatableImage ivAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvInviteNotice;

  @NonNull
  public final TextView tvRefuse;

  /**
   * The parameter order must match the slot order the subclass uses to cast the located views.
   */
  protected LayoutLianmaiInvitePortraitBinding(Object _bindingComponent, View _root, int _localFieldCount, Layer gpAccept, AnimatableImage ivAccept, ImageView ivAvatar, TextView tvAccept, TextView tvInviteNotice, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpAccept = gpAccept;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvInviteNotice = tvInviteNotice;
    this.tvRefuse = tvRefuse;
  }

  public static LayoutLianmaiInvitePortraitBinding bind(@NonNull View view) {
    // Only meaningful for a view inflated from layout_lianmai_invite_portrait; the default
    // component goes to the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLianmaiInvitePortraitBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library maps this layout id to a subclass of this type.
    return (LayoutLianmaiInvitePortraitBinding)bind(component, view, R.layout.layout_lianmai_invite_portrait);
  }

  @NonNull
  public static LayoutLianmaiInvitePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the view under root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLianmaiInvitePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns the same concrete type the library picks for layout_lianmai_invite_portrait, cast to
    // this base type.
    return (LayoutLianmaiInvitePortraitBinding)inflateInternal(inflater, R.layout.layout_lianmai_invite_portrait, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutLianmaiInvitePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLianmaiInvitePortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and false attach, the root's XML layout parameters are not resolved until the
    // caller adds the view somewhere.
    return (LayoutLianmaiInvitePortraitBinding)inflateInternal(inflater, R.layout.layout_lianmai_invite_portrait, null, false, component);
  }
}
