/*
 * Exposes the description and full-text views of the announcement text layout and supplies
 * factories that inflate or bind that layout. Overloads without a component argument delegate to
 * the ones that take DataBindingUtil's default component. Those pass the layout resource id to
 * ViewDataBinding, which returns the concrete binding. The two TextView fields are assigned once
 * by the subclass constructor and stay fixed afterwards.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutLiveAnnouncementTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvFullText;

  /**
   * The local field count is passed through to ViewDataBinding unchanged. The two views are
   * supplied by the subclass after it has located them.
   */
  protected LayoutLiveAnnouncementTextBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDesc, TextView tvFullText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDesc = tvDesc;
    this.tvFullText = tvFullText;
  }

  @NonNull
  public static LayoutLiveAnnouncementTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveAnnouncementTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the root receives no parent layout
    // params until the caller adds it somewhere.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_announcement_text, null, false, component);
  }

  @NonNull
  public static LayoutLiveAnnouncementTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveAnnouncementTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing a parent with attachToRoot false still lets the inflater build layout params for
    // that parent, without adding the root to it.
    return ViewDataBinding.<LayoutLiveAnnouncementTextBinding>inflateInternal(inflater, R.layout.layout_live_announcement_text, root, attachToRoot, component);
  }

  public static LayoutLiveAnnouncementTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveAnnouncementTextBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Creates the binding over an existing view. The cast matches the layout id passed alongside
    // it.
    return (LayoutLiveAnnouncementTextBinding)bind(component, view, R.layout.layout_live_announcement_text);
  }
}
