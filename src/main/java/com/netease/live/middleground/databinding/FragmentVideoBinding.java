/*
 * Typed binding for the video fragment layout, whose one mapped view is the YunxinPlayer held in
 * player. Static overloads wrap an existing view or inflate the layout, all handing the layout id
 * to the library and casting the result. Variants without a component supply the default
 * DataBindingComponent.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.YunxinPlayer;

public abstract class FragmentVideoBinding extends ViewDataBinding {
  /**
   * Assigned once from bindings slot 1, the view registered under the player id.
   */
  @NonNull
  public final YunxinPlayer player;

  protected FragmentVideoBinding(Object _bindingComponent, View _root, int _localFieldCount, YunxinPlayer player) {
    super(_bindingComponent, _root, _localFieldCount);
    this.player = player;
  }

  public static FragmentVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the library builds this class or a subclass for this layout id.
    return (FragmentVideoBinding)bind(component, view, R.layout.fragment_video);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the tree is added to root or root only lends layout parameters.
    return (FragmentVideoBinding)inflateInternal(inflater, R.layout.fragment_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return (FragmentVideoBinding)inflateInternal(inflater, R.layout.fragment_video, null, false, component);
  }
}
