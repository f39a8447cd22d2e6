/*
 * Shows the items of one category tab in a pull-to-refresh list, with the category taken from the
 * fragment arguments. onActivityCreated looks up or creates this tab's MutableLiveData in the view
 * model's nshowLiveDatas map and sends every ApiResponse on it to handleResponse. A pull refresh
 * resets the item offset in page, load-more keeps it, and requestPage asks the view model for 10
 * items of this tab from that offset. handleResponse closes the refresh state, replaces or appends
 * beans, advances page and switches to an empty or no-network view; onLazyLoad seeds the list from
 * CacheUtils first.
 */
package com.netease.game.gameacademy.nshow;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemBean;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowListBean;
import com.netease.game.gameacademy.base.refresh.GameRefreshHeader;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.base.widget.viewpager.AbsViewPagerFragment;
import com.netease.game.gameacademy.nshow.cache.CacheUtils;
import com.netease.game.gameacademy.nshow.databinding.FragmentSinglePageBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * N课TAB中的一页列表
 */
public class SinglePageFragment extends AbsViewPagerFragment<FragmentSinglePageBinding> {
    /**
     * Set in onCreate from the "param2" argument; its id is read unconditionally in
     * onActivityCreated, requestPage and onLazyLoad, so the arguments must carry it.
     */
    private NShowCategoryBean.ArrayBean.DatasBean category;
    /**
     * Rows of the adapter, changed only in place, with each change followed by a notify call.
     */
    private List<NShowItemBean> items;
    private MultiTypeAdapter adapter;

