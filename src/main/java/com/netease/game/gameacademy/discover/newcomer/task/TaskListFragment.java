/*
 * Shows the student's task list as a paged, refreshable list whose items come from
 * StuTaskViewModel.items. init creates the view model and subscribes to loadFinished before the
 * base init runs. Each non-null emission schedules a reload, which redraws the adapter, reports
 * whether more pages exist and toggles the empty view. Tapping a task row opens its detail by id.
 */
package com.netease.game.gameacademy.discover.newcomer.task;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseListBinding;
import com.netease.game.gameacademy.base.items.interfaces.IClickCallback;
import com.netease.game.gameacademy.base.items.interfaces.ITitleImg;
import com.netease.game.gameacademy.base.items.viewbinder.BasicStringSeperatorViewBinder;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleFromCommentItemViewBinder;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.find.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TaskListFragment extends BaseLoadMoreListFragment<FragmentBaseListBinding> implements IClickCallback {
    /**
     * Assigned in init before super.init(), and dereferenced without a null check in initListeners
     * and reloadData.
     */
    private StuTaskViewModel viewModel;


    @Override
    protected void initData() {
        // String entries render as separators and TaskModel entries as tag-title rows, whose
        // clicks come back to onClick.
        adapter.register(String.class, new BasicStringSeperatorViewBinder(R.layout.item_string_seperator_20, true));
        adapter.register(TaskModel.class, new TagTitleFromCommentItemViewBinder(this));

    }

    @Override
    public void initListeners() {
        // Later redraws of these items rely on notifyDataSetChanged in reloadData and onLoadMore.
        adapter.setItems(viewModel.items);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refreshLayout;
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_comment_empty);
        getDataBinding().tvEmpty.setText(R.string.empty_hint_task);
    }

    @Override
    protected void onRefresh() {
       // Guards against a call that arrives before init has created the view model.
       if(viewModel!=null){
           viewModel.loadMore();
       }
    }

    @Override
    protected void onLoadMore() {
        if(viewModel!=null){
            viewModel.refresh();
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void reloadData() {
        adapter.notifyDataSetChanged();
        finishLoadMoreResult(viewModel.hasMore);
        // The empty layout is made INVISIBLE rather than GONE, so it keeps its place in the layout
        // when hidden.
        if (adapter.getItemCount() == 0) {
            getDataBinding().lytEmpty.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().lytEmpty.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void init() {
        viewModel = ViewModelProviders.of(this).get(StuTaskViewModel.class);
        viewModel.loadFinished.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Only a null value is ignored, so both true and false schedule a reload.
                if((Boolean)o!=null){
                    scheduleReload();
                }
            }
        });
        super.init();
        finishLoading();
    }

    @Override
    public void onClick(ITitleImg model) {
        // The clicked row's id selects which task detail to open.
        RouterUtils.openTaskDetail(model.getId());
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getDataBinding().recyclerView;
    }
}
