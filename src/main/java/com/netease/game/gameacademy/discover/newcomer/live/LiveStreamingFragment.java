package com.netease.game.gameacademy.discover.newcomer.live;

import androidx.lifecycle.ViewModelProviders;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveDataBean;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists live sessions grouped under stage titles. Refresh starts again from the first stage, and
 * load-more appends the next page.
 */
public class LiveStreamingFragment extends BaseFragment<FragmentLiveStreamingBinding> {

    /**
     * Stage 0 means no title has been added yet, so the first page of any stage adds its title.
     */
    public final static int defaultStage = 0;

    List<Object> items = new ArrayList<>();
    private MultiTypeAdapter adapter;
    private LiveStreamingViewModel viewModel;
    private int stage = LiveStreamingFragment.defaultStage;
    /**
     * Page size sent to the repository. A stage 4 page shorter than this stops further loading.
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
        // Set here so onHiddenChanged only reacts once the adapter and listeners exist.
        initialized = true;
        viewModel = ViewModelProviders.of(this).get(LiveStreamingViewModel.class);
        adapter = new MultiTypeAdapter(items);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        getDataBinding().recyclerView.setAdapter(adapter);

        this.adapter.register(LiveItemTitleData.class, new LiveItemTitleBinder(getContext()));
        this.adapter.register(LiveStreamingData.class, new LiveStreamingDataBinder(getContext()));

        getDataBinding().refreshLayout.setOnRefreshListener(new LiveStreamingFragment$1(this));
        getDataBinding().refreshLayout.setOnLoadMoreListener(new LiveStreamingFragment$2(this));
    }

    /**
     * A refresh resets the stage and clears items, so every title is built again instead of adding
     * counts to the old ones.
     */
    static void loadData(LiveStreamingFragment fragment, boolean refresh){
        fragment.loading = true;
        if (refresh){
            fragment.stage = defaultStage;
            fragment.items.clear();
            fragment.adapter.notifyDataSetChanged();
        }
        LiveStreamingRepository.getInstance().loadLivesList(refresh, fragment.pageSize, new LiveStreamingFragment$4(fragment, refresh));
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads on becoming visible, but not before init and not while a load is in progress.
        if (!hidden && initialized && !loading){
            if (CommonUtils.isNetworkAvailable(getContext())){
                getDataBinding().refreshLayout.autoRefresh();
            }else{
                // The retry action makes the same call as the online branch above.
                showNoInternetView(new LiveStreamingFragment$3(this), getDataBinding().rootLayout,
                        com.netease.game.gameacademy.base.R.drawable.icon_no_internet,
                        com.netease.game.gameacademy.base.R.string.base_hint_no_internet,
                        com.netease.game.gameacademy.base.R.string.btn_refresh);
            }
        }
    }

    // Stages: 1 living, 2 upcoming, 3 playback, 4 ended; each stage's title is added once, in that order.
    static void appendStageItems(LiveStreamingFragment fragment, List<LiveDataBean> list, int state) {
        if (state == 1) {
            if (fragment.stage == 0) {
                fragment.stage = state;
                fragment.livingTitle = new LiveItemTitleData(fragment.getString(R.string.live_stage_living));
                fragment.items.add(fragment.livingTitle);
            }
            // Example: two pages of 20 living items give one title with count 40.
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
        // Rows take the fragment's stage after the title step. A state outside 1 to 4 adds no
        // title and leaves the stage unchanged.
        for (LiveDataBean data : list) {
            fragment.items.add(new LiveStreamingData(fragment.stage, data));
        }
        fragment.adapter.notifyDataSetChanged();
    }

}
