/*
 * Pages through student questions held by a QuestionAnswerViewModel. init creates the view model
 * with resId as its sourceId, wires the ask button to the create-question screen, and observes
 * loaded and newAnswerCount. Each non-null loaded value schedules reloadData, which redraws the
 * adapter, toggles the empty view and reports viewModel.hasMore to the load-more footer. The hide,
 * pause and resume hooks end refresh and load animations left running.
 */
package com.netease.game.gameacademy.discover.newcomer.stu_question;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.items.viewbinder.TagTitleDescLinkItemViewBinder;
import com.netease.game.gameacademy.base.refresh.GameRefreshHeader;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentStuQuestionListBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StuQuestionListFragment extends BaseLoadMoreListFragment<FragmentStuQuestionListBinding> implements TagTitleDescLinkItemViewBinder.ILinkCallback {

    public long resId;

    public int marginEmptyTop;

    private QuestionAnswerViewModel viewModel;
    private boolean fragmentHidden;

    @Override
    protected void initData() {
        // resId <= 0 is passed to the item binder as its flag, and this fragment receives the
        // binder's link callbacks.
        adapter.register(QuestionAnswerModel.class, new TagTitleDescLinkItemViewBinder(resId <= 0, this));
    }

    @Override
    public void initListeners() {
        adapter.setItems(viewModel.answers);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refresh;
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_comment_empty);
        getDataBinding().tvEmpty.setText(R.string.empty_hint_question);
        // Only a positive margin overrides the layout's own top margin; the cast requires lytEmpty
        // to sit inside a RelativeLayout.
        if (marginEmptyTop > 0) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getDataBinding().lytEmpty.getLayoutParams();
            lp.topMargin = marginEmptyTop;
            getDataBinding().lytEmpty.setLayoutParams(lp);
        }
    }

    @Override
    protected void onRefresh() {
        // The null check covers calls that arrive before init has created the view model.
        if (viewModel != null) {
            viewModel.loadMore();
        }
    }

    @Override
    protected void onLoadMore() {
        if (viewModel != null) {
            viewModel.refresh();
        }
    }

    @Override
    protected void reloadData() {
        Thread.currentThread().getId();
        adapter.notifyDataSetChanged();
        // With no items the empty layout is shown; INVISIBLE keeps its space in the layout when
        // items exist.
        if (adapter.getItemCount() == 0) {
            getDataBinding().lytEmpty.setVisibility(View.VISIBLE);
        } else {
            getDataBinding().lytEmpty.setVisibility(View.INVISIBLE);
        }
        // With resId <= 0 the refresh is not finished here, and the newAnswerCount observer ends
        // it instead.
        if (resId > 0) {
            getRefreshLayout().finishRefresh();
        }
        setLoadMoreResult(viewModel.hasMore);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_stu_question_list;
    }

    @Override
    public void init() {
        viewModel = ViewModelProviders.of(this).get(QuestionAnswerViewModel.class);
        // The view model is created and given its source id before super.init() runs.
        viewModel.sourceId = resId;
        super.init();

        getDataBinding().askBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the question detail activity hosting the create-question fragment for the
                // same resId.
                Postcard postcard = ARouter.getInstance().build("/discover/QuestionDetailActivity");
                postcard.withString("key_fragment_path", "/discover/CreateQuestionFragment");
                postcard.withLong("resource_id", resId);
                postcard.navigation();
            }
        });
        viewModel.loaded.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean loaded = (Boolean) o;
                // Any non-null value, true or false, triggers a reload.
                if (loaded != null) {
                    scheduleReload();
                }
            }
        });
        viewModel.newAnswerCount.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Integer count = (Integer) o;

                if (count != null) {
                    // For example, a count of 3 clears the value with postValue(null), which the
                    // null check then ignores, and shows the toast_new_answer_count message for 3
                    // in the refresh header; 0 or less simply ends the refresh.
                    if (count > 0) {
                        viewModel.newAnswerCount.postValue(null);
                        GameRefreshHeader refreshHeader = (GameRefreshHeader) getRefreshLayout().getRefreshHeader();
                        String msg = getResources().getString(R.string.toast_new_answer_count, count);
                        refreshHeader.showMessage(msg, getRefreshLayout());
                    } else {
                        getRefreshLayout().finishRefresh();
                    }
                }
            }
        });
        getDataBinding().recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning true consumes touches while more items are loading, so the list cannot
                // be scrolled or tapped during a load.
                return isLoadingMore();
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden state is remembered so that onResume skips finishLoading while the fragment
        // is hidden.
        fragmentHidden = hidden;
        if (!hidden && viewModel != null) {
            finishLoading();
        } else if (getDataBinding() != null) {
            // Reached when the fragment is hidden, or shown before the view model exists; the
            // binding check covers the time before the view is created.
            finishLoadMoreResult(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getDataBinding() != null) {
            // A delay of 0 stops both animations at once, and the binding check skips this when no
            // view has been created.
            getRefreshLayout().finishRefresh(0);
            getRefreshLayout().finishLoadMore(0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (viewModel != null && !fragmentHidden) {
            finishLoading();
        }
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getDataBinding().recyclerView;
    }
}
