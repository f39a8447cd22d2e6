package com.netease.game.gameacademy.me.favorite_list;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.me.R;

/**
 * Delete action of the long-press sheet. It shows a confirmation dialog whose confirm step removes
 * the item, while cancel does nothing.
 */
class BaseFavoriteListFragment$2 implements Runnable {
    final BaseFavoriteListFragment fragment;
    final ITitleImg item;

    BaseFavoriteListFragment$2(BaseFavoriteListFragment fragment, ITitleImg item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        String content = this.fragment.getString(R.string.dialog_remove_favorite);
        BaseFavoriteListFragment fragment = this.fragment;
        ITitleImg item = this.item;
        // The dialog is attached to the fragment's child manager under a fixed tag.
        DialogUtils.createCommonDialog( (String)null, content ,false, new BaseFavoriteListFragment$3( fragment, item), (Runnable)null).show(this.fragment.getChildFragmentManager(), "comfirmDeleteDialog");
    }
}
