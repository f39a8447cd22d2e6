package com.netease.game.gameacademy.me.favorite_list;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;

/**
 * Confirm step: passes false to unfavorite the item within the fragment's own category type.
 */
class BaseFavoriteListFragment$3 implements Runnable {
    final BaseFavoriteListFragment fragment;
    final ITitleImg item;

    BaseFavoriteListFragment$3(BaseFavoriteListFragment fragment, ITitleImg item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void run() {
        FavoriteRepository.getInstance().updateFavorite(false, this.item.getId(), this.fragment.getFavoriteType());
    }
}
