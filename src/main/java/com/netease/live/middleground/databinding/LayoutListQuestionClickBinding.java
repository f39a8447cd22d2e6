/*
 * Gives direct access to the delete icon and content TextView of
 * R.layout.layout_list_question_click. Each bind and inflate overload passes that layout id to the
 * base class's bind or inflateInternal. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the result is cast to this type. The fields are final
 * and set once in the constructor from the views a subclass supplies.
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

public abstract class LayoutListQuestionClickBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvContent;

  /**
   * The parameter order must match what the subclass passes, or ivDelete and tvContent would swap
   * views.
   */
  protected LayoutListQuestionClickBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivDelete, TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDelete = ivDelete;
    this.tvContent = tvContent;
  }

  public static LayoutListQuestionClickBinding bind(@NonNull View view) {
    // For a view already inflated from layout_list_question_click, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListQuestionClickBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library resolves this layout id to a subclass of this type.
    return (LayoutListQuestionClickBinding)bind(component, view, R.layout.layout_list_question_click);
  }

  @NonNull
  public static LayoutListQuestionClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot decides whether the view is added under root or only given root-based layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListQuestionClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The concrete class returned comes from the library's lookup for layout_list_question_click.
    return (LayoutListQuestionClickBinding)inflateInternal(inflater, R.layout.layout_list_question_click, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutListQuestionClickBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutListQuestionClickBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent with false attach returns a detached view whose XML root layout parameters are
    // not applied.
    return (LayoutListQuestionClickBinding)inflateInternal(inflater, R.layout.layout_list_question_click, null, false, component);
  }
}
