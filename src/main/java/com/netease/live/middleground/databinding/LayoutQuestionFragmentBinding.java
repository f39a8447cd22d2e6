/*
 * Gives typed access to the question fragment layout's root ConstraintLayout and its RecyclerView.
 * Every bind and inflate overload funnels into the ViewDataBinding base with
 * layout_question_fragment. The base constructs the subclass, which assigns the two final fields
 * through the protected constructor.
 */
package com.netease.live.middleground.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.netease.live.middleground.R;

public abstract class LayoutQuestionFragmentBinding extends ViewDataBinding {
  /**
   * This is the layout root itself; the subclass passes its slot 0 view here.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final RecyclerView recyclerView;

  protected LayoutQuestionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout clRoot, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clRoot = clRoot;
    this.recyclerView = recyclerView;
  }

  /**
   * Binds an existing view inflated from layout_question_fragment, using the default component.
   */
  public static LayoutQuestionFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutQuestionFragmentBinding)bind(component, view, R.layout.layout_question_fragment);
  }

  @NonNull
  public static LayoutQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and its binding together. The cast is valid because the base picks the
    // binding class for this layout id.
    return (LayoutQuestionFragmentBinding)inflateInternal(inflater, R.layout.layout_question_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the caller must attach the returned root, and the inflater
    // does not apply its XML layout parameters.
    return (LayoutQuestionFragmentBinding)inflateInternal(inflater, R.layout.layout_question_fragment, null, false, component);
  }
}
