package com.netease.game.gameacademy.me.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.widget.TitleBar;

/**
 * Base binding for the live question layout. It declares no fields and no bindable variables.
 */
public abstract class FragmentLiveQuestionBinding extends ViewDataBinding {

    protected FragmentLiveQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, TitleBar title) {
        super(_bindingComponent, _root, _localFieldCount);

    }

}
