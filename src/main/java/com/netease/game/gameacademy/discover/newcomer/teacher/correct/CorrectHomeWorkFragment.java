/*
 * Shows submitted homework in a pull-to-refresh list with paging. Each fetch result or failure is
 * posted by the view model's consumers into its LiveData. The observer in init then rebuilds or
 * extends dataList, which holds a tip string followed by homework beans. pageOffset and hasMore
 * carry paging state between the fetch methods and that observer.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.HomeWorkListBean;
import com.netease.game.gameacademy.find.R;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class CorrectHomeWorkFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding> {

    private CorrectHomeWorkViewModel viewModel;
    /**
     * Reset to 0 by a refreshing response and raised by 10 per loading response; that 10 must
     * match the page size passed to fetchHomeWorks.
     */
    private int pageOffset = 0;
    /**
     * Updated only from responses with status 1, so after a failure the previous value gates
     * onRefresh and goes to finishLoadMoreResult.
     */
    private boolean hasMore = true;


    @Override
    protected void initData() {

        // These match the two element types the observer puts into dataList.
        adapter.register(String.class, new CorrectHomeWorkTipsItemBinding());
        adapter.register(HomeWorkListBean.ArrayBean.DatasBean.class, new CorrectHomeWorkItemBinding());
    }

    @Override
    protected void initListeners() {

        adapter.setItems(dataList);
    }

    @Override
    protected void loadInitialData() {

        getDataBinding().tvEmpty.setText("暂无学员提交作业");
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_activity_empty);

    }

    // fetches the page after the current offset
    @Override
    protected void onRefresh() {
        if (hasMore) {
            // Example: with pageOffset 10 this requests start 20, size 10.
            FTPReply.subscribe(CorrectHomeWorkRepository.getInstance().fetchHomeWorks(pageOffset + 10, 10L),
                    new CorrectHomeWorkViewModel.PostHomeWorks(viewModel), new CorrectHomeWorkViewModel.PostFailure(viewModel));
        }
    }

    // fetches the first page
    @Override
    protected void onLoadMore() {

        FTPReply.subscribe(CorrectHomeWorkRepository.getInstance().fetchHomeWorks(0L, 10L),
                new CorrectHomeWorkViewModel.PostHomeWorks(viewModel), new CorrectHomeWorkViewModel.PostFailure(viewModel));
    }

    @Override
    protected void reloadData() {

        adapter.notifyDataSetChanged();
        // Fewer than 2 items means only the tip is there: a refresh returning no homework leaves
        // size 1, so the empty view shows.
        getDataBinding().lytEmpty.setVisibility(dataList.size() < 2 ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void init() {
        super.init();

        viewModel = ViewModelProviders.of(this).get(CorrectHomeWorkViewModel.class);
        viewModel.homeWorkLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BeanFactory<HomeWorkListBean> bean = (BeanFactory<HomeWorkListBean>) o;
                getRefreshLayout().setEnableRefresh(true);
                if (bean.getStatus() == 1) {
                    hasMore = bean.getData().getArray().isHasMore();
                    // The response is applied by the layout's state when it arrives; in any other
                    // state, or when status isn't 1, dataList is untouched but the list is still
                    // redrawn.
                    if (getRefreshLayout().getState() == RefreshState.Refreshing) {
                        pageOffset = 0;
                        dataList.clear();
                        // The tip goes first, which is why reloadData treats fewer than 2 items as
                        // empty.
                        dataList.add(0, "请前往电脑端批改");
                        dataList.addAll(bean.getData().getArray().getDatas());
                    } else if (getRefreshLayout().getState() == RefreshState.Loading) {
                        pageOffset += 10;
                        dataList.addAll(bean.getData().getArray().getDatas());
                    }
                }
                reloadData();
                // Runs on failures too, so the footer always finishes loading.
                finishLoadMoreResult(hasMore);
            }
        });
        // Posted to run after current layout work; the cast requires the refresh layout's parent
        // to be a RelativeLayout.
        getRefreshLayout().post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) getRefreshLayout().getLayoutParams();
                layoutParams.topMargin = 0;
                getRefreshLayout().setLayoutParams(layoutParams);
            }
        });
        // The first response therefore arrives while Refreshing and rebuilds the list from
        // scratch.
        getRefreshLayout().autoRefresh();

    }
}
