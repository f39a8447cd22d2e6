/*
 * Favorites tab for subjects. It uses type 2, copies its items from FavoriteRepository.subjects
 * and shows them with TagTitleResNumDescriptionItemViewBinder, with this fragment handling clicks
 * and long clicks. A click on a SubjectModel opens the subject detail.
 */
package com.netease.game.gameacademy.me.favorite_list;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.SubjectModel;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleResNumDescriptionItemViewBinder;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.me.R;

import java.util.List;

public class FavoriteSubjectListFragment extends BaseFavoriteListFragment {

    @Override
    protected void initData() {
        adapter.register(SubjectModel.class, new TagTitleResNumDescriptionItemViewBinder(this,this));

    }
    @Override
    protected String getLabelText() {
        return getString(R.string.favorite_label_subject);
    }
    @Override
    protected int getFavoriteType(){
        // This value must match the index FavoriteActivity loads and the value favoriteState posts
        // for subjects, or the tab is not refreshed.
        return 2;
    }
    @Override
    public  List getFavoriteItems(){
        dataList.clear();
        dataList.addAll(FavoriteRepository.getInstance().subjects.values());
        return dataList;
    }

    @Override
    public void onClick(ITitleImg item) {
        // Items of any other class are ignored, and the 2 passed on is the same number as this
        // tab's type.
        if(item instanceof SubjectModel){
            RouterUtils.openSubjectDetail(((SubjectModel) item).getId(), 2);
        }
    }
}
