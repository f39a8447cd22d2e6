/*
 * Gives direct access to the hands-up icon and label views of R.layout.layout_hands_up. Every bind
 * and inflate overload ends in the base class's bind or inflateInternal with that layout id, and
 * the result is cast to this type. Callers that pass no binding component get DataBindingUtil's
 * default one. The two view fields are set once in the constructor and stay fixed.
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

public abstract class LayoutHandsUpBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivHands;

  @NonNull
  public final TextView tvHandsUp;

  /**
   * The view arguments are stored as given; _localFieldCount sizes the base class's table of
   * observed fields.
   */
  protected LayoutHandsUpBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivHands, TextView tvHandsUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivHands = ivHands;
    this.tvHandsUp = tvHandsUp;
  }

  /**
   * For a view already inflated from layout_hands_up. The default component is forwarded to the
   * deprecated overload.
   */
  public static LayoutHandsUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHandsUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHandsUpBinding)bind(component, view, R.layout.layout_hands_up);
  }

  @NonNull
  public static LayoutHandsUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters. With true, the new view is
    // also added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHandsUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutHandsUpBinding)inflateInternal(inflater, R.layout.layout_hands_up, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHandsUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHandsUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false attach means the layout root's XML layout parameters are not
    // applied until the caller places the view.
    return (LayoutHandsUpBinding)inflateInternal(inflater, R.layout.layout_hands_up, null, false, component);
  }
}
