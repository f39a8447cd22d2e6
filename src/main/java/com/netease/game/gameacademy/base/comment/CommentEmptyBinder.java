/*
 * Shows a Boolean list item with layout_empty. The class only passes its context to
 * ItemViewBindingTemplate and names the layout, with no binding code of its own.
 */
package com.netease.game.gameacademy.base.comment;

import com.netease.game.gameacademy.base.R;
import android.content.Context;

import com.netease.game.gameacademy.base.databinding.LayoutEmptyBinding;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;

public class CommentEmptyBinder extends ItemViewBindingTemplate<Boolean, LayoutEmptyBinding> {

    public CommentEmptyBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_empty;
    }
}
