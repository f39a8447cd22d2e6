package com.netease.game.gameacademy.me.live_question;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.viewbinder.BasicStringSeperatorViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleCommentItemViewBinder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.me.R;

public class MyLiveListFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding>
        implements IClickCallback {

    public static final String TAG = MyLiveListFragment.class.getSimpleName();

    private MyLiveListViewModel viewModel;

    @Override
    public void init() {
        // The view model is set before super.init(), so any overridden hook that runs during it
        // finds viewModel already assigned.
        viewModel = ViewModelProviders.of(this).get(MyLiveListViewModel.class);
        super.init();
        viewModel.refresh();
        // Only non-null values trigger a reload: true after a load, false after a failed one.
        viewModel.loadStateLiveData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object success) {
                if (success != null) {
                    scheduleReload();
                }
            }
        });
    }

    @Override
    protected void initData() {
        // Live items use this fragment as their click callback, which leads to onClick(ITitleImg).
        adapter.register(LiveData.class, new TagTitleCommentItemViewBinder(2, this));
        // Plain String items are the section header that the view model puts at the top of the
        // list.
        adapter.register(String.class, new BasicStringSeperatorViewBinder(R.layout.item_string_seperator_20, true));
    }

    @Override
    protected void initListeners() {
        // The adapter shares the view model's list instance, so later additions show up after
        // notifyDataSetChanged.
        adapter.setItems(viewModel.liveList);
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_comment_empty);
        getDataBinding().tvEmpty.setText(R.string.empty_hint_live);
        getDataBinding().refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
    }

    @Override
    protected void onRefresh() {
        viewModel.loadMore();
    }

    @Override
    protected void onLoadMore() {
        viewModel.refresh();
    }

    @Override
    public void onClick(ITitleImg bean) {
        // lives with source 2 are opened by uuid instead of the detail page
        if (bean instanceof LiveData && ((LiveData) bean).getSourceFrom() == 2) {
            BitmapUtil.enterLiveRoom(getContext(), ((LiveData) bean).getUuid());
        } else {
            // Any other item opens the detail screen. The extra keys must match the ones the
            // detail activity reads.
            long liveId = bean.getId();
            String title = bean.getTitle();
            Postcard postcard = ARouter.getInstance().build("/me/LiveQuestionDetailActivity");
            postcard.withLong("live_id", liveId);
            postcard.withString("live_title", title);
            postcard.navigation();
        }
    }

    @Override
    protected void reloadData() {
        // Every reload ends a running load; the footer offers a next page only while hasMore holds.
        finishLoadMoreWithNoMoreData();
        adapter.notifyDataSetChanged();
        // The header String counts as an item, so zero means nothing was added at all.
        if (adapter.getItemCount() == 0) {
            // The footer (next page) stays on for an empty list only while hasMore is true.
            setRefreshEnabled(viewModel.hasMore);
            getDataBinding().lytEmpty.setVisibility(View.VISIBLE);
        } else {
            getRefreshLayout().setNoMoreData(!viewModel.hasMore);
            getDataBinding().lytEmpty.setVisibility(View.INVISIBLE);
        }
    }
}
