/*
 * Binding base for the comment detail screen, exposing its comment RecyclerView, input TextView,
 * SmartRefreshLayout and TitleBar. The Impl subclass passes these, together with the CommentView
 * parent, in constructor order, so this argument order must match the casts there.
 */
package com.netease.game.gameacademy.base.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.CommentView;
import com.netease.game.gameacademy.base.widget.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCommentDetailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView commentDetailRv;

  @NonNull
  public final TextView commentInput;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitleBar titlebar;

  /**
   * Arguments arrive from the Impl's bindings slots 4, 3, 5, 2 and 1, in that order.
   */
  protected ActivityCommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView commentDetailRv, CommentView commentDetailTvParent, TextView commentInput,
      SmartRefreshLayout refreshLayout, TitleBar titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDetailRv = commentDetailRv;
    this.commentInput = commentInput;
    this.refreshLayout = refreshLayout;
    this.titlebar = titlebar;
  }
}
