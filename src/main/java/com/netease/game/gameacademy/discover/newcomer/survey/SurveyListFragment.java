/*
 * Shows the user's surveys as a paged list backed by SurveyViewModel. init obtains the view model
 * and observes surveyLoaded. Each non-null post schedules reloadData, which redraws the adapter,
 * closes the load-more state with the view model's hasMore, and shows or hides the empty layout.
 * The adapter is given the view model's surveys list, which the view model fills and sorts in
 * place, so a redraw only needs notifyDataSetChanged. Clicking a row opens its survey page in a
 * web view.
 */
package com.netease.game.gameacademy.discover.newcomer.survey;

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

public class SurveyListFragment extends BaseLoadMoreListFragment<FragmentBaseListBinding> implements IClickCallback {

    private SurveyViewModel viewModel;
    @Override
    protected void initData() {
        // String entries are drawn as separator rows, and SurveyModel rows use a binder that
        // reports clicks back to onClick.
        adapter.register(String.class, new BasicStringSeperatorViewBinder(R.layout.item_string_seperator));
        adapter.register(SurveyModel.class, new TagTitleFromCommentItemViewBinder(this));
    }

    @Override
    public void initListeners() {
        adapter.setItems(viewModel.surveys);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refreshLayout;
    }

    @Override
    protected void loadInitialData() {
        // Only prepares the empty-state image and hint; requests are started by onRefresh and
        // onLoadMore.
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_comment_empty);
        getDataBinding().tvEmpty.setText(R.string.empty_hint_survey);
    }

    @Override
    protected void onRefresh() {
        // Skipped until init has created the view model.
        if(viewModel != null) {
            viewModel.loadSurveys();
        }
    }

    @Override
    protected void onLoadMore() {
        if(viewModel != null) {
            viewModel.refresh();
            // refresh clears surveys before its request returns, so this redraw shows the emptied
            // list until surveyLoaded triggers reloadData.
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void reloadData() {
        adapter.notifyDataSetChanged();
        finishLoadMoreResult(viewModel.hasMore);
        // The count is taken after the redraw; INVISIBLE keeps the empty layout's space, unlike
        // GONE.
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
    public void init(){
        // Assigned first because initListeners and reloadData read viewModel without a null check.
        viewModel = ViewModelProviders.of(this).get(SurveyViewModel.class);
        viewModel.surveyLoaded.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Only a null value is skipped; both true and false schedule a reload, and a
                // failed load posts false.
                if((Boolean)o != null){
                    scheduleReload();
                }
            }
        });
        super.init();
        finishLoading();
    }

    @Override
    public void onClick(ITitleImg model) {
        // Builds the survey page address by appending the row's id as its id parameter.
        RouterUtils.openWebViewWithMore("https://app-host.example/" + new StringBuilder("api/academy/fresh/v1/investigation/investigation.html?id=").append(model.getId()).toString(), true);
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getDataBinding().recyclerView;
    }
}
