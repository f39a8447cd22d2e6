/*
 * Shows the current user's study plan resources in pages and scrolls to the last recent one. init
 * triggers autoRefresh on the refresh layout. onLoadMore resets pageIndex to 1 and replaces the
 * list through refreshObserver, while onRefresh requests the next page and appends it through
 * loadMoreObserver. Taps on resources that have not started only show a toast; started ones route
 * by resource type.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerData;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerResourse;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.discover.newcommerchange.binders.ResourceBinder;
import com.netease.game.gameacademy.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class NewCommerStudentFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding> {

    /**
     * Starts at 0. onLoadMore sets it to 1 and onRefresh pre-increments it, so an onRefresh from 0
     * requests page 1.
     */
    private int pageIndex;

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
                // Example: 5 pages with pageIndex 3 gives true; pageIndex 5 or a total of 0 gives
                // false, as does a null response.
                hasMore = newCommerData.getPages() != 0 && newCommerData.getPages() != pageIndex;

            }
            finishLoadMoreResult(hasMore);
        }
    };

    Observer<NewCommerData<NewCommerResourse>> refreshObserver = new Observer<NewCommerData<NewCommerResourse>>() {
        @Override
        public void onChanged(NewCommerData<NewCommerResourse> newCommerData) {
            // Cleared before the null check so a null response leaves an empty list and the empty
            // view shows.
            dataList.clear();
            if (newCommerData != null) {
                List<NewCommerResourse> list = newCommerData.getDatas();
                finishLoadMoreResult(newCommerData.getPages() != 0 && newCommerData.getPages() != pageIndex);
                if (list != null)
                    dataList.addAll(list);
            } else {
                finishLoadMoreResult(false);
            }
            adapter.notifyDataSetChanged();
            // Posted so the scan and scroll run after the current onChanged finishes and the
            // adapter has been told of the new items.
            getDataBinding().recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到最后一个isRecent的资源
                    int i = 0;
                    // Scans the whole list and keeps the last match: recent items at 2 and 5 give
                    // i = 5.
                    for (int index = 0; index < dataList.size(); index++) {
                        Object object = dataList.get(index);
                        if (object instanceof NewCommerResourse && ((NewCommerResourse) object).isRecent()) {
                            i = index;
                        }
                    }
                    // A value of 0 means no recent item, or only index 0 is recent; either way the
                    // list stays at the top without scrolling.
                    if (i != 0) {
                        RecyclerView.LayoutManager layoutManager = findRecyclerView().getLayoutManager();
                        // Only this layout manager type is scrolled; with offset 0 the item lands
                        // at the top edge.
                        if (layoutManager instanceof WrapLinearLayoutManager) {
                            ((WrapLinearLayoutManager) layoutManager).scrollToPositionWithOffset(i, 0);
                        }
                    }
                }
            });
            // Runs before the posted scroll, right after the list is replaced.
            getDataBinding().lytEmpty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    @Override
    protected void initData() {
        adapter.register(NewCommerResourse.class, new ResourceBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MultiTypeAdapter adapter, View view, int position) {
                NewCommerResourse data = (NewCommerResourse) dataList.get(position);
                // Not-started resources stop here with a toast, before the type is read.
                if (!data.isIsStart()) {
                    ToastUtils.showShort(R.string.not_start);
                    return;
                }
                int resourceType = data.getResourceType();
                // Unlike the manager list, type 22 opens the page with only the resource id, and
                // type 23 opens the task detail instead of a score list.
                if (resourceType == 99) {
                    BitmapUtil.enterLiveRoom(getContext(), data.getLiveNo());
                } else if (resourceType == 22) {
                    RouterUtils.openWebViewWithMore("https://api.learning.example/"
                            + String.format("api/academy/fresh/v1/investigation/investigation.html?id=%d",
                            data.getResourceId()), true);
                } else if (resourceType == 20) {
                    RouterUtils.openCourseDetailNewComer(data.getResourceId(), 20, true);
                } else if (resourceType == 23) {
                    RouterUtils.openTaskDetail(data.getResourceId());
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
        getDataBinding().tvEmpty.setText(R.string.no_plan);
        getDataBinding().ivEmpty.setImageResource(R.drawable.empty_plan);

    }

    @Override
    protected void reloadData() {

    }

    @Override
    protected void onRefresh() {
        // Pre-increment: from page 1 this requests page 2 and leaves pageIndex at 2 for the
        // hasMore check.
        NewCommerRepository.getInstance().getStudyPlan(++pageIndex).observe(this, loadMoreObserver);
    }

    @Override
    protected void onLoadMore() {
        // Reset so the reload starts from page 1 and a later onRefresh continues from 2.
        pageIndex = 1;
        NewCommerRepository.getInstance().getStudyPlan(pageIndex).observe(this, refreshObserver);
    }

    @Override
    public void init() {
        super.init();
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            ((RelativeLayout.LayoutParams) layout.getLayoutParams()).topMargin = 0;
            // autoRefresh() runs only when the layout exists; otherwise nothing is loaded here.
            layout.autoRefresh();
        }
    }
}
