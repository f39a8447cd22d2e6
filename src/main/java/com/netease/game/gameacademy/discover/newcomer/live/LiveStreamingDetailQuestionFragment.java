/*
 * Shows the questions for a live stream in a paged, refreshable list and lets a logged-in user
 * ask, upvote and report questions, while also showing board text. init sets up the adapter, click
 * and refresh listeners, starts two repeating requests (board content and latest question id) and
 * loads the first page. Each request passes its result to the UI through a new MutableLiveData,
 * observed with this fragment as lifecycle owner. The questions list is shared state:
 * loadQuestions clears and fills it, checkNewQuestion scans it and agreeQuestion changes items in
 * place. Once markEnded sets ended, the view bound as e is hidden and upvotes return early.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.comment.CommentPopupUtil;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.api.LiveService;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBoard;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LastQuestion;
import com.netease.game.gameacademy.base.network.bean.newcomer.live_question.LiveQuestionDataBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentLiveStreamingDetailQuestionBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as question-click handler, comment-dialog callback and repository listener; init
 * registers it with LiveStreamingRepository through setListener.
 */
public class LiveStreamingDetailQuestionFragment extends LiveStreamingBaseFragment<FragmentLiveStreamingDetailQuestionBinding> implements OnQuestionClick, ICommentCallback, InternvalListener {
    MultiTypeAdapter adapter;
    /**
     * Backing list handed to the adapter in init; after changing it, a notify call is needed for
     * the view to update.
     */
    private List<QuestionData> questions = new ArrayList<>();
    /**
     * Set by showQuestionActions and agreeQuestion; reportRunnable reads its id, so it is null
     * until one of them has run.
     */
    QuestionData selectedQuestion;
    /**
     * Epoch millis of the last new-question hint; it starts at 0, so the first detection always
     * shows the hint.
     */
    private long lastPromptTime;
    /**
     * Set to false in onDestroy and exposed through isActive.
     */
    private boolean active = true;


