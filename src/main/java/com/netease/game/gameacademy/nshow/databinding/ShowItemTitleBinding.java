package com.netease.game.gameacademy.nshow.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The views of layout/show_item_title.xml that the code uses; the Impl fills them from the inflated layout.
 */
public abstract class ShowItemTitleBinding extends ViewDataBinding {

    protected ShowItemTitleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
