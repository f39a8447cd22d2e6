/*
 * Binding base for a layout with a title bar above a fragment container. The Impl subclass
 * supplies both views from its mapped bindings array, and this class exposes the TitleBar.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class ActivityBaseTitlebarBinding extends ViewDataBinding {
  @NonNull
  public final TitleBar titlebar;

  protected ActivityBaseTitlebarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
  }
}
