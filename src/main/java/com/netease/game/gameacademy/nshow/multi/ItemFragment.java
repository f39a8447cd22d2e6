/*
 * Shows one category's items as a paged, pull-to-refresh list. init wires the RecyclerView over
 * the shared items list, and both the refresh and load-more gestures call requestData.
 * onActivityCreated gets or creates the category's LiveData in the view model and routes each
 * response to handleListResponse, which either replaces or appends items. offset is both the page
 * position sent with requests and the marker of a refresh: it is zero until a response adds items.
 * category comes from onCreate, and viewModel from onActivityCreated, and both must be set before
 * onLazyLoad or requestData run.
 */
package com.netease.game.gameacademy.nshow.multi;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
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
import com.netease.game.gameacademy.nshow.NShowItemBinder;
import com.netease.game.gameacademy.nshow.NShowViewModel;
import com.netease.game.gameacademy.nshow.R;
import com.netease.game.gameacademy.nshow.cache.CacheUtils;
import com.netease.game.gameacademy.nshow.databinding.FragmentItemBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ItemFragment extends AbsViewPagerFragment<FragmentItemBinding> {
    private static final String ARG_PARAM1 = "param1";
    private List<NShowItemBean> items;
    /**
     * Count of items loaded so far, sent as the request offset; zero means the next response
     * replaces the list.
     */
    int offset;
    private NShowViewModel viewModel;
    private MultiTypeAdapter adapter;
    private NShowCategoryBean.ArrayBean.DatasBean category;
    /**
     * Incremented after each refresh request, so it is 1 while the first refresh is pending, which
     * the new-item message skips.
     */
    int refreshCount;
    /**
     * Used as a format string taking the new-item count.
     */
    private String refreshHint;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_item;
    }

    @Override
    public void init() {
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(getContext());
        getDataBinding().recyclerView.setLayoutManager(layoutManager);
        items = new ArrayList<>();
        // The adapter reads the same list object that the handlers mutate, so each change to items
        // is followed by a notify call.
        adapter = new MultiTypeAdapter(items);
        adapter.register(NShowItemBean.class, new NShowItemBinder(false));
        getDataBinding().recyclerView.setAdapter(adapter);
        SmartRefreshLayout headerAndFooter = getDataBinding().refreshLayout;
        headerAndFooter.setEnableAutoLoadMore(true);
        headerAndFooter.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reset first so the request starts at the beginning and the response is treated
                // as a refresh.
                offset = 0;
                requestData();
                refreshCount++;
            }
        });
        headerAndFooter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Keeps offset, so the next page begins after the items already counted.
                requestData();
            }
        });
        refreshHint = getString(R.string.refresh_data_hint);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view model is scoped to this fragment; its map holds one LiveData per category id,
        // created here on first use.
        viewModel = ViewModelProviders.of(this).get(NShowViewModel.class);
        long id = category.getId();
        MutableLiveData<ApiResponse<NShowListBean>> liveData = viewModel.nshowLiveDatas.get(id);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            viewModel.nshowLiveDatas.put(id, liveData);
        }
        // Observation is tied to this fragment's lifecycle; the raw Observer needs the cast below.
        liveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                handleListResponse((ApiResponse<NShowListBean>) o);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            category = getArguments().getParcelable(ARG_PARAM1);
        }
    }

    @Override
    protected void onUserVisibilityChanged(boolean visible) {

    }

    @Override
    protected void onLazyLoad() {
        // With a cache hit, offset is set to the cached count so load-more continues after it and
        // no network refresh runs; otherwise stored items are shown with offset still 0, and
        // autoRefresh runs onRefresh, whose response replaces them.
        long categoryId = category.getId();
        if (CacheUtils.hasCachedItems(categoryId)) {
            List<NShowItemBean> cachedItems = CacheUtils.getCachedItems(categoryId);
            items.clear();
            items.addAll(cachedItems);
            adapter.notifyDataSetChanged();
            offset = cachedItems.size();
        } else {
            List<NShowItemBean> cachedItems = CacheUtils.loadItems(categoryId);
            if (cachedItems != null && !cachedItems.isEmpty()) {
                items.clear();
                items.addAll(cachedItems);
                adapter.notifyDataSetChanged();
            }
            getDataBinding().refreshLayout.autoRefresh();
        }
    }


    /**
     * Request code -3 is handled as a failed request and -2 as a list result; other codes and null
     * responses change nothing.
     */
    private void handleListResponse(@Nullable ApiResponse<NShowListBean> nshowInfos) {
        if (nshowInfos != null) {
            switch (nshowInfos.getRequestCode()) {
                case - 3: {
                    // Closes whichever indicator is open; only status 2004 also shows the retry
                    // view, whose button hides it and starts a refresh.
                    getDataBinding().refreshLayout.closeHeaderOrFooter();
                    // 2004: no network connection
                    if (nshowInfos.getStatus() == 2004) {
                        showNoInternetView(new Runnable() {
                            @Override
                            public void run() {
                                hideNoInternetView();
                                getDataBinding().refreshLayout.autoRefresh();
                            }
                        }, getDataBinding().stateLayout, R.drawable.icon_no_internet, R.string.base_hint_no_internet, R.string.btn_refresh);
                    }
                }
                break;
                case -2:
                    // Stays true when the request failed or parsing threw, so load-more remains
                    // available.
                    boolean hasMore = true;
                    int newItemCount = 0;

                    // Decided at response time: offset is still 0 only before a refresh response
                    // has added items.
                    boolean refresh = offset == 0;
                    List<NShowItemBean> data = null;
                    if (nshowInfos.getFactory().isSuccess()) {
                        try {
                            data = nshowInfos.getFactory().getData().getArray().getDatas();
                            hasMore = nshowInfos.getFactory().getData().getArray().isHasMore();
                        } catch (Exception e) {
                            e.printStackTrace();
                            hasMore = true;
                        }
                    }

                    if (data != null && !data.isEmpty()) {
                        final List<NShowItemBean> existsData = (List<NShowItemBean>) adapter.getItems();
                        // Counts response items whose id is not already listed: existing ids
                        // {1,2,3} and response {3,4,5} give 2; an empty list counts them all.
                        if (existsData.isEmpty()) {//原有列表没有数据
                            newItemCount = data.size();
                        } else {
                            List<Long> existsIds = new ArrayList<>();
                            for (NShowItemBean info : existsData) {
                                existsIds.add(info.getId());
                            }
                            for (NShowItemBean d : data) {
                                boolean newItem = true;
                                if (existsIds.contains(d.getId())) {
                                    newItem = false;
                                }
                                if (newItem) {
                                    newItemCount++;
                                }
                            }
                        }
                    }

                    if (refresh) {
                        if (newItemCount > 0) {
                            GameRefreshHeader header = (GameRefreshHeader) getDataBinding().refreshLayout.getRefreshHeader();
                            // The message is shown only from the second refresh on and only if the
                            // header exists; otherwise the refresh simply finishes.
                            if (header != null && refreshCount > 1) {//忽略第一次刷新
                                header.showMessage(String.format(refreshHint, newItemCount), getDataBinding().refreshLayout);
                            } else {
                                getDataBinding().refreshLayout.finishRefresh();
                            }
                        } else {
                            getDataBinding().refreshLayout.finishRefresh();
                        }
                    }

                    // A null or empty result leaves the current items, including stored ones,
                    // untouched.
                    if (data != null && !data.isEmpty()) {
                        if (refresh) {
                            items.clear();
                            items.addAll(data);
                            adapter.notifyDataSetChanged();
                        } else {
                            int origLen = items.size();
                            items.addAll(data);
                            // Append path: offset 10 plus 10 new items notifies positions 10 to 19
                            // and moves offset to 20.
                            adapter.notifyItemRangeInserted(origLen, data.size());
                        }
                        offset += data.size();
                    }

                    // Runs for refresh responses too, resetting or ending the load-more footer.
                    if (hasMore) {
                        getDataBinding().refreshLayout.finishLoadMore(true);
                    } else {
                        getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    if (adapter.getItemCount() > 0) {
                        hideNoInternetView();
                    } else {
                        // Empty view with no button, shown whenever the adapter ends up with no
                        // items.
                        showNoInternetView(null, getDataBinding().stateLayout , R.drawable.icon_data_empty, R.string.base_nshow_empty, 0);
                    }
                    break;
            }

        }
    }

    private void requestData() {
        // With no category or id 0, the indicator is closed instead of sending a request; pages
        // are requested 10 items at a time.
        if (category == null || category.getId() == 0) {
            getDataBinding().refreshLayout.closeHeaderOrFooter();
        } else {
            viewModel.loadNshowList(category.getId(), offset, 10);
        }
    }
}
