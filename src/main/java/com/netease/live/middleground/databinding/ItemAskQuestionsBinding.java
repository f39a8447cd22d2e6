/*
 * Typed binding for the ask-questions item layout, exposing the ExpandableTextView danmu and the
 * TextViews tvName and tvTime. The subclass constructor fills the fields once in parameter order
 * danmu, tvName, tvTime. The static overloads wrap an existing view or inflate the layout, giving
 * the library its layout id and casting the result. Variants lacking a component use the default
 * DataBindingComponent.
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
import com.netease.live.middleground.widget.expandabletextviewlibrary.ExpandableTextView;

public abstract class ItemAskQuestionsBinding extends ViewDataBinding {
  /**
   * Comes from bindings slot 1, the view under the danmu id.
   */
  @NonNull
  public final ExpandableTextView danmu;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Order matches slots 1 to 3 in the subclass's id table.
   */
  protected ItemAskQuestionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandableTextView danmu, TextView tvName, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.danmu = danmu;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  public static ItemAskQuestionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAskQuestionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAskQuestionsBinding)bind(component, view, R.layout.item_ask_questions);
  }

  @NonNull
  public static ItemAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, only layout parameters are
    // taken from root.
    return (ItemAskQuestionsBinding)inflateInternal(inflater, R.layout.item_ask_questions, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAskQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemAskQuestionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Detached inflation with no parent.
    return (ItemAskQuestionsBinding)inflateInternal(inflater, R.layout.item_ask_questions, null, false, component);
  }
}
