/*
 * Gives typed access to the views of layout_danmu: a ConstraintLayout Group, two ImageViews, a
 * LikeView, a StrokeTextView and a plain View. The overloads without a component default it
 * through DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those hand
 * R.layout.layout_danmu to ViewDataBinding and cast the result. Callers then read or change these
 * views through the public final fields.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.LikeView;
import com.netease.live.middleground.widget.StrokeTextView;

public abstract class LayoutDanmuBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout Group drives the visibility of the views it references, so showing or
   * hiding it affects all of them together.
   */
  @NonNull
  public final Group gpLike;

  @NonNull
  public final ImageView ivAnnouncement;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LikeView like;

  @NonNull
  public final StrokeTextView tvContent;

  @NonNull
  public final View vBg;

  /**
   * The parameters after _localFieldCount must follow the subclass's slot order. The two
   * ImageViews share a type, so swapping them would still compile and mix up ivAnnouncement and
   * ivIcon.
   */
  protected LayoutDanmuBinding(Object _bindingComponent, View _root, int _localFieldCount, Group gpLike, ImageView ivAnnouncement, ImageView ivIcon, LikeView like, StrokeTextView tvContent, View vBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gpLike = gpLike;
    this.ivAnnouncement = ivAnnouncement;
    this.ivIcon = ivIcon;
    this.like = like;
    this.tvContent = tvContent;
    this.vBg = vBg;
  }

  public static LayoutDanmuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDanmuBinding bind(@NonNull View view, @Nullable Object component) {
    // This works only for a view inflated from layout_danmu, because the library picks the binding
    // class from this layout id and the result is cast to this type.
    return (LayoutDanmuBinding)bind(component, view, R.layout.layout_danmu);
  }

  @NonNull
  public static LayoutDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // The parent and attach flag come from the caller; only the component is filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return (LayoutDanmuBinding)inflateInternal(inflater, R.layout.layout_danmu, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutDanmuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDanmuBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This inflates detached: no parent is given, so the root's own layout attributes are not
    // applied until the caller adds it somewhere.
    return (LayoutDanmuBinding)inflateInternal(inflater, R.layout.layout_danmu, null, false, component);
  }
}
