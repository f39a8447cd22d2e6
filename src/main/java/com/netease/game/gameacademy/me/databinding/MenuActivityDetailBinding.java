/*
 * Declares the binding type for menu_activity_detail. It exposes the two menu text views as final
 * fields and holds the listener as a bindable field that only a concrete subclass can set, because
 * setListener is abstract. The static inflate and bind methods create the binding either by
 * inflating the layout or from a view already inflated from it.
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

/** Binding for layout/menu_activity_detail.xml: the fields and variables its first-commit Impl fills (tools/bindgen.py names). */
public abstract class MenuActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView menuEditTeam;

  @NonNull
  public final android.widget.TextView menuQuit;

  /**
   * Protected, so it is read and assigned only through this class and its subclasses.
   */
  @Bindable
  protected com.netease.game.gameacademy.me.interfaces.EditActivityOnclickListener mListener;

  protected MenuActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView menuEditTeam,
      android.widget.TextView menuQuit) {
    // _localFieldCount is handed straight to ViewDataBinding as the number of observables the
    // subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.menuEditTeam = menuEditTeam;
    this.menuQuit = menuQuit;
  }

  public abstract void setListener(@Nullable com.netease.game.gameacademy.me.interfaces.EditActivityOnclickListener value);

  @NonNull
  public static MenuActivityDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // The trailing null passes no binding component. attachToRoot decides whether the inflated
    // view is added to root.
    return ViewDataBinding.<MenuActivityDetailBinding>inflateInternal(inflater, R.layout.menu_activity_detail, root, attachToRoot, null);
  }

  @NonNull
  public static MenuActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated view is not attached and gets no layout params from a parent.
    return ViewDataBinding.<MenuActivityDetailBinding>inflateInternal(inflater, R.layout.menu_activity_detail, null, false, null);
  }

  @NonNull
  public static MenuActivityDetailBinding bind(@NonNull View view) {
    // Builds the binding for a view already inflated from menu_activity_detail, with no binding
    // component.
    return (MenuActivityDetailBinding) ViewDataBinding.bind(null, view, R.layout.menu_activity_detail);
  }
}
