/*
 * Exposes the three views of a report list item, a selection icon, the row LinearLayout and a
 * message TextView, as public final fields for direct use by callers. It declares no binding
 * variables, so it only gives typed access to the views.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReportItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView selectIcon;
  @NonNull
  public final LinearLayout itemLayout;
  @NonNull
  public final TextView messageText;

  protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView selectIcon, LinearLayout itemLayout, TextView messageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectIcon = selectIcon;
    this.itemLayout = itemLayout;
    this.messageText = messageText;
  }
}
