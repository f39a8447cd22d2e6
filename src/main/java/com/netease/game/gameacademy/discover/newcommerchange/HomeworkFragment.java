/*
 * Lists a group's homework in pages from NewCommerRepository. onLoadMore resets pageIndex to 1 and
 * replaces the list through refreshObserver, while onRefresh requests the next page and appends it
 * through loadMoreObserver; both observers report whether more pages remain. Tapping an item's
 * download view shows a DownloadNoticePop above it, which is created in init and dismissed when
 * the fragment becomes invisible; other child taps open the score list.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.HomeworkBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.NewCommerData;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.discover.newcommerchange.binders.HomeworkBinder;
import com.netease.game.gameacademy.find.R;

import java.util.List;

public class HomeworkFragment extends GroupIdListFragment {

    private DownloadNoticePop noticePop;

    @Override
    protected void initData() {
        adapter.register(HomeworkBean.class, new HomeworkBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MultiTypeAdapter adapter, View view, int position) {
                HomeworkBean bean = (HomeworkBean) dataList.get(position);
                if (view.getId() == R.id.tv_download) {
                    // The -12 dp is added to the popup's vertical offset, lifting it 12 dp higher
                    // above the button.
                    noticePop.showAboveView(view, -ConvertUtils.dp2px(12f));
                } else {
                    RouterUtils.openScoreList(bean.getPlanId(), bean.getId());
                }
            }
        }));
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().tvEmpty.setText(R.string.base_nshow_empty);
        getDataBinding().ivEmpty.setImageResource(R.drawable.empty_plan);
    }

    @Override
    protected void reloadData() {

    }

    @Override
    protected void onRefresh() {
        // Pre-increment: from page 1 this requests page 2, and pageIndex keeps that value for the
        // hasMore check.
        NewCommerRepository.getInstance().getGroupHomeworks(groupId, ++pageIndex)
                .observe(this, loadMoreObserver);
    }

    @Override
    protected void onLoadMore() {
        // Resetting to 1 lets a later onRefresh continue from page 2.
        pageIndex = 1;
        NewCommerRepository.getInstance().getGroupHomeworks(groupId, pageIndex)
                .observe(this, refreshObserver);
    }


    Observer<NewCommerData<HomeworkBean>> loadMoreObserver = new Observer<NewCommerData<HomeworkBean>>() {
        @Override
        public void onChanged(NewCommerData<HomeworkBean> newCommerData) {
            boolean hasMore = false;
            if (newCommerData != null) {
                List<HomeworkBean> list = newCommerData.getDatas();
                if (list != null) {
                    dataList.addAll(list);
                    adapter.notifyDataSetChanged();
                }
                // More pages remain unless the total is reached or is zero. With 3 pages,
                // pageIndex 2 gives true, while pageIndex 3 or a total of 0 gives false. A null
                // response leaves it false.
                hasMore = newCommerData.getPages() != pageIndex && newCommerData.getPages() != 0;

            }
            finishLoadMoreResult(hasMore);
        }
    };

    Observer<NewCommerData<HomeworkBean>> refreshObserver = new Observer<NewCommerData<HomeworkBean>>() {
        @Override
        public void onChanged(NewCommerData<HomeworkBean> newCommerData) {
            // Cleared before the null check so a failed load leaves an empty list and shows the
            // empty view.
            dataList.clear();
            if (newCommerData != null) {
                List<HomeworkBean> list = newCommerData.getDatas();
                finishLoadMoreResult(newCommerData.getPages() != 0 && newCommerData.getPages() != pageIndex);
                if (list != null) {
                    dataList.addAll(list);
                }
            } else {
                finishLoadMoreResult(false);
            }
            adapter.notifyDataSetChanged();
            // INVISIBLE hides the empty view while keeping its layout space.
            getDataBinding().lytEmpty.setVisibility(dataList.size() == 0 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    @Override
    public void setGroupId(String groupId) {
        // Stored before refreshing because the requests read groupId.
        this.groupId = groupId;
        startRefresh();
    }

    @Override
    public void init() {
        super.init();
        noticePop = new DownloadNoticePop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check covers calls that come before init has created the popup.
        if (!isVisibleToUser && noticePop != null) {
            noticePop.dismiss();
        }
    }
}
