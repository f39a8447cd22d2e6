/*
 * Exposes the four views of the interact fragment layout as final fields: an announcement view, a
 * notice view, a RecyclerView and a plain View. It provides inflate and bind factories for
 * R.layout.layout_interact_fragment. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, which make the
 * inflateInternal or bind call. A subclass fills the fields through the protected constructor.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.live.middleground.R;
import com.netease.live.middleground.widget.LiveAnnouncementView;
import com.netease.live.middleground.widget.LiveNoticeView;

public abstract class LayoutInteractFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LiveAnnouncementView liveAnnouncement;

  @NonNull
  public final LiveNoticeView liveNotice;

  /**
   * This class sets no adapter or layout manager on rvData; whoever uses the binding has to supply
   * them.
   */
  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final View tempView;

  protected LayoutInteractFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LiveAnnouncementView liveAnnouncement, LiveNoticeView liveNotice,
      RecyclerView rvData, View tempView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveAnnouncement = liveAnnouncement;
    this.liveNotice = liveNotice;
    this.rvData = rvData;
    this.tempView = tempView;
  }

  @NonNull
  public static LayoutInteractFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInteractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated detached: the returned root has no parent until the caller adds it.
    return ViewDataBinding.<LayoutInteractFragmentBinding>inflateInternal(inflater, R.layout.layout_interact_fragment, null, false, component);
  }

  @NonNull
  public static LayoutInteractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutInteractFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, in which case no layout parameters come from a parent.
    return ViewDataBinding.<LayoutInteractFragmentBinding>inflateInternal(inflater, R.layout.layout_interact_fragment, root, attachToRoot, component);
  }

  public static LayoutInteractFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInteractFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup by layout id decides which binding class is built, so the cast holds only for
    // views inflated from layout_interact_fragment.
    return (LayoutInteractFragmentBinding)bind(component, view, R.layout.layout_interact_fragment);
  }
}
