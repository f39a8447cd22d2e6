/*
 * Exposes the single input field of the question input layout, a DanmuInoutEditText, as a final
 * field. The static bind and inflate overloads supply the default component and
 * layout_question_input. They rely on the ViewDataBinding base to map the views and construct the
 * concrete binding, which sets the field through the protected constructor.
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
import com.netease.live.middleground.widget.DanmuInoutEditText;

public abstract class LayoutQuestionInputBinding extends ViewDataBinding {
  @NonNull
  public final DanmuInoutEditText etInput;

  /**
   * The concrete subclass passes 0 for _localFieldCount because the layout observes no fields.
   */
  protected LayoutQuestionInputBinding(Object _bindingComponent, View _root, int _localFieldCount, DanmuInoutEditText etInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
  }

  public static LayoutQuestionInputBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutQuestionInputBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds because the base returns the binding registered for
    // layout_question_input.
    return (LayoutQuestionInputBinding)bind(component, view, R.layout.layout_question_input);
  }

  @NonNull
  public static LayoutQuestionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters, and the caller attaches the
    // view.
    return (LayoutQuestionInputBinding)inflateInternal(inflater, R.layout.layout_question_input, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutQuestionInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutQuestionInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses no parent, so the inflater drops the root-level XML layout parameters.
    return (LayoutQuestionInputBinding)inflateInternal(inflater, R.layout.layout_question_input, null, false, component);
  }
}
