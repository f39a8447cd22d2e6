/*
 * Lists the resources of one class, chosen through selectGroup, in pages from NewCommerRepository.
 * onLoadMore resets to page 1 and replaces the list through refreshObserver, which also scrolls to
 * the top. onRefresh requests the next page and appends it through loadMoreObserver. Item taps
 * route by resource type to a live room, a web page, a course or a score list.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerData;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerResourse;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.discover.newcommerchange.binders.ResourceBinder;
import com.netease.game.gameacademy.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ManagerResourceFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding> {
    /**
     * Sent with every request; it is 0 until selectGroup sets it.
     */
    public int classId;
    /**
     * Last requested page; onLoadMore resets it to 1 and onRefresh moves it one ahead.
     */
    public int pageIndex = 1;

    @Override
    protected void initData() {
        adapter.register(NewCommerResourse.class, new ResourceBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MultiTypeAdapter adapter, View view, int position) {
                NewCommerResourse data = (NewCommerResourse) dataList.get(position);
                int resourceType = data.getResourceType();
                // Each type value opens a different target; a value not listed here makes the tap
                // do nothing.
                if (resourceType == 99) {
                    BitmapUtil.enterLiveRoom(getContext(), data.getLiveNo());
                } else if (resourceType == 22) {
                    // %d needs integral ids, otherwise String.format throws; both the resource id
                    // and the plan id go into the query.
                    RouterUtils.openWebViewWithMore("https://api.learning.example/"
                            + String.format("api/academy/fresh/v1/teachers/plans/investigation/investigation.html?id=%d&planId=%d",
                            data.getResourceId(), data.getPlanId()), true);
                } else if (resourceType == 20) {
                    RouterUtils.openCourseDetailNewComer(data.getResourceId(), 20, true);
                } else if (resourceType == 23) {
                    RouterUtils.openScoreList(data.getPlanId(), data.getResourceId());
                }
            }
        }));
    }

    @Override
    protected void initListeners() {
        adapter.setItems(dataList);
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().tvEmpty.setText(R.string.no_plan_teacher);
        getDataBinding().ivEmpty.setImageResource(R.drawable.empty_plan);

    }

    @Override
    protected void reloadData() {

    }

    @Override
    protected void onRefresh() {
        // From page 1 this asks for page 2, and pageIndex keeps the new value for the hasMore
        // check.
        NewCommerRepository.getInstance().getPlanResources(classId, ++pageIndex)
                .observe(this, loadMoreObserver);
    }

    @Override
    protected void onLoadMore() {
        pageIndex = 1;
        NewCommerRepository.getInstance().getPlanResources(classId, pageIndex)
                .observe(this, refreshObserver);
    }

    Observer<NewCommerData<NewCommerResourse>> loadMoreObserver = new Observer<NewCommerData<NewCommerResourse>>() {
        @Override
        public void onChanged(NewCommerData<NewCommerResourse> newCommerData) {
            boolean hasMore = false;
            if (newCommerData != null) {
                List<NewCommerResourse> list = newCommerData.getDatas();
                if (list != null) {
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // Example: 4 pages with pageIndex 2 gives true; pageIndex 4, or a total of 0,
                // gives false.
                hasMore = newCommerData.getPages() != 0 && newCommerData.getPages() != pageIndex;

            }
            finishLoadMoreResult(hasMore);
        }
    };

    Observer<NewCommerData<NewCommerResourse>> refreshObserver = new Observer<NewCommerData<NewCommerResourse>>() {
        @Override
        public void onChanged(NewCommerData<NewCommerResourse> newCommerData) {
            // Cleared first so that a null response still removes the previous class's items.
            dataList.clear();
            if (newCommerData != null) {
                List<NewCommerResourse> list = newCommerData.getDatas();
                // Decided before the items are added, by comparing pageIndex (1 after onLoadMore)
                // with the total, so a total of 1 page gives false.
                finishLoadMoreResult(newCommerData.getPages() != 0 && newCommerData.getPages() != pageIndex);
                if (list != null) {
                    dataList.addAll(list);
                }
            } else {
                finishLoadMoreResult(false);
            }
            adapter.notifyDataSetChanged();
            // Scrolls back to the top so a newly selected class does not open at the previous
            // class's position.
            getDataBinding().recyclerView.scrollToPosition(0);
            getDataBinding().lytEmpty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    public void selectGroup(int classId) {
        this.classId = classId;
        // Ending any running refresh first gives autoRefresh a chance to start for the new class.
        getRefreshLayout().finishRefresh(false);

        // When autoRefresh() returns false, onLoadMore runs directly so the new class still loads.
        if (!getRefreshLayout().autoRefresh()) {
            onLoadMore();
        }
    }

    @Override
    public void init() {
        super.init();
        SmartRefreshLayout layout = getRefreshLayout();
        getDataBinding().getRoot().setBackgroundColor(0xFFFFFFFF);
        if (layout != null) {
            ((RelativeLayout.LayoutParams) layout.getLayoutParams()).topMargin = 0;
        }
    }
}
