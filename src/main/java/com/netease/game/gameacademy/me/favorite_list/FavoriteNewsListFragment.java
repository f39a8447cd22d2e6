/*
 * Favorites tab for news. It uses type 5, copies its items from FavoriteRepository.news and shows
 * them with TitleCommentItemViewBinder, with this fragment handling clicks and long clicks. A
 * click on a NewsModel opens the news detail.
 */
package com.netease.game.gameacademy.me.favorite_list;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.NewsModel;
import com.netease.game.gameacademy.base.items.viewbinder.TitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.me.R;

import java.util.List;

public class FavoriteNewsListFragment extends BaseFavoriteListFragment {

    @Override
    protected void initData() {
        adapter.register(NewsModel.class, new TitleCommentItemViewBinder(this,this));
    }

    @Override
    protected String getLabelText() {
        return getString(R.string.favorite_label_news);
    }
    @Override
    protected int getFavoriteType(){
        // This value must match the index FavoriteActivity loads and the value favoriteState posts
        // for news, or the tab is not refreshed.
        return 5;
    }
    @Override
    public  List getFavoriteItems(){
        dataList.clear();
        dataList.addAll(FavoriteRepository.getInstance().news.values());
        return dataList;
    }
    @Override
    public void onClick(ITitleImg item) {
        // Items of any other class are ignored, and the 5 passed on is the same number as this
        // tab's type.
        if(item instanceof NewsModel) {
            RouterUtils.openNewsDetail(((NewsModel) item).getId(), 5);
        }
    }
}
