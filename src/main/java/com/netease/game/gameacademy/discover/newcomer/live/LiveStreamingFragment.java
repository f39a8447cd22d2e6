/*
 * Shows live-stream entries in a list grouped under stage headings, loading them page by page.
 * Refresh and load-more gestures both go through loadData, which asks the repository for a page of
 * pageSize entries and passes a PageLoadedListener; that listener appends the page through
 * appendStageItems and tells the refresh layout whether more can load. The items list backs the
 * adapter, so each change to it is followed by notifyDataSetChanged. init must run before any
 * load, since loadData and the listener use the adapter it creates.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamingFragment extends BaseFragment<FragmentLiveStreamingBinding> {

    /**
     * Stage value meaning no heading has been added yet; loadData resets to it on refresh.
     */
    public final static int defaultStage = 0;

    /**
     * Backing list of the adapter, mixing stage title items and entry items in display order.
     */
    List<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private LiveStreamingViewModel viewModel;
    /**
     * Highest stage whose heading has been added; decides whether appendStageItems adds a new
     * heading.
     */
    private int stage = LiveStreamingFragment.defaultStage;
    /**
     * Entries requested per page; a final-stage page shorter than this ends load-more.
     */
    int pageSize = 20;

    private LiveItemTitleData livingTitle;
    private LiveItemTitleData prepareTitle;
    private LiveItemTitleData playbackTitle;
    private LiveItemTitleData endTitle;

    private boolean initialized = false;
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_streaming;
    }

    @Override
    public void init() {
        initialized = true;
        viewModel = ViewModelProviders.of(this).get(LiveStreamingViewModel.class);
        adapter = new MultiTypeAdapter(items);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        getDataBinding().recyclerView.setAdapter(adapter);

        this.adapter.register(LiveItemTitleData.class, new LiveItemTitleBinder(getContext()));
        this.adapter.register(LiveStreamingData.class, new LiveStreamingDataBinder(getContext()));

        getDataBinding().refreshLayout.setOnRefreshListener(new RefreshHandler(this));
        getDataBinding().refreshLayout.setOnLoadMoreListener(new LoadMoreHandler(this));
    }

    static void loadData(LiveStreamingFragment fragment, boolean refresh){
        // Set here so onHiddenChanged does not start another refresh while a request is under way.
        fragment.loading = true;
        if (refresh){
            // Clearing before the request means stage headings are rebuilt from scratch as pages
            // arrive.
            fragment.stage = defaultStage;
            fragment.items.clear();
            fragment.adapter.notifyDataSetChanged();
        }
        LiveStreamingRepository.getInstance().loadLivesList(refresh, fragment.pageSize, new PageLoadedListener(fragment, refresh));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again refreshes the list, or, offline, shows the no-internet view
        // whose button runs RetryRefresh.
        if (!hidden && initialized && !loading){
            if (CommonUtils.isNetworkAvailable(getContext())){
                getDataBinding().refreshLayout.autoRefresh();
            }else{
                showNoInternetView(new RetryRefresh(this), getDataBinding().rootLayout,
                        com.netease.game.gameacademy.base.R.drawable.icon_no_internet,
                        com.netease.game.gameacademy.base.R.string.base_hint_no_internet,
                        com.netease.game.gameacademy.base.R.string.btn_refresh);
            }
        }
    }

    // Stages: 1 living, 2 upcoming, 3 playback, 4 ended; each stage's title is added once, in that order.
    static void appendStageItems(LiveStreamingFragment fragment, List<LiveDataBean> list, int state) {
        // Worked case: stage is 0 and a page of three state-2 entries arrives; the "stage <= 1"
        // check passes, so the upcoming heading is added with count 3 and stage becomes 2. A later
        // state-2 page skips the heading and only raises its count, while a state-3 page passes
        // "stage <= 2" and opens the playback heading.
        if (state == 1) {
            if (fragment.stage == 0) {
                fragment.stage = state;
                fragment.livingTitle = new LiveItemTitleData(fragment.getString(R.string.live_stage_living));
                fragment.items.add(fragment.livingTitle);
            }
            fragment.livingTitle.addCount(list.size());

        } else if (state == 2) {
            if (fragment.stage <= 1) {
                fragment.stage = state;
                fragment.prepareTitle = new LiveItemTitleData(fragment.getString(R.string.live_stage_prepare));
                fragment.items.add(fragment.prepareTitle);
            }
            fragment.prepareTitle.addCount(list.size());

        } else if (state == 3) {
            if (fragment.stage <= 2) {
                fragment.stage = state;
                fragment.playbackTitle = new LiveItemTitleData(fragment.getString(R.string.live_stage_play_back));
                fragment.items.add(fragment.playbackTitle);
            }
            fragment.playbackTitle.addCount(list.size());

        } else if (state == 4) {
            if (fragment.stage <= 3) {
                fragment.stage = state;
                fragment.endTitle = new LiveItemTitleData(fragment.getString(R.string.live_stage_end));
                fragment.items.add(fragment.endTitle);
            }
            fragment.endTitle.addCount(list.size());

        }
        // Each entry is tagged with fragment.stage, which the branch above has just updated, not
        // directly with state.
        for (LiveDataBean data : list) {
            fragment.items.add(new LiveStreamingData(fragment.stage, data));
        }
        fragment.adapter.notifyDataSetChanged();
    }

    static class RefreshHandler implements OnRefreshListener {
        final LiveStreamingFragment fragment;

        RefreshHandler(LiveStreamingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
            LiveStreamingFragment.loadData(fragment, true);
        }
    }

    static class LoadMoreHandler implements OnLoadMoreListener {
        final LiveStreamingFragment fragment;

        LoadMoreHandler(LiveStreamingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
            LiveStreamingFragment.loadData(fragment, false);
        }
    }

    static class RetryRefresh implements Runnable {
        final LiveStreamingFragment fragment;

        RetryRefresh(LiveStreamingFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void run() {
            fragment.getDataBinding().refreshLayout.autoRefresh();
        }
    }

    /**
     * Built per request in loadData, so it remembers whether that request was a refresh.
     */
    static class PageLoadedListener implements LiveStreamingListener {
        final LiveStreamingFragment fragment;
        final boolean refresh;

        PageLoadedListener(LiveStreamingFragment fragment, boolean refresh) {
            this.fragment = fragment;
            this.refresh = refresh;
        }

        @Override
        public void onDataLoaded(List<LiveDataBean> data, int state) {
            // The refresh indicator is stopped on every result, whether or not data came back.
            fragment.getDataBinding().refreshLayout.finishRefresh();
            if (null != data && data.size() > 0) {
                LiveStreamingFragment.appendStageItems(fragment, data, state);
                // Only a short page of the final stage (4) ends loading; with pageSize 20, seven
                // ended entries stop load-more, while twenty keep it open.
                if (state == 4 && data.size() < fragment.pageSize) {
                    fragment.getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    fragment.getDataBinding().refreshLayout.finishLoadMore(true);
                }
                fragment.hideNoInternetView();
            } else if (refresh && fragment.items.size() == 0) {
                fragment.showNoInternetView(null, fragment.getDataBinding().rootLayout, com.netease.game.gameacademy.base.R.drawable.icon_list_empty, com.netease.game.gameacademy.base.R.string.base_list_empty, 0);
            } else {
                // An empty load-more page leaves earlier items in place and just stops the load
                // indicator.
                fragment.getDataBinding().refreshLayout.finishLoadMore(true);
            }
        }
    }
}
