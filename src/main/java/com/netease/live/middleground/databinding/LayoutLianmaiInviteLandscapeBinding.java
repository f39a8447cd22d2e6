/*
 * Gives typed access to the six views of the landscape Lianmai invite layout: a ConstraintLayout
 * Layer, an AnimatableImage, an avatar ImageView and three TextViews. It supplies inflate and bind
 * factories for R.layout.layout_lianmai_invite_landscape. Each factory without a component
 * argument adds DataBindingUtil.getDefaultComponent() and calls the matching deprecated overload,
 * which makes the inflateInternal or bind call by layout id. A subclass provides the views through
 * the protected constructor.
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

public abstract class LayoutLianmaiInviteLandscapeBinding extends ViewDataBinding {
  /**
   * A Layer applies rotation, scale and translation to the views it references, so transforming
   * gpAccept moves its whole group together.
   */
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
   * Each field is assigned once here from a view the subclass found, in the listed parameter
   * order.
   */
  protected LayoutLianmaiInviteLandscapeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Layer gpAccept, AnimatableImage ivAccept, ImageView ivAvatar,
      TextView tvAccept, TextView tvInviteNotice, TextView tvRefuse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpAccept = gpAccept;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.tvAccept = tvAccept;
    this.tvInviteNotice = tvInviteNotice;
    this.tvRefuse = tvRefuse;
  }

  @NonNull
  public static LayoutLianmaiInviteLandscapeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLianmaiInviteLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Nothing is attached, so the caller must add getRoot() to its container.
    return ViewDataBinding.<LayoutLianmaiInviteLandscapeBinding>inflateInternal(inflater, R.layout.layout_lianmai_invite_landscape, null, false, component);
  }

  @NonNull
  public static LayoutLianmaiInviteLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets inflation use its layout parameters even when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLianmaiInviteLandscapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutLianmaiInviteLandscapeBinding>inflateInternal(inflater, R.layout.layout_lianmai_invite_landscape, root, attachToRoot, component);
  }

  public static LayoutLianmaiInviteLandscapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLianmaiInviteLandscapeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built, so the view must come from this layout
    // for the cast to hold.
    return (LayoutLianmaiInviteLandscapeBinding)bind(component, view, R.layout.layout_lianmai_invite_landscape);
  }
}
