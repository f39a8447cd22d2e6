/*
 * Favorites tab for master shares. It uses type 3, copies its items from
 * FavoriteRepository.masterShares and shows them with TagTitleFromDescriptionItemViewBinder, with
 * this fragment handling clicks and long clicks. A click on a MasterShareModel opens the course
 * detail screen.
 */
package com.netease.game.gameacademy.me.favorite_list;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.MasterShareModel;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleFromDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.me.R;

import java.util.List;

public class FavoriteMasterShareListFragment extends BaseFavoriteListFragment {

    @Override
    protected void initData() {
        adapter.register(MasterShareModel.class, new TagTitleFromDescriptionItemViewBinder(this,this));
    }

    @Override
    protected String getLabelText() {
        return getString(R.string.favorite_label_master);
    }
    @Override
    protected int getFavoriteType(){
        // This value must match the index FavoriteActivity loads and the value favoriteState posts
        // for master shares, or the tab is not refreshed.
        return 3;
    }
    @Override
    public  List getFavoriteItems(){
        dataList.clear();
        dataList.addAll(FavoriteRepository.getInstance().masterShares.values());
        return dataList;
    }
    @Override
    public void onClick(ITitleImg item) {
        // Items of any other class are ignored, and the 3 passed on is the same number as this
        // tab's type.
        if(item instanceof MasterShareModel) {
            RouterUtils.openCourseDetail(((MasterShareModel) item).getId(), 3);
        }
    }
}
