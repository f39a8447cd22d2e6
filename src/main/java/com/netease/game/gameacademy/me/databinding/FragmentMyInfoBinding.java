/*
 * Holds the views of the fragment_my_info layout and a bindable MyInfoOnclickListener variable
 * that a subclass sets through setOnclickListener. The static inflate and bind methods create an
 * instance for that layout id through ViewDataBinding.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.me.R;

/** Binding for layout/fragment_my_info.xml: the fields and variables its first-commit Impl fills (tools/bindgen.py names). */
public abstract class FragmentMyInfoBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView avatarView;

  @NonNull
  public final android.widget.TextView emailView;

  @NonNull
  public final android.widget.TextView genderView;

  @NonNull
  public final android.widget.TextView nicknameView;

  @NonNull
  public final android.widget.TextView phoneView;

  @NonNull
  public final android.widget.TextView qqView;

  @NonNull
  public final android.widget.TextView signView;

  @NonNull
  public final android.widget.TextView weChatView;

  @NonNull
  public final android.widget.TextView weiboView;

  @NonNull
  public final com.netease.game.gameacademy.base.widget.TitleBar titleBar;

  /**
   * Holds the listener passed to setOnclickListener and is null until one is set.
   */
  @Bindable
  protected com.netease.game.gameacademy.me.interfaces.MyInfoOnclickListener onclickListener;

  /**
   * Arguments are assigned to fields by name, so the field order does not matter. A subclass must
   * follow this parameter order, in which phoneView comes before nicknameView and weiboView comes
   * before weChatView.
   */
  protected FragmentMyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView avatarView,
      android.widget.TextView emailView,
      android.widget.TextView genderView,
      android.widget.TextView phoneView,
      android.widget.TextView nicknameView,
      android.widget.TextView qqView,
      android.widget.TextView signView,
      android.widget.TextView weiboView,
      android.widget.TextView weChatView,
      com.netease.game.gameacademy.base.widget.TitleBar titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.emailView = emailView;
    this.genderView = genderView;
    this.nicknameView = nicknameView;
    this.phoneView = phoneView;
    this.qqView = qqView;
    this.signView = signView;
    this.weChatView = weChatView;
    this.weiboView = weiboView;
    this.titleBar = titleBar;
  }

  /**
   * Declared only. The concrete binding class stores the listener and requests the rebind.
   */
  public abstract void setOnclickListener(@Nullable com.netease.game.gameacademy.me.interfaces.MyInfoOnclickListener value);

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates fragment_my_info under root without a binding component. attachToRoot decides
    // whether the result is added to root.
    return ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, root, attachToRoot, null);
  }

  @NonNull
  public static FragmentMyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root view is not attached and gets no parent layout params.
    return ViewDataBinding.<FragmentMyInfoBinding>inflateInternal(inflater, R.layout.fragment_my_info, null, false, null);
  }

  @NonNull
  public static FragmentMyInfoBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from fragment_my_info. The cast fails for a view from any
    // other layout.
    return (FragmentMyInfoBinding) ViewDataBinding.bind(null, view, R.layout.fragment_my_info);
  }
}
