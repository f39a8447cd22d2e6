/*
 * Favorites tab for NSHOW items. It uses type 4, copies its items from FavoriteRepository.nshows
 * and shows them with TagTitleDescriptionItemViewBinder, with this fragment handling clicks and
 * long clicks. A click on an NSHOWModel opens its detail screen by id alone.
 */
package com.netease.game.gameacademy.me.favorite_list;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.NSHOWModel;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.me.R;

import java.util.List;

public class FavoriteNSHOWListFragment extends BaseFavoriteListFragment {

    @Override
    protected void initData() {
        adapter.register(NSHOWModel.class, new TagTitleDescriptionItemViewBinder(this,this));
    }

    @Override
    protected String getLabelText() {
        return getString(R.string.favorite_label_nshow);
    }
    @Override
    protected int getFavoriteType(){
        // This value must match the index FavoriteActivity loads and the value favoriteState posts
        // for NSHOW items, or the tab is not refreshed.
        return 4;
    }
    @Override
    public  List getFavoriteItems(){
        dataList.clear();
        dataList.addAll(FavoriteRepository.getInstance().nshows.values());
        return dataList;
    }
    @Override
    public void onClick(ITitleImg item) {
        // Items of any other class are ignored. Unlike the other tabs, no type number is passed to
        // the detail call.
        if(item instanceof NSHOWModel) {
            RouterUtils.openNShowDetails(((NSHOWModel) item).getId());
        }
    }
}
