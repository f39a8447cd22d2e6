/*
 * Abstract base that holds the nickname screen's error text, editable text field and title bar as
 * public final fields, filled once by its constructor from views its subclass supplies.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNickBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView nickErrorTv;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.ClearableEditText nickEt;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.TitleBar titleBar;

  /**
   * The parameter order fixes which view lands in which field, so subclasses must pass the views
   * in this order.
   */
  protected FragmentNickBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nickErrorTv
        , com.netease.game.gameacademy.base.widget.ClearableEditText nickEt
        , com.netease.game.gameacademy.base.widget.TitleBar titleBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nickErrorTv = nickErrorTv;
        this.nickEt = nickEt;
        this.titleBar = titleBar;
  }
}
