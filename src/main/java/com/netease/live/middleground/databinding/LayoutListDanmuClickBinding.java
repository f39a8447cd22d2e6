/*
 * Gives direct access to the LikeView and content TextView of R.layout.layout_list_danmu_click.
 * Each bind and inflate overload passes that layout id to the base class's bind or
 * inflateInternal, with DataBindingUtil's default component when none is given, and casts the
 * result to this type. Both fields are final and set in the constructor.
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
import com.netease.live.middleground.widget.LikeView;

public abstract class LayoutListDanmuClickBinding extends ViewDataBinding {
  @NonNull
  public final LikeView like;

  @NonNull
  public final TextView tvContent;

  /**
   * Subclasses must pass like then tvContent; _localFieldCount sizes the base class's
   * observed-field table.
   */
  protected LayoutListDanmuClickBinding(Object _bindingComponent, View _root, int _localFieldCount, LikeView like, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.like = like;
    this.tvContent = tvContent;
  }

  public static LayoutListDanmuClickBinding bind(@NonNull View view) {
    // For a view inflated from layout_list_danmu_click, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListDanmuClickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the library resolves this layout id to a subclass of this type.
    return (LayoutListDanmuClickBinding)bind(component, view, R.layout.layout_list_danmu_click);
  }

  @NonNull
  public static LayoutListDanmuClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot true adds the new view under root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListDanmuClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Returns whichever concrete class the library maps to layout_list_danmu_click.
    return (LayoutListDanmuClickBinding)inflateInternal(inflater, R.layout.layout_list_danmu_click, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListDanmuClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListDanmuClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and false attach: the XML root's layout parameters stay unresolved until the
    // caller adds the view.
    return (LayoutListDanmuClickBinding)inflateInternal(inflater, R.layout.layout_list_danmu_click, null, false, component);
  }
}