    private NShowViewModel viewModel;
    private String refreshHint;
    /**
     * Count of items already loaded, passed as the request offset; 0 marks the next response as a
     * refresh.
     */
    int page;
    /**
     * Number of pull refreshes; the header count message needs more than one.
     */
    int refreshCount;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_single_page;
    }

    @Override
    public void init() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(getContext());
        getDataBinding().recyclerView.setLayoutManager(layoutManager);

        items = new ArrayList<NShowItemBean>();
        adapter = new MultiTypeAdapter(items);
        NShowItemBinder itemBinder = new NShowItemBinder(false);
        itemBinder.setBlurRadius(20);
        adapter.register(NShowItemBean.class, itemBinder);
        getDataBinding().recyclerView.setAdapter(adapter);

        SmartRefreshLayout refreshLayout = getDataBinding().refreshLayout;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Offset 0 makes handleResponse treat the result as a refresh and replace the
                // list.
                page = 0;
                requestPage(SinglePageFragment.this);
                refreshCount++;
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps page, so the request continues after the items already shown.
                requestPage(SinglePageFragment.this);
            }
        });
        refreshHint = getString(R.string.refresh_data_hint);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = ViewModelProviders.of(this).get(NShowViewModel.class);

        long tabId = category.getId();
        // The entry is created if missing so the observer can be attached before any request for
        // this tab is sent.
        MutableLiveData<ApiResponse<NShowListBean>> nshowListData = viewModel.nshowLiveDatas.get(tabId);
        if (nshowListData == null) {
            nshowListData = new MutableLiveData<ApiResponse<NShowListBean>>();
            viewModel.nshowLiveDatas.put(tabId, nshowListData);
        }
        nshowListData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object response) {
                handleResponse(SinglePageFragment.this, (ApiResponse) response);
            }
        });
    }

    /**
     * Acts on request code -2 as a list result and -3 as a failure; null or other codes change
     * nothing.
     */
    static void handleResponse(final SinglePageFragment fragment, ApiResponse response) {
        if (response == null) {
            return;
        }
        int requestCode = response.getRequestCode();
        if (requestCode == -2) {
            // list loaded
            List<NShowItemBean> itemList = null;
            int totalCount = 0;
            // Read before page is advanced below, so it reflects the offset the request used.
            boolean boolRefresh = fragment.page == 0;
            // Left true if the response failed or parsing threw.
            boolean boolHasMore = true;
            if (response.getFactory().isSuccess()) {
                try {
                    itemList = ((NShowListBean) response.getFactory().getData()).getArray().getDatas();
                    boolHasMore = ((NShowListBean) response.getFactory().getData()).getArray().isHasMore();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // totalCount is how many received beans have an id not already shown, e.g. shown 5,6
            // and received 6,7,8 gives 2; with an empty list every received bean counts. The cast
            // relies on NShowItemBean being the only registered type.
            if (itemList != null && !itemList.isEmpty()) {
                List<?> oldItems = fragment.adapter.getItems();
                if (oldItems.isEmpty()) {
                    totalCount = itemList.size();
                } else {
                    List<Long> keys = new ArrayList<Long>();
                    for (Object item : oldItems) {
                        keys.add(((NShowItemBean) item).getId());
                    }
                    for (NShowItemBean newItem : itemList) {
                        if (!keys.contains(newItem.getId())) {
                            totalCount++;
                        }
                    }
                }
            }
            // The refresh state is closed here, before the list update; the count message appears
            // only from the second pull refresh on and only when the header exists.
            if (boolRefresh) {
                if (totalCount > 0) {
                    GameRefreshHeader refreshHeader = ((GameRefreshHeader) fragment.getDataBinding().refreshLayout.getRefreshHeader());
                    if (refreshHeader != null && fragment.refreshCount > 1) {
                        String refreshText = String.format(fragment.refreshHint, totalCount);
                        refreshHeader.showMessage(refreshText, fragment.getDataBinding().refreshLayout);
                    } else {
                        fragment.getDataBinding().refreshLayout.finishRefresh();
                    }
                } else {
                    fragment.getDataBinding().refreshLayout.finishRefresh();
                }
            }
            // Refresh replaces every row; load-more appends, e.g. 20 shown plus 10 received
            // inserts positions 20 to 29 and page goes from 20 to 30.
            if (itemList != null && !itemList.isEmpty()) {
                if (boolRefresh) {
                    fragment.items.clear();
                    fragment.items.addAll(itemList);
                    fragment.adapter.notifyDataSetChanged();
                } else {
                    int start = fragment.items.size();
                    fragment.items.addAll(itemList);
                    fragment.adapter.notifyItemRangeInserted(start, itemList.size());
                }
                fragment.page = fragment.page + itemList.size();
            }
            // This also runs on refresh results, so the no-more-data state is set after a refresh
            // too when the server reports none.
            if (boolHasMore) {
                fragment.getDataBinding().refreshLayout.finishLoadMore(true);
            } else {
                fragment.getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
            }
            // After the update, zero rows gives the empty-data view with no retry action.
            if (fragment.adapter.getItemCount() > 0) {
                fragment.hideNoInternetView();
            } else {
                fragment.showNoInternetView(null, fragment.getDataBinding().rootLayout, R.drawable.icon_data_empty, R.string.base_nshow_empty, 0);
            }
        } else if (requestCode == -3) {
            //加载失败页面
            fragment.getDataBinding().refreshLayout.closeHeaderOrFooter();
            // no network
            if (response.getStatus() == 2004) {
                // Retry hides the view and calls autoRefresh, which runs the refresh listener and
                // reloads from offset 0.
                fragment.showNoInternetView(new Runnable() {
                    @Override
                    public void run() {
                        fragment.hideNoInternetView();
                        fragment.getDataBinding().refreshLayout.autoRefresh();
                    }
                }, fragment.getDataBinding().rootLayout, R.drawable.icon_no_internet, R.string.base_hint_no_internet, R.string.btn_refresh);
            }
        }
    }

    static void requestPage(SinglePageFragment fragment) {
        // The category id selects the tab; the list changes only when handleResponse later runs.
        long tabId = fragment.category.getId();
        fragment.viewModel.loadNshowList(tabId, fragment.page, 10);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getParcelable("param2");
        }
    }

    @Override
    protected void onLazyLoad() {
        long tabId = category.getId();
        // Cached items for this tab are shown with page set to their count, so load-more continues
        // after them and no request is made.
        if (CacheUtils.hasCachedItems(tabId)) {
            List<NShowItemBean> itemList = CacheUtils.getCachedItems(tabId);
            this.items.clear();
            this.items.addAll(itemList);
            adapter.notifyDataSetChanged();
            page = itemList.size();
        } else {
            // Otherwise items from loadItems are shown at once, and autoRefresh resets page
            // through the refresh listener so the server result replaces them.
            List<NShowItemBean> itemList = CacheUtils.loadItems(tabId);
            if (itemList != null && !itemList.isEmpty()) {
                this.items.clear();
                this.items.addAll(itemList);
                adapter.notifyDataSetChanged();
            }
            getDataBinding().refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void onUserVisibilityChanged(boolean userVisible) {

    }
}
