/*
 * Shows a live session's questions in a RecyclerView, loaded from YxLiveRepository in pages of 10
 * and extended by questions pushed over IM. init builds the list, adapter and layout manager
 * before the first fetch, because the fetch callbacks use all three. Scrolling up to the first row
 * loads an older page, keyed by prevId, and prepends it. New IM questions are appended and the
 * list jumps to them, unless the user changed scroll state in the last two seconds; then the jump
 * waits until that timer fires. Tapping a question the current user wrote opens a popup at its row
 * with a delete action that confirms, calls the server, then removes the row.
 */
package com.netease.live.middleground.fragment;

import com.blankj.utilcode.util.BarUtils;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.R;
import com.netease.live.middleground.adapter.AskQuestionBinder;
import com.netease.live.middleground.base.BaseFragment;
import com.netease.live.middleground.databinding.LayoutListQuestionClickBinding;
import com.netease.live.middleground.databinding.LayoutQuestionFragmentBinding;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.multitype.MultiTypeAdapter;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.YxLiveRepository;
import com.netease.live.middleground.network.bean.BaseBean;
import com.netease.live.middleground.network.bean.QuestionBean;
import com.netease.live.middleground.network.bean.QuestionListBean;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.widget.CustomDialog;
import com.netease.live.middleground.widget.FadeOutItemDecoration;
import com.netease.live.middleground.yunxin.nim.bean.AskBean;
import com.netease.live.middleground.yunxin.nim.bean.AskShieldBean;
import com.netease.live.middleground.yunxin.nim.bean.NimBean;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class QuestionFragment extends BaseFragment<LayoutQuestionFragmentBinding> implements OnItemChildClickListener {
    private LinearLayoutManager layoutManager;
    LinkedList<QuestionBean> mQuestionData;
    private MultiTypeAdapter adapter;
    /**
     * True from any scroll state change until 2 s pass with no further change; while true,
     * incoming questions do not move the list.
     */
    private boolean scrollStateChange;
    /**
     * Set when a question arrives during that window, so the timer scrolls to the bottom once the
     * window ends.
     */
    private boolean newNoticeComing;
    /**
     * Set by getInstance and sent with both the list request and the delete request.
     */
    String liveNo;
    /**
     * Popup from the last qualifying tap; its delete button dismisses it through this field before
     * showing the confirmation.
     */
    CustomDialog popupWindow;

    /**
     * Paging cursor taken from each response and sent with the next request for older questions;
     * reset to 0 for a full reload.
     */
    private int prevId;

    /**
     * 是否能加载更多
     */
    private boolean mCanLoadMore;
    /**
     * 加载更多中
     */
    private boolean mIsLoadingMore;

    /**
     * Stores liveNo directly on the new instance instead of in an arguments bundle.
     */
    public static QuestionFragment getInstance(String liveNo) {
        QuestionFragment questionFragment = new QuestionFragment();
        questionFragment.liveNo = liveNo;
        return questionFragment;
    }

    /**
     * With isLoadMore false, replaces the whole list and jumps to its last row; with true,
     * prepends the next older page at index 0 and reports only that range as inserted, so rows
     * already shown keep their place.
     */
    private void initData(boolean isLoadMore) {
        if (!isLoadMore) {
            prevId = 0;
        }
        // Set before the request so onScrolled cannot start a second page while this one is in
        // flight; both callbacks clear it.
        mIsLoadingMore = true;
        addDisposable(YxLiveRepository.getInstance().getQuestionList(liveNo, 10, prevId, new HttpCallback<QuestionListBean>() {
            @Override
            public void onSuccess(QuestionListBean questionListBean) {
                mIsLoadingMore = false;
                List<QuestionBean> beans = questionListBean.getList();
                // Only an empty page stops paging; a page shorter than 10 still allows another
                // load.
                mCanLoadMore = beans.size() != 0;
                prevId = questionListBean.getPrevId();
                if (!isLoadMore) {
                    mQuestionData.clear();
                    mQuestionData.addAll(beans);

                    adapter.notifyDataSetChanged();
                    // Opens the list at the newest question, which sits at the end.
                    layoutManager.scrollToPositionWithOffset(mQuestionData.size() - 1, Integer.MIN_VALUE);
                } else {
                    // Older questions go to the front, so index 0 always holds the oldest loaded
                    // question.
                    mQuestionData.addAll(0, beans);
                    adapter.notifyItemRangeInserted(0, beans.size());
                }
            }

            @Override
            public void onFail(String msg) {
                mIsLoadingMore = false;
            }
        }));
    }

    private void initView() {
        mQuestionData = new LinkedList<>();
        adapter = new MultiTypeAdapter(mQuestionData);
        adapter.register(QuestionBean.class, new AskQuestionBinder(getContext(), this));
        getDataBinding().recyclerView.setAdapter(adapter);
        layoutManager = new LinearLayoutManager(getContext());
        getDataBinding().recyclerView.setLayoutManager(layoutManager);
        getDataBinding().recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            Disposable scrollDisposable;
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // 记录滚动状态改变
                if (scrollDisposable != null)
                    scrollDisposable.dispose();
                scrollStateChange = true;
                scrollDisposable = Observable.timer(2000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        scrollStateChange = false;
                        if (newNoticeComing) {
                            newNoticeComing = false;
                            // Catches up to questions that arrived while the user was scrolling.
                            getDataBinding().recyclerView.smoothScrollToPosition(mQuestionData.size() - 1);
                        }
                    }
                });
                addDisposable(scrollDisposable);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                //下拉拉到顶并且可以加载更多
                if (dy < 0 && mCanLoadMore && firstVisibleItemPosition == 0 && !mIsLoadingMore) {
                    initData(true);
                }
            }
        });

        // Waits until the RecyclerView has grown to clRoot's height before adding the fade
        // decoration, then removes itself so the decoration is added once.
        getDataBinding().getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int recycle = getDataBinding().recyclerView.getHeight();
                int clRoot = getDataBinding().clRoot.getHeight();
                if (clRoot == recycle) {
                    getDataBinding().getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    getDataBinding().recyclerView.addItemDecoration(new FadeOutItemDecoration());
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_question_fragment;
    }

    /**
     * A new question is added inside recyclerView.post, so the list and adapter change on the main
     * thread after pending layout work. A hide notice removes the matching row, found with indexOf
     * and therefore with QuestionBean.equals, and does so on the calling thread.
     */
    public void imNotice(NimBean data) {
        if (data instanceof AskBean) {
            getDataBinding().recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    QuestionBean questionBean = QuestionBean.convertIMBean((AskBean) data);
                    mQuestionData.add(questionBean);
                    adapter.notifyItemInserted(mQuestionData.size() - 1);
                    if (!scrollStateChange) {
                        newNoticeComing = false;
                        getDataBinding().recyclerView.scrollToPosition(mQuestionData.size() - 1);
                    } else {
                        newNoticeComing = true;
                    }
                }
            });

        } else if (data instanceof AskShieldBean) {
            AskShieldBean shieldBean = (AskShieldBean) data;
            if (shieldBean.isHide()) {
                QuestionBean questionBean = shieldBean.convertToQuestionBean();
                int removeIndex = mQuestionData.indexOf(questionBean);
                if (removeIndex != -1) {
                    mQuestionData.remove(removeIndex);
                    adapter.notifyItemRemoved(removeIndex);
                }
            }
        }
    }

    /**
     * initView must run first; initData's callbacks use mQuestionData, adapter and layoutManager.
     */
    @Override
    public void init() {
        initView();
        initData(false);
    }

    /**
     * Only questions whose creator matches the SDK's current user ID open the popup; taps on other
     * questions do nothing.
     */
    @Override
    public void onItemChildClickListener(MultiTypeAdapter adapter, View view, int position) {
        QuestionBean bean = mQuestionData.get(position);
        if (TextUtils.equals(bean.getCreatorUserNo(), LiveSdk.getInstance().getUserId())) {
            LayoutListQuestionClickBinding questionClickBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.layout_list_question_click, null, false);
            questionClickBinding.tvContent.setText(bean.getContent());
            questionClickBinding.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    new AlertDialog.Builder(getContext())
                            .setTitle(R.string.confirm_delete_question_title)
                            .setMessage(R.string.confirm_delete_question)
                            .setPositiveButton(R.string.delete, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The row is found again with indexOf when the response
                                    // arrives, not by the tapped position, because prepends, new
                                    // questions or hide notices may have shifted it meanwhile.
                                    addDisposable(YxLiveRepository.getInstance().deleteQuestion(liveNo, bean.getId(), new HttpCallback<BaseBean>() {
                                        @Override
                                        public void onSuccess(BaseBean baseBean) {
                                            int removeIndex = mQuestionData.indexOf(bean);
                                            if (removeIndex != -1) {
                                                mQuestionData.remove(removeIndex);
                                                adapter.notifyItemRemoved(removeIndex);
                                            }
                                        }

                                        @Override
                                        public void onFail(String message) {
                                            // On failure the row stays and the server's message is
                                            // shown.
                                            OtherUtils.showToast(getActivity(), message);
                                        }
                                    }));
                                }
                            }).setNegativeButton(R.string.btn_cancel, null).show();
                }
            });


            // The popup's y is the row's top on screen minus the status bar height, so it appears
            // at the tapped row.
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            popupWindow = new CustomDialog.Builder((getContext()))
                    .View(questionClickBinding.getRoot())
                    .fullWidth(true).dimEnable(false)
                    .windowPadding(ConvertUtils.dp2px(16), 0, ConvertUtils.dp2px(16), 0)
                    .withAnimation(R.style.ScaleInOut)
                    .cancelable(true).xy(0, location[1] - BarUtils.getStatusBarHeight())
                    .build();
            popupWindow.show();
        }
    }
}
