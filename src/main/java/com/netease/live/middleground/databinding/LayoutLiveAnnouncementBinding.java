/*
 * Holds typed references to the close icon and the announcement text view of the announcement
 * layout, and offers static entry points that create or attach this binding. Each inflate or bind
 * overload without a component argument forwards to the matching overload, passing
 * DataBindingUtil's default component. Those overloads hand the layout resource id to
 * ViewDataBinding, which builds the concrete binding. Callers reach the views through the public
 * final fields once a factory method returns.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.LiveAnnouncementTextView;

public abstract class LayoutLiveAnnouncementBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LiveAnnouncementTextView tvAnnouncement;

  /**
   * Subclasses pass in the views they located in the inflated tree. The fields are final, so each
   * reference stays fixed for the binding's lifetime.
   */
  protected LayoutLiveAnnouncementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LiveAnnouncementTextView tvAnnouncement) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvAnnouncement = tvAnnouncement;
  }

  @NonNull
  public static LayoutLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach set to false, the inflated root comes back unattached and
    // without layout params from any parent. The caller must add it to a container itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.layout_live_announcement, null, false, component);
  }

  @NonNull
  public static LayoutLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutLiveAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type directly, so no
    // cast is needed here.
    return ViewDataBinding.<LayoutLiveAnnouncementBinding>inflateInternal(inflater, R.layout.layout_live_announcement, root, attachToRoot, component);
  }

  public static LayoutLiveAnnouncementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutLiveAnnouncementBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of inflating a new one. The layout id tells
    // ViewDataBinding which binding type to build for that view.
    return (LayoutLiveAnnouncementBinding)bind(component, view, R.layout.layout_live_announcement);
  }
}
