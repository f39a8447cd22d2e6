package com.netease.game.gameacademy.base.search;

import com.netease.game.gameacademy.base.items.models.ActivityModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityBaseBean;

import java.util.List;

/**
 * Result callback for the activity search; it appends to the view model's activities list and
 * posts the tab 6 state.
 */
class SearchViewModel$1 implements HttpUtils.Callback {

    final SearchViewModel viewModel;
    private final int generation;

    SearchViewModel$1(SearchViewModel model) {
        viewModel = model;
        generation = model.searchGeneration;
    }

    @Override
    public void onSuccess(Object o) {
        if (generation != viewModel.searchGeneration) return;
        List<ActivityBaseBean> data = (List<ActivityBaseBean>) o;
        if (data != null) {
            for (ActivityBaseBean bean : data) {
                ActivityModel ai = new ActivityModel(bean.title, bean.mobileCoverUrl);
                ai.setAddress(bean.location);
                ai.setTimeRange(bean.startTime, bean.endTime);
                ai.setDescription(bean.intro);
                ai.setNote(bean.mobileUrl);
                ai.setStatus(bean.stage);
                viewModel.activities.add(ai);
            }
            // Activities are not paged, so any non-null result, even an empty list, marks the tab
            // as all loaded (3).
            viewModel.tabLiveData.get(6).postValue(3);
        } else {
            viewModel.tabLiveData.get(6).postValue(1);
        }
    }

    @Override
    public void onFailure() {
        if (generation != viewModel.searchGeneration) return;
        viewModel.tabLiveData.get(6).postValue(1);
    }
}
