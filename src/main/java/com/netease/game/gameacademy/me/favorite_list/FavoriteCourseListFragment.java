/*
 * Favorites tab for courses. It uses type 1, copies its items from FavoriteRepository.courses and
 * shows them with TagTitleCommentItemViewBinder, which reports both clicks and long clicks to this
 * fragment. A click on a CourseModel opens the course detail.
 */
package com.netease.game.gameacademy.me.favorite_list;

import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.models.CourseModel;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.me.R;

import java.util.List;

public class FavoriteCourseListFragment extends BaseFavoriteListFragment {

    @Override
    protected void initData() {
        adapter.register(CourseModel.class, new TagTitleCommentItemViewBinder(this,this));
    }

    @Override
    protected String getLabelText() {
        return getString(R.string.favorite_label_course);
    }
    @Override
    protected int getFavoriteType(){
        // This value must match the index FavoriteActivity loads for courses and the value
        // favoriteState posts, otherwise this tab never reloads.
        return 1;
    }
    @Override
    protected List getFavoriteItems(){
        dataList.clear();
        dataList.addAll(FavoriteRepository.getInstance().courses.values());
        return dataList;
    }

    @Override
    public void onClick(ITitleImg item) {
        // Items of any other class are ignored, and the 1 passed on is the same number as this
        // tab's type.
        if(item instanceof CourseModel){
            RouterUtils.openCourseDetail(((CourseModel) item).getId(), 1);
        }
    }
}