    /**
     * Count of items fetched since the last refresh, sent as the offset of the next page request.
     */
    private int questionOffset = 0;
    /**
     * Also the last-page threshold: a response shorter than this turns load more off.
     */
    private int pageSize = 20;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_streaming_detail_question;
    }


    @Override
    public void init() {
        // The adapter holds the questions list itself, so later changes to it appear after
        // notifyDataSetChanged.
        adapter = new MultiTypeAdapter(questions);
        getDataBinding().g.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        getDataBinding().g.setAdapter(adapter);
        adapter.register(QuestionData.class, new QuestionBinder(getContext(), this));

        LiveStreamingRepository.getInstance().setListener(this);

        getDataBinding().a.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Guests go to phone login instead of opening the dialog.
                if (!UserManager.getInstance().isLogin()) {
                    RouterUtils.openPhoneLogin();
                    return;
                }
                // e stays hidden while the dialog is open; onInputText and onDismiss make it
                // visible again.
                getDataBinding().e.setVisibility(View.INVISIBLE);
                CommentPopupUtil.showCommentDialogWithProtocol(LiveStreamingDetailQuestionFragment.this, null, null, App.getAppContext().getString(R.string.want_question), LiveStreamingDetailQuestionFragment.this, getDataBinding().e);
            }
        });
        getDataBinding().f.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadQuestions(true);
            }
        });
        getDataBinding().f.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadQuestions(false);
            }
        });

        if (!liveObject.isQuestionOpen()) {
            hideQuestionEntry();
        }
        // Board content is requested repeatedly while the repository keeps repeating the call
        LiveStreamingRepository boardRepository = LiveStreamingRepository.getInstance();
        MutableLiveData<LiveBoard> boardData = new MutableLiveData<>();
        // repeatWhen with BoardPolling subscribes to the request again after each completion, so
        // results keep arriving in boardData for as long as that handler repeats.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(LiveService.class).getLiveBoard(liveObject.getId())
                        .repeatWhen(new LiveStreamingRepository.BoardPolling(boardRepository)),
                new LiveStreamingRepository.BoardResult(boardRepository, boardData),
                new LiveStreamingRepository.BoardError(boardRepository, boardData));
        boardData.observe(this, new Observer<LiveBoard>() {
            @Override
            public void onChanged(@Nullable LiveBoard board) {
                // A null board or empty content leaves the previous text shown.
                if (board != null) {
                    String content = board.content;
                    if (!TextUtils.isEmpty(content)) {
                        getDataBinding().d.setText(content);
                    }
                }
            }
        });
        loadQuestions(true);
        // The id of the latest question is polled to detect questions not yet in the list
        LiveStreamingRepository lastQuestionRepository = LiveStreamingRepository.getInstance();
        MutableLiveData<LastQuestion.LastQuestionObject> lastQuestionData = new MutableLiveData<>();
        // Uses the same polling pattern as the board; each latest id is passed to
        // checkNewQuestion.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(LiveService.class).getLastQuestionId(liveObject.getId())
                        .repeatWhen(new LiveStreamingRepository.LastQuestionPolling(lastQuestionRepository)),
                new LiveStreamingRepository.LastQuestionResult(lastQuestionRepository, lastQuestionData),
                new LiveStreamingRepository.LastQuestionError(lastQuestionRepository, lastQuestionData));
        lastQuestionData.observe(this, new Observer<LastQuestion.LastQuestionObject>() {
            @Override
            public void onChanged(@Nullable LastQuestion.LastQuestionObject lastQuestionObject) {
                if (lastQuestionObject != null) {
                    long id = lastQuestionObject.getId();
                    checkNewQuestion(id);
                }
            }
        });
    }


    /**
     * Fetches one page of questions. With refresh the offset resets to 0 and the list is replaced;
     * otherwise the page is appended. Example: a refresh returns 20 items and the offset becomes
     * 20. The next load-more asks from 20, gets 7 back, the offset becomes 27, and load more turns
     * off because 7 < 20.
     */
    final void loadQuestions(boolean refresh) {
        if (refresh) {
            questionOffset = 0;
        }
        LiveStreamingRepository repository = LiveStreamingRepository.getInstance();
        MutableLiveData<List<LiveQuestionDataBean>> data = new MutableLiveData<>();
        // Unlike QuestionListResult, the error handler is not given data.
        FTPReply.subscribe(HttpUtils.getRetrofit().create(LiveService.class).getQuestions(liveObject.getId(), questionOffset, 1, pageSize),
                new LiveStreamingRepository.QuestionListResult(repository, data), new LiveStreamingRepository.IgnoreQuestionListError(repository));
        // Each call creates a new LiveData and observer, both tied to this fragment's lifecycle.
        data.observe(this, new Observer<List<LiveQuestionDataBean>>() {
            @Override
            public void onChanged(@Nullable List<LiveQuestionDataBean> liveQuestionDataBeans) {
                // Both the refresh and the load-more indicators stop, whatever the outcome.
                getDataBinding().f.finishRefresh();
                getDataBinding().f.finishLoadMore(true);
                if (liveQuestionDataBeans != null) {
                    // The list is cleared only when the response arrives, so old items stay
                    // visible during a refresh. Load more is enabled again and c, the view
                    // checkNewQuestion makes visible, is hidden.
                    if (refresh) {
                        questions.clear();
                        getDataBinding().f.setEnableLoadMore(true);
                        getDataBinding().c.setVisibility(View.GONE);
                    }
                    questionOffset += liveQuestionDataBeans.size();
                    appendQuestions(liveQuestionDataBeans);
                    if (liveQuestionDataBeans.size() < pageSize) {
                        getDataBinding().f.setEnableLoadMore(false);
                    }
                    // An empty list after a response shows the empty view; otherwise the overlay
                    // is removed.
                    if (questions.size() == 0) {
                        showEmptyView();
                    } else {
                        hideNoInternetView();
                    }
                } else {
                    // A null result is handled like an empty list and also stops further paging.
                    showEmptyView();
                    getDataBinding().f.setEnableLoadMore(false);
                }
            }
        });
    }

    final void hideQuestionEntry() {
        // The null checks let this run after the binding is gone, for example from markEnded or a
        // late send result.
        if (getDataBinding() != null && getDataBinding().e != null)
            getDataBinding().e.setVisibility(View.GONE);
    }

    void appendQuestions(List<LiveQuestionDataBean> beans) {
        for (LiveQuestionDataBean liveQuestionDataBean : beans) {
            questions.add(new QuestionData(liveQuestionDataBean));
        }
        adapter.notifyDataSetChanged();
        // Scrolls to the top even after a load-more append.
        getDataBinding().g.scrollToPosition(0);

    }

    void showEmptyView() {
        showNoInternetView(null, getDataBinding().b, com.netease.game.gameacademy.base.R.drawable.icon_list_empty, com.netease.game.gameacademy.base.R.string.base_list_empty, 0);
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        active = false;
    }

    @Override
    public void onCommentClick(CommentBean.CommentData clickComment) {

    }

    @Override
    public void onReplyClick(CommentBean.CommentData reply, CommentBean.ParentCommentData commentData) {

    }

    @Override
    public void showQuestionActions(QuestionData data) {
        this.selectedQuestion = data;
        ArrayList<ActionItemBean> actionItemBeans = new ArrayList<>();
        actionItemBeans.add(new ActionItemBean(getContext().getString(com.netease.game.gameacademy.base.R.string.comment_report), reportRunnable, 0));
        // The cast requires the host context to be a BaseActivity.
        ActionSheetUtils.showActionSheet((BaseActivity) getContext(), null, actionItemBeans);
    }

    public void agreeQuestion(QuestionData data) {
        // Upvotes are ignored once markEnded has set ended.
        if (ended) {
            return;
        }
        this.selectedQuestion = data;
        long id = data.getQuestionBean().getId();
        LiveStreamingRepository repository = LiveStreamingRepository.getInstance();
        MutableLiveData<Boolean> agreeData = new MutableLiveData<>();
        FTPReply.subscribe(HttpUtils.getRetrofit().create(LiveService.class).questionAgree(id),
                new LiveStreamingRepository.AgreeResult(repository, agreeData), new LiveStreamingRepository.AgreeError(repository, agreeData));
        agreeData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean result) {
                // The observer updates the data that was passed in when the response arrives.
                if (result != null && result) {
                    data.getQuestionBean().setAgreed(true);
                    // The count is bumped locally, for example 5 to 6, without reloading the list.
                    int agreeCount = data.getQuestionBean().getAgreeCount();
                    agreeCount++;
                    data.getQuestionBean().setAgreeCount(agreeCount);
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void onInputText(String text) {
        getDataBinding().e.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDismiss() {
        getDataBinding().e.setVisibility(View.VISIBLE);
    }

    @Override
    public void send(String temps) {
        long liveId = liveObject.getId();
        QuestionListener listener = new QuestionListener() {
            @Override
            public void onQuestionResult(ObjectDataBean<LiveQuestionDataBean> dataBean) {
                if (dataBean != null) {
                    if (dataBean.isSuccess()) {
                        ToastUtils.showShort(R.string.question_success);
                        loadQuestions(true);
                    } else if (dataBean.getStatus() == 4003) {
                        hideQuestionEntry();
                    }
                }
            }
        };
        LiveStreamingRepository repository = LiveStreamingRepository.getInstance();
        FTPReply.subscribe(HttpUtils.getRetrofit().create(LiveService.class).question(temps, liveId),
                new LiveStreamingRepository.AskResult(repository, listener), new LiveStreamingRepository.AskError(repository, listener));
    }

    @Override
    public void markEnded() {
        ended = true;
        hideQuestionEntry();
    }

    Runnable reportRunnable = new Runnable() {
        @Override
        public void run() {
            if (UserManager.getInstance().isLogin()) {
                // Depends on selectedQuestion having been set by showQuestionActions before the
                // sheet opened.
                long id = selectedQuestion.getQuestionBean().getId();
                // Opens the report route with the question id and reportType 3.
                ARouter.getInstance().build("/me/reportActivity").withLong("reportId", id).withInt("reportType", 3).navigation();
            } else {
                RouterUtils.openPhoneLogin();
            }
        }
    };

    // Shows the new-question hint at most once per minute when the latest id is not in the list
    void checkNewQuestion(long currentId) {
        // Scans every loaded question; with an empty list the id always counts as new.
        boolean newQuestion = true;
        for (QuestionData question : questions) {
            if (question.getQuestionBean().getId() == currentId) {
                newQuestion = false;
                break;
            }
        }
        if (newQuestion) {
            // More than 60000 ms must pass: after a hint at time T, the next can show only after
            // T+60000. Clicking c calls autoRefresh on f, whose refresh listener runs
            // loadQuestions(true), and that hides c again.
            if (System.currentTimeMillis() - lastPromptTime > 60 * 1000) {
                getDataBinding().c.setVisibility(View.VISIBLE);
                lastPromptTime = System.currentTimeMillis();
                getDataBinding().c.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDataBinding().f.autoRefresh();
                    }
                });
            }
        }
    }
}
