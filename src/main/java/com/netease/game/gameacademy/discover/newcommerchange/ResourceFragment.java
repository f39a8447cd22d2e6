/*
 * Lists the learning-plan resources of one group and opens a matching screen when an item is
 * tapped. It uses dataList, adapter, pageIndex and groupId inherited from GroupIdListFragment, and
 * setGroupId stores the id and calls startRefresh. reloadData fetches page 1 into refreshObserver,
 * which replaces the list and toggles the empty view. onRefresh fetches the next page into
 * loadMoreObserver, which appends it, and both observers report through finishLoadMoreResult
 * whether more pages remain.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.view.View;

import androidx.lifecycle.Observer;

import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerData;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerResourse;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.discover.newcommerchange.binders.ResourceBinder;
import com.netease.game.gameacademy.find.R;

import java.util.List;

public class ResourceFragment extends GroupIdListFragment {

    @Override
    protected void initData() {
        // The tapped item's resource type picks the screen to open; types not listed below do
        // nothing.
        adapter.register( NewCommerResourse.class, new ResourceBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MultiTypeAdapter adapter, View view, int position) {
                NewCommerResourse data = (NewCommerResourse) dataList.get(position);
                int resourceType = data.getResourceType();
                if (resourceType == 99) {
                    // 直播
                    BitmapUtil.enterLiveRoom(getContext(), data.getLiveNo());
                } else if (resourceType == 22) {
                    // 问卷网页
                    String format = "api/academy/fresh/v1/teachers/plans/investigation/investigation.html" +
                                    "?id=%d&planId=%d";
                    // The resource id and plan id fill the two %d slots: id 5 and plan 7 give
                    // "...?id=5&planId=7".
                    String realPath = String.format(format, data.getResourceId(), data.getPlanId());
                    RouterUtils.openWebViewWithMore("https://api.school.example/" + realPath, true);

                } else if (resourceType == 20) {
                    // Passes 20, the same resource type just matched, along with the resource id.
                    RouterUtils.openCourseDetailNewComer(data.getResourceId(), 20, true);
                } else if (resourceType == 23) {
                    int planId = data.getPlanId();
                    int resourceId = data.getResourceId();
                    RouterUtils.openScoreList(planId, resourceId);
                }
            }
        }));
    }

    @Override
    protected void onLoadMore() {
        // A load-more request restarts from page 1 through reloadData.
        reloadData();
    }

    @Override
    protected void loadInitialData() {
        // Only sets the text and image of the empty view; the data itself is fetched by reloadData
        // and onRefresh.
        getDataBinding().tvEmpty.setText(R.string.no_plan_teacher);
        getDataBinding().ivEmpty.setImageResource(R.drawable.empty_plan);
    }

    @Override
    protected void onRefresh() {
        // The page is advanced before the request, so loadMoreObserver compares the page count
        // with the page just requested.
        pageIndex++;
        NewCommerRepository.getInstance().getGroupPlans(groupId, pageIndex).observe(this, loadMoreObserver);
    }

    @Override
    protected void reloadData() {
        // Starts again from page 1, and refreshObserver replaces the whole list.
        pageIndex = 1;
        NewCommerRepository.getInstance().getGroupPlans(groupId, pageIndex).observe(this, refreshObserver);
    }

    @Override
    public void setGroupId(String groupId) {
        this.groupId = groupId;
        startRefresh();
    }

    Observer<NewCommerData<NewCommerResourse>> loadMoreObserver = new Observer<NewCommerData<NewCommerResourse>>() {
        @Override
        public void onChanged(NewCommerData<NewCommerResourse> newCommerResourseNewCommerData) {
            if (newCommerResourseNewCommerData != null) {
                List<NewCommerResourse> datas = newCommerResourseNewCommerData.getDatas();
                if (datas != null) {
                    dataList.addAll(datas);
                    adapter.notifyDataSetChanged();
                }
                // More pages remain when the page count is non-zero and differs from the current
                // page: pages 3 with pageIndex 1 gives true, pages 3 with pageIndex 3 gives false.
                finishLoadMoreResult(newCommerResourseNewCommerData.getPages() != 0 && newCommerResourseNewCommerData.getPages() != pageIndex);
            } else {
                finishLoadMoreResult(false);
            }
        }
    };

    Observer<NewCommerData<NewCommerResourse>> refreshObserver = new Observer<NewCommerData<NewCommerResourse>>() {
        @Override
        public void onChanged(NewCommerData<NewCommerResourse> newCommerResourseNewCommerData) {
            // The list is cleared even when the response is null, so items from a previous group
            // do not stay on screen.
            dataList.clear();
            if (newCommerResourseNewCommerData != null) {
                List<NewCommerResourse> datas = newCommerResourseNewCommerData.getDatas();
                finishLoadMoreResult(newCommerResourseNewCommerData.getPages() != 0 && newCommerResourseNewCommerData.getPages() != pageIndex);
                if (datas != null) {
                    dataList.addAll(datas);
                }
            } else {
                finishLoadMoreResult(false);
            }
            adapter.notifyDataSetChanged();
            // The empty view is shown only when no items remain after the refresh.
            getDataBinding ().lytEmpty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };
}
