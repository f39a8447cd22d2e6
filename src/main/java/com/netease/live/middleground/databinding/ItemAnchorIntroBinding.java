/*
 * Typed binding for the anchor intro item layout, exposing the ImageView ivAvatar and the
 * TextViews tvIntro, tvName and tvTitle. Fields are set once by the subclass constructor in
 * parameter order ivAvatar, tvIntro, tvName, tvTitle. The static overloads wrap an existing view
 * or inflate the layout, giving the library the layout id and casting the result. The no-component
 * variants use the default DataBindingComponent.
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

public abstract class ItemAnchorIntroBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the subclass's bindings slots 1 to 4, since the id table lists the same
   * four views in this order.
   */
  protected ItemAnchorIntroBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAvatar, TextView tvIntro, TextView tvName, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  public static ItemAnchorIntroBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAnchorIntroBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the library creates.
    return (ItemAnchorIntroBinding)bind(component, view, R.layout.item_anchor_intro);
  }

  @NonNull
  public static ItemAnchorIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnchorIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the item tree is added to root; with false, only layout parameters
    // are taken from root.
    return (ItemAnchorIntroBinding)inflateInternal(inflater, R.layout.item_anchor_intro, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAnchorIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAnchorIntroBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (ItemAnchorIntroBinding)inflateInternal(inflater, R.layout.item_anchor_intro, null, false, component);
  }
}
