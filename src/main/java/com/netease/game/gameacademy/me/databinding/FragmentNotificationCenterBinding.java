/*
 * Abstract base for the notification center binding. It keeps seven NotificationCenterItem rows, a
 * SmartRefreshLayout and a divider view as public final fields set once by its constructor, plus a
 * bindable click listener that a subclass stores through setClickListener.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentNotificationCenterBinding extends ViewDataBinding {
  // variables
    @Bindable
    protected com.netease.game.gameacademy.me.interfaces.INotificationCenterItemClickListener mclickListener;
    /**
     * The seven rows are given their click handlers by the subclass, not here.
     */
    @NonNull
    public final com.netease.game.gameacademy.base.widget.NotificationCenterItem itemA;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.NotificationCenterItem itemB;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.NotificationCenterItem itemC;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.NotificationCenterItem itemD;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.NotificationCenterItem itemE;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.NotificationCenterItem itemF;
    @NonNull
    public final com.netease.game.gameacademy.base.widget.NotificationCenterItem itemG;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.view.View viewDivider;

  /**
   * The divider arrives as viewDiv3 and is kept as viewDivider. Subclasses must pass views in this
   * parameter order, because nothing checks which view lands in which field.
   */
  protected FragmentNotificationCenterBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.netease.game.gameacademy.base.widget.NotificationCenterItem itemA
        , com.netease.game.gameacademy.base.widget.NotificationCenterItem itemB
        , com.netease.game.gameacademy.base.widget.NotificationCenterItem itemC
        , com.netease.game.gameacademy.base.widget.NotificationCenterItem itemD
        , com.netease.game.gameacademy.base.widget.NotificationCenterItem itemE
        , com.netease.game.gameacademy.base.widget.NotificationCenterItem itemF
        , com.netease.game.gameacademy.base.widget.NotificationCenterItem itemG
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.view.View viewDiv3
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemA = itemA;
        this.itemB = itemB;
        this.itemC = itemC;
        this.itemD = itemD;
        this.itemE = itemE;
        this.itemF = itemF;
        this.itemG = itemG;
        this.refreshLayout = refreshLayout;
        this.viewDivider = viewDiv3;
  }

    /**
     * Implementations store the listener in mclickListener. In the shown subclass it is read on
     * each click, and null is accepted.
     */
    public abstract void setClickListener(@Nullable com.netease.game.gameacademy.me.interfaces.INotificationCenterItemClickListener clickListener);
}
