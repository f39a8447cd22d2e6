/*
 * Shows one page of live questions held by the shared LiveQuestionViewModel: the loaded list for
 * type 0, or the recommended list for any other type. The adapter is given the view model's list,
 * and dataChanged notifications trigger a reload while the page is visible. Loading runs when the
 * page becomes visible and also fetches the live board text. Agree clicks from rows reach
 * agreeQuestion, which sends the agree for users with the creator role and updates the row locally
 * on success.
 */
package com.netease.game.gameacademy.me.live_question.detail;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBoard;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.FragmentLiveQuestionDetailBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveQuestionDetailFragment extends BaseLoadMoreListFragment<FragmentLiveQuestionDetailBinding>
        implements ItemLiveQuestionDetailViewBinder.OnQuestionClick {

    private LiveQuestionViewModel viewModel;

    @Override
    protected void initData() {
        // Registers the binder with this fragment as its click receiver, which is how agree clicks
        // on rows come back to agreeQuestion.
        adapter.register(LiveQuestionDataBean.class, new ItemLiveQuestionDetailViewBinder(getContext(), this));
    }

    /**
     * 0 selects the loaded questions and anything else the recommended ones. The pager passes only
     * 0 or 1.
     */
    @Autowired(name = "live_question_type")
    public int type;

    @Override
    protected void onRefresh() {

    }

    @Override
    protected void initListeners() {
        if (type == 0) {
            adapter.setItems(viewModel.loadedQuestions);
        } else {
            adapter.setItems(viewModel.displayQuestions);
        }
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refreshLayout;
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().emptyImage.setImageResource(R.drawable.icon_comment_empty);
        getDataBinding().emptyText.setText(R.string.empty_hint_live_question);
    }

    @Override
    protected void onLoadMore() {
        // Load-more is disabled in init, so this runs when the page becomes visible rather than on
        // scrolling. The board text is replaced only when the response carries non-empty content,
        // so an empty or failed fetch leaves the previous text.
        if (type == 0) {
            viewModel.loadQuestions();
        } else {
            viewModel.loadRecommendQuestions();
        }
        viewModel.loadLiveBoard(new HttpUtils.Callback<LiveBoard>() {
            @Override
            public void onSuccess(LiveBoard response) {
                if (response != null) {
                    String content = response.content;
                    if (!TextUtils.isEmpty(content)) {
                        getDataBinding().liveStreamingBoard.setText(content);
                    }
                }
            }

            @Override
            public void onFailure() {
            }
        });
    }

    @Override
    protected void reloadData() {
        adapter.notifyDataSetChanged();
        // The empty layout is hidden with INVISIBLE when there are rows and shown only for an
        // empty list. The load-more state is then ended with false.
        if (adapter.getItemCount() > 0) {
            getDataBinding().emptyLayout.setVisibility(View.INVISIBLE);
        } else {
            getDataBinding().emptyLayout.setVisibility(View.VISIBLE);
        }
        finishLoadMoreResult(false);
    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getDataBinding().questionList;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_question_detail;
    }

    @Override
    public void init() {
        // Assigned before super.init so that hooks such as initListeners, which read viewModel,
        // find it set if the base class calls them there.
        viewModel = LiveQuestionViewModel.getInstance();
        super.init();
        viewModel.dataChanged.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Boolean hasChanged = (Boolean) o;
                // Only non-null values on a visible page schedule a reload. A hidden page catches
                // up when setUserVisibleHint later triggers a load.
                if (hasChanged != null && getUserVisibleHint()) {
                    scheduleReload();
                }
            }
        });
        getRefreshLayout().setEnableLoadMore(false);
        if (getUserVisibleHint()) {
            onLoadMore();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // viewModel is null until init has run, so a visibility change before then loads nothing.
        // init itself loads if the page is already visible.
        if (isVisibleToUser && viewModel != null) {
            onLoadMore();
        }
    }

    public void agreeQuestion(LiveQuestionDataBean question) {
        // Users without the creator role send no request and get no feedback. On a successful
        // response, the bean is marked agreed and its count rises by one (for example, 4 becomes
        // 5). The list then redraws so bindBean shows the filled red style.
        if (UserManager.getInstance().hasCreatorRole()) {
            viewModel.questionAgree(question.id, new HttpUtils.Callback<BaseBean>() {
                @Override
                public void onSuccess(BaseBean response) {
                    if (response.isSuccess()) {
                        question.agreed = true;
                        question.agreeCount+=1;
                        adapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure() {

                }
            });
        }

    }
}
