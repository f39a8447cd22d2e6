/*
 * Lists the students of one group, paging the same way as the resource list. reloadData loads page
 * 1 into refreshObserver, which replaces dataList and shows the empty view when nothing came back.
 * onRefresh requests the next page, and loadMoreObserver appends it. setGroupId stores the id
 * inherited from GroupIdListFragment and calls startRefresh.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.view.View;

import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerData;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentBean;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.discover.newcomer.teacher.stuman.StuManagementItemBinding;
import com.netease.game.gameacademy.find.R;

import java.util.List;

public class StudentListFragment extends GroupIdListFragment {
    Observer<NewCommerData<StudentBean>> loadMoreObserver = new Observer<NewCommerData<StudentBean>>() {
        @Override
        public void onChanged(NewCommerData<StudentBean> newCommerShouCiData) {
            if (newCommerShouCiData != null) {
                List<StudentBean> datas = newCommerShouCiData.getDatas();
                if (datas != null) {
                    dataList.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
                // Example: with 4 pages reported and pageIndex 2, more can load; with pageIndex 4,
                // or a page count of 0, loading stops.
                finishLoadMoreResult(newCommerShouCiData.getPages() != 0 && newCommerShouCiData.getPages() != pageIndex);
            } else {
                finishLoadMoreResult(false);
            }
        }
    };

    Observer<NewCommerData<StudentBean>> refreshObserver = new Observer<NewCommerData<StudentBean>>() {
        @Override
        public void onChanged(NewCommerData<StudentBean> newCommerShouCiData) {
            // Clearing first means a null or failed response still leaves an empty list instead of
            // the previous group's students.
            dataList.clear();
            if (newCommerShouCiData != null) {
                List<StudentBean> datas = newCommerShouCiData.getDatas();
                finishLoadMoreResult(newCommerShouCiData.getPages() != 0 && newCommerShouCiData.getPages() != pageIndex);
                if (datas != null) {
                    dataList.addAll(datas);
                }
            } else {
                finishLoadMoreResult(false);
            }
            adapter.notifyDataSetChanged();
            // INVISIBLE hides the empty view but keeps its space in the layout.
            getDataBinding ().lytEmpty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    @Override
    protected void initData() {
        // Each row is drawn by StuManagementItemBinding, which receives this fragment.
        adapter.register(StudentBean.class, new StuManagementItemBinding(this));
    }

    @Override
    protected void loadInitialData() {
        // Only the empty-state text and image are set here; the students come from reloadData.
        getDataBinding().tvEmpty.setText(R.string.base_nshow_empty);
        getDataBinding().ivEmpty.setImageResource(R.drawable.empty_plan);
    }

    @Override
    protected void onLoadMore() {
        reloadData();
    }

    @Override
    protected void onRefresh() {
        // Increments the page before the request so the appended page and the later page check
        // both use the same number.
        pageIndex++;
        NewCommerRepository.getInstance().getGroupStudents(groupId, pageIndex).observe(this, loadMoreObserver);
    }

    @Override
    protected void reloadData() {
        pageIndex = 1;
        // Resets to the first page; refreshObserver discards whatever was listed before.
        NewCommerRepository.getInstance().getGroupStudents(groupId, pageIndex).observe(this, refreshObserver);
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
        startRefresh();
    }
}
