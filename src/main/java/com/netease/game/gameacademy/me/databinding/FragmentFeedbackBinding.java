/*
 * Declares the feedback screen binding as plain references to an edit text, a recycler view and a
 * title bar. A subclass constructor sets them once. There are no bindable variables or abstract
 * setters.
 */
package com.netease.game.gameacademy.me.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;

public abstract class FragmentFeedbackBinding extends ViewDataBinding {

    @NonNull
    public final EditText feedbackEditText;

    @NonNull
    public final RecyclerView feedbackList;

    @NonNull
    public final TitleBar titleBar;

    /**
     * The views arrive already located, and this constructor only stores them.
     */
    protected FragmentFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText feedbackEditText, RecyclerView feedbackList, TitleBar titleBar) {
        super(_bindingComponent, _root, _localFieldCount);

        this.feedbackEditText = feedbackEditText;
        this.feedbackList = feedbackList;
        this.titleBar = titleBar;
    }

}
