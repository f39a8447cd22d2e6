/*
 * Shows the study history as a load-more list whose adapter works directly on the view model's
 * shared items list. String headers and history rows get separate binders. init registers this
 * fragment as the view model's callback, and onDestroy clears it again. Refresh goes through the
 * view model and load-more goes straight to the repository. Both are skipped while the view model
 * is in edit mode. Results come back in onSuccess or onFailure.
 */
package com.netease.game.gameacademy.me.study_statistics;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.items.models.StudyHistoryModel;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.study_history.StudyHistoryViewModel;

public class StudyMilestoneFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding> implements HttpUtils.Callback {

    private boolean hasMoreData = true;

    @Override
    protected void initData() {
        adapter.register(StudyHistoryModel.class, new StudyMilestoneItemViewBinder());
        // String entries are the date labels that rebuildItems puts between groups of rows.
        adapter.register(String.class, new StudyMilestoneStringSeperatorViewBinder());
    }

    @Override
    protected void initListeners() {
        // The adapter gets the view model's own list, so reloadData only has to rebuild it and
        // notify.
        adapter.setItems(StudyHistoryViewModel.getInstance().items);
    }


    @Override
    protected void loadInitialData() {

    }

    @Override
    protected void onRefresh() {
        if (!StudyHistoryViewModel.getInstance().isEditMode()) {
            StudyHistoryViewModel.getInstance().requestRefresh();
        }
    }

    @Override
    protected void onLoadMore() {
        if (!StudyHistoryViewModel.getInstance().isEditMode()) {
            // Passes true where requestRefresh passes false, with this fragment as the callback
            // instead of the stored one.
            StudyHistoryRepository.getInstance().fetchHistory(true, this);
        }
    }

    @Override
    protected void reloadData() {
        StudyHistoryViewModel.getInstance().rebuildItems();
        adapter.notifyDataSetChanged();
        // The empty layout shows only when the rebuilt list has no entries at all. INVISIBLE keeps
        // its space in the layout when hidden.
        getDataBinding().lytEmpty.setVisibility(StudyHistoryViewModel.getInstance().items.size() == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void onFailure() {
        ToastUtils.showShort(R.string.load_more_failure);
        // A failed load-more also ends the footer in the no-more-data state.
        finishLoadMoreWithNoMoreData();
    }

    @Override
    public void init() {
        // Registers before super.init so any refresh the base setup starts already has a callback.
        // Then one second later it rebuilds and redraws the list regardless of any response.
        StudyHistoryViewModel.getInstance().startLoading(this);
        super.init();
        getDataBinding().refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                reloadData();
            }
        }, 1000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the stored callback so later refreshes don't report back to a destroyed fragment.
        StudyHistoryViewModel.getInstance().startLoading(null);
    }

    @Override
    public void onSuccess(Object data) {
        Integer count = (Integer) data;
        scheduleReload();
        // A page of 10 or more counts as having more data. For example, a count of 7 sets
        // hasMoreData to false and disables refresh.
        hasMoreData = count >= 10;
        setRefreshEnabled(hasMoreData);
        finishLoadMoreWithNoMoreData();
    }
}
