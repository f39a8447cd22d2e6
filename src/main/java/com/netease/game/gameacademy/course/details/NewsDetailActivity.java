/*
 * Shows one news article in a web view above a paged comment list, and remembers how far the
 * reader got. init reads the course id and favorite type, wires the views and listeners, then
 * starts loadNewsDetail. On success, loadNewsDetail fills the bottom bar and either fetches
 * templated HTML through loadContent and renderContent (type 1) or loads the returned content
 * directly (type 2). onStop saves the scroll offset and web view height as a study-history entity
 * keyed by course id, and the observer in init restores both on the next visit.
 */
package com.netease.game.gameacademy.course.details;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.WebViewUtil;
import com.netease.game.gameacademy.base.comment.CommentPopupUtil;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.comment.CommentViewModeNew;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.course.CourseStatusActivity;
import com.netease.game.gameacademy.base.network.bean.BaseBean;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.NewsListBean;
import com.netease.game.gameacademy.base.repositories.NativeLogRepository;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.repositories.StudyHistoryRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ToastUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.base.widget.AppBarStateChangeListener;
import com.netease.game.gameacademy.base.widget.BottomActionBar;
import com.netease.game.gameacademy.base.widget.ObservableScrollView;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ActivityNewsDetailBinding;
import com.netease.game.gameacademy.datasource.entity.StudyHistoryEntity;

import java.util.List;
import java.util.UUID;

/**
 * Screen for a single news item, built on CourseStatusActivity with the generated binding for
 * activity_news_detail; all view access goes through getDataBinding().
 */
public class NewsDetailActivity extends CourseStatusActivity<ActivityNewsDetailBinding> {


    /**
     * Captured in init; onResume re-checks only while this is false, so the bottom bar is rebuilt
     * once when the user goes from logged out to logged in.
     */
    private boolean loggedIn;
    /**
     * Stays 0, like favoriteType, when the intent has no extras; the pair keys every repository,
     * log and history call on this screen.
     */
    long courseId;
    int favoriteType;

    /**
     * Generated once per activity instance and passed to the page-start, draw-start and error logs
     * and to both detail requests, so their records can be matched up.
     */
    String sessionId = UUID.randomUUID().toString();

    /**
     * Written by loadContent just before it calls renderContent, which reads it.
     */
    String htmlContent;
    /**
     * Last vertical offset of the outer scroll view; onStop stores it as studyCount.
     */
    private int scrollY;
    /**
     * Latest saved history row for this course; null until the repository observer fires or when
     * no row exists, in which case onPageFinished skips the scroll restore.
     */
    private StudyHistoryEntity studyHistory;

    @Override
    public int getLayoutId() {
        return R.layout.activity_news_detail;
    }

    @Override
    public void init() {

        loggedIn = UserManager.getInstance().isLogin();
        // getExtras() can be null when the screen is opened without extras; both ids then keep
        // their default 0.
        Bundle BundleData = getIntent().getExtras();
        if (BundleData != null) {
            //取值
            courseId = BundleData.getLong("course_id");
            favoriteType = BundleData.getInt("favorite_type");
        }
        // Logged before any request starts, so page start comes ahead of the draw-start and error
        // entries for the same session.
        NativeLogRepository.getInstance().logPageStart(
                sessionId, courseId, favoriteType);

        getDataBinding().newsTitleBar.setLeftImage(R.drawable.base_icon_back);
        getDataBinding().newsTitleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getDataBinding().newsTitleBar.setRightImage(R.drawable.icon_nav_share, null);
        getDataBinding().newsTitleBar.setSecondRightImageVisibility(View.GONE);
        // Deferred with post so the scroll view has been laid out and reports a real height;
        // capping the comment list at that height keeps it within one viewport inside the outer
        // scroll view.
        getDataBinding().scrollView.post(new Runnable() {
            @Override
            public void run() {
                getDataBinding().commentList.setMaxHeight(getDataBinding().scrollView.getHeight());
            }
        });
        getDataBinding().scrollView.setTarget(getDataBinding().commentList);

        commentViewModel = ViewModelProviders.of(this).get(CommentViewModeNew.class);
        // The first result triggers loadMore observed by commentListObserver, which replaces the
        // list; later pages requested by the load listener go to parentCommentObserver, which
        // appends.
        commentViewModel.loadComments(courseId, favoriteType).observe(
                this, new Observer<List<CommentBean.ParentCommentData>>() {
                    @Override
                    public void onChanged(@Nullable List<CommentBean.ParentCommentData> parentCommentData) {
                        commentViewModel.loadMore().observe(NewsDetailActivity.this, commentListObserver);
                    }
                }
        );
        getDataBinding().commentList.setLoadListener(new CommentRecyclerView.LoadListener() {
            @Override
            public void onLoadMore() {
                commentViewModel.loadMore().observe(NewsDetailActivity.this, parentCommentObserver);
            }
        });
        // Fires for a comment just sent: the outer view jumps to the top of the comment list, then
        // the list scrolls inside itself to the new item.
        commentViewModel.getCommentLiveData().observe(
                this, new Observer<CommentBean.ParentCommentData>() {
                    @Override
                    public void onChanged(@Nullable CommentBean.ParentCommentData parentCommentData) {
                        getDataBinding().commentList.addNewComment(parentCommentData);
                        int commentTop = getDataBinding().commentList.getTop();
                        getDataBinding().scrollView.scrollTo(0, commentTop);
                        getDataBinding().commentList.scrollToNewComment();
                    }
                }
        );

        getDataBinding().commentList.setCommentCallback(new ICommentCallback() {
            @Override
            public void onReplyClick(CommentBean.CommentData reply, CommentBean.ParentCommentData parent) {
                RouterUtils.openCommentDetail(parent);
            }

            @Override
            public void onCommentClick(CommentBean.CommentData comment) {
                // Checks login live instead of reading loggedIn, because the user may have logged
                // in after init. The parent is stored before the dialog opens so sendComment
                // replies under it, and this callback is passed to the dialog so its send lands in
                // send below.
                if (UserManager.getInstance().isLogin()) {
                    commentViewModel.setReplyParent((CommentBean.ParentCommentData) comment);
                    CommentPopupUtil.showActivityCommentDialog(NewsDetailActivity.this, comment.userName, null, this);
                } else {
                    RouterUtils.openPhoneLogin();
                }
            }

            @Override
            public void send(String comment) {
                // Null, empty and whitespace-only text are all rejected, e.g. "   " trims to ""
                // and only shows the toast; the input dialog stays open so the user can keep
                // typing.
                if (TextUtils.isEmpty(comment) || TextUtils.isEmpty(comment.trim())) {
                    // Reading this field makes ToastUtils run its static setup first.
                    int toastState = ToastUtils.LENGTH_SHORT;
                    com.blankj.utilcode.util.ToastUtils.showShort(com.netease.game.gameacademy.base.R.string.toast_comment_empty);
                } else {
                    // The popup is closed only after a non-blank comment has been handed to the
                    // view model.
                    commentViewModel.sendComment(comment);
                    dismissPopupWindow();
                }
            }

            @Override
            public void onInputText(String comment) {

            }

            @Override
            public void onDismiss() {
            }
        });


        // Wraps loadNewsDetail so it can run immediately or be handed to retryOnNetwork.
        final Runnable loadTask = new Runnable() {
            @Override
            public void run() {
                NewsDetailActivity.this.loadNewsDetail(NewsDetailActivity.this);
            }
        };

        final FrameLayout container = getDataBinding().container;
        // When online the detail load starts at once; otherwise the task and the content container
        // go to retryOnNetwork instead.
        if (CommonUtils.isNetworkConnected(NewsDetailActivity.this)) {
            loadTask.run();
        } else {
            retryOnNetwork(loadTask, container);
        }

        getDataBinding().commentIcon.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getDataBinding().newsActionBar.showCommentPopup();
                    }
                }
        );

        // The floating comment icon is visible only in the COLLAPSED state; EXPANDED and any
        // in-between state both hide it.
        getDataBinding().appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    getDataBinding().commentIcon.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    getDataBinding().commentIcon.setVisibility(View.VISIBLE);
                } else {
                    getDataBinding().commentIcon.setVisibility(View.GONE);
                }
            }
        });
        getDataBinding().scrollView.setListener(new ObservableScrollView.Listener() {
            @Override
            public void onScrollChanged(int l, int t2, int oldl, int oldt) {
                // Only the vertical offset is kept; it is what onStop saves and onPageFinished
                // later restores.
                scrollY = t2;
            }

            @Override
            public void onOverScroll(float fl, float fr, int pos) {
            }
        });
        // rating holds the web view height that onStop saved; fixing the view at that height
        // before the page loads gives the scroll view enough room to reach the saved offset.
        StudyHistoryRepository.getInstance().observeEntity(courseId).observe(
                this, new Observer<StudyHistoryEntity>() {
                    @Override
                    public void onChanged(@Nullable StudyHistoryEntity studyHistoryEntity) {
                        studyHistory = studyHistoryEntity;
                        // Restore the last known web view height so the saved scroll position can be reached
                        if (studyHistory != null && studyHistory.rating != 0) {
                            ViewGroup.LayoutParams layoutParams = getDataBinding().newsWeb.getLayoutParams();
                            layoutParams.height = studyHistory.rating;
                            getDataBinding().newsWeb.setLayoutParams(layoutParams);
                        }
                    }
                }
        );
        getDataBinding().newsWeb.setLoadingListener(new AppWebView.LoadingListener() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // studyCount holds the scroll offset saved by onStop. Scrolling happens while the
                // view still has its restored fixed height; 200 ms later the height goes back to
                // WRAP_CONTENT so the page's real height applies. Example: saved height 5000 and
                // offset 3000 give a scroll to 3000 inside a 5000 px view, then the resize.
                if (studyHistory != null) {
                    getDataBinding().scrollView.scrollTo(0, studyHistory.studyCount);
                }
                getDataBinding().newsWeb.postDelayed(
                        new Runnable() {
                            @Override
                            public void run() {
                                ViewGroup.LayoutParams layoutParams = getDataBinding().newsWeb.getLayoutParams();
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                getDataBinding().newsWeb.setLayoutParams(layoutParams);
                            }
                        },
                        200
                );
            }

            @Override
            public void onLoadResource(WebView view, String url) {

            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录状态改变时设置底部
        if (!loggedIn) {
            loggedIn = UserManager.getInstance().isLogin();
            if (loggedIn && newsBean != null) {
                setupBottomBar();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Runs every time the screen leaves the foreground: no holds courseId, progress holds
        // favoriteType and studyCount holds scrollY.
        StudyHistoryEntity entity = new StudyHistoryEntity();
        entity.no = courseId;
        entity.progress = favoriteType;
        entity.studyCount = scrollY;
        int height = getDataBinding().newsWeb.getHeight();
        // A height of 0 means the web view was never laid out; rating is then left unset so a good
        // saved height is not overwritten with 0.
        if (height != 0) {
            entity.rating = height;
        }
        // Written asynchronously, so the insert does not block onStop on the main thread.
        StudyHistoryRepository.getInstance().insertEntityAsync(entity);
    }

    /**
     * Fetches the separate HTML body for type-1 news, observed for the activity's lifecycle. On
     * success the content is stored and rendered. A null bean or a failure hides the web view and
     * shows the loading layout in load-error or network-error mode. A null bean counts as a
     * network error, and both retry buttons rerun loadNewsDetail, the whole detail load, not only
     * this fetch.
     */
    static void loadContent(final NewsDetailActivity activity) {
        CourseRepository.getInstance().getNewsHtmlDetail(activity.sessionId, activity.courseId, activity.favoriteType).observe(activity, new Observer() {
            public void onChanged(Object o) {
                CourseBaseBean baseBean = (CourseBaseBean) o;
                if (baseBean != null && baseBean.isSuccess()) {
                    activity.htmlContent = baseBean.getContent();
                    renderContent(activity);
                } else {
                    activity.getDataBinding().newsWeb.setVisibility(View.GONE);
                    activity.getDataBinding().loadingLayout.setVisibility(View.VISIBLE);
                    if (baseBean != null && baseBean.isLoadError()) {
                        activity.getDataBinding().loadingLayout
                                .setLoadError(
                                        new View.OnClickListener() {
                                            public void onClick(View v) {
                                                loadNewsDetail(activity);
                                            }
                                        }
                                );
                    } else {
                        activity.getDataBinding().loadingLayout
                                .setNetworkError(
                                        new View.OnClickListener() {
                                            public void onClick(View v) {
                                                loadNewsDetail(activity);
                                            }
                                        }
                                );
                    }
                }
            }
        });
    }

    /**
     * Non-empty content logs the draw start, registers the web view log handler with the current
     * time as its start, turns off the web view's own scroll bars and loads the content into the
     * template stored under "html_mould_board". Empty or null content only logs an error with
     * status -1 and a fixed message; nothing else changes on screen.
     */
    static void renderContent(NewsDetailActivity activity) {
        if (!TextUtils.isEmpty(activity.htmlContent)) {
            NativeLogRepository.getInstance().logDrawStart(
                    activity.sessionId, activity.courseId, activity.favoriteType);
            new WebViewUtil().registerLogHandler(
                    activity.getDataBinding().newsWeb, activity.sessionId, activity.courseId,
                    activity.favoriteType, System.currentTimeMillis());
            activity.getDataBinding().newsWeb.setVerticalScrollBarEnabled(false);
            activity.getDataBinding().newsWeb.setHorizontalScrollBarEnabled(false);
            activity.getDataBinding().newsWeb.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
            activity.getDataBinding().newsWeb.loadHtmlWithTemplate(
                    activity.htmlContent,
                    Configuration.getInstance().getString("html_mould_board"),
                    true);
        } else {
            BaseBean baseBean = new BaseBean();
            baseBean.setStatus(-1);
            baseBean.setMessage("课程内容content字段接口中为空");
            NativeLogRepository.getInstance().logError(
                    activity.sessionId, activity.courseId,
                    activity.favoriteType, baseBean);
        }
    }

    /**
     * Success needs both isSuccess() and non-empty content. It records a browse, stores newsBean,
     * which setupBottomBar and onResume depend on, and sets up sharing. Type 1 fetches the HTML
     * body through loadContent and fills the title and info line. Type 2 loads the returned
     * content straight into the web view, clears its margins and hides the title and info. Any
     * other type gets only the bottom bar and share setup.
     */
    static void loadNewsDetail(final NewsDetailActivity activity) {
        CourseRepository.getInstance().getNewsDetail(activity.sessionId, activity.courseId, activity.favoriteType).observe(activity, new Observer() {
            public void onChanged(Object o) {
                NewsListBean.ArrayBean.DatasBean bean = (NewsListBean.ArrayBean.DatasBean) o;
                if (bean.isSuccess() && !TextUtils.isEmpty(bean.getContent())) {
                    activity.getDataBinding().newsWeb.setVisibility(View.VISIBLE);
                    activity.getDataBinding().loadingLayout.setVisibility(View.GONE);
                    StatisticsRepository.getInstance().recordBrowse(activity.courseId, activity.favoriteType);
                    activity.hideNoInternetView();
                    activity.newsBean = bean;
                    activity.setupBottomBar();
                    activity.shareNews(activity.newsBean, activity.getDataBinding().newsTitleBar, activity.getDataBinding().newsWeb);
                    activity.getDataBinding().newsTitleBar.setSecondRightImageVisibility(View.VISIBLE);
                    if (bean.getType() == 1) {
                        loadContent(activity);
                        activity.getDataBinding().newsTitle.setText(activity.newsBean.getTitle());
                        // Fills the info_news string with author, formatted news date and view
                        // count, in that order.
                        String text = activity.getString(
                                R.string.info_news,
                                activity.newsBean.getAuthor(),
                                BlurBitmapUtil.formatDate(activity.newsBean.getNewsDate()),
                                activity.newsBean.getViewCount());
                        activity.getDataBinding().newsInfo.setText(text);
                    } else if (bean.getType() == 2) {
                        NativeLogRepository.getInstance().logDrawStart(
                                activity.sessionId, activity.courseId, activity.favoriteType);
                        new WebViewUtil().registerLogHandler(
                                activity.getDataBinding().newsWeb,
                                activity.sessionId, activity.courseId,
                                activity.favoriteType, System.currentTimeMillis());
                        activity.getDataBinding().newsWeb.loadHtml(bean.getContent());
                        ViewGroup.MarginLayoutParams lp =
                                (ViewGroup.MarginLayoutParams) activity.getDataBinding().newsWeb.getLayoutParams();
                        lp.setMargins(0, 0, 0, 0);
                        activity.getDataBinding().newsTitle.setVisibility(View.GONE);
                        activity.getDataBinding().newsInfo.setVisibility(View.GONE);
                    }
                } else {
                    // Same error handling as in loadContent: the retry buttons call loadNewsDetail
                    // again, which reruns the whole success path, including the browse record.
                    activity.getDataBinding().newsWeb.setVisibility(View.GONE);
                    activity.getDataBinding().loadingLayout.setVisibility(View.VISIBLE);
                    if (bean.isLoadError()) {
                        activity.getDataBinding().loadingLayout
                                .setLoadError(
                                        new View.OnClickListener() {
                                            public void onClick(View v) {
                                                loadNewsDetail(activity);
                                            }
                                        }
                                );
                    } else {
                        activity.getDataBinding().loadingLayout
                                .setNetworkError(
                                        new View.OnClickListener() {
                                            public void onClick(View v) {
                                                loadNewsDetail(activity);
                                            }
                                        }
                                );
                    }
                }
            }
        });
    }

    /**
     * Obtained through ViewModelProviders in init, so it is scoped to this activity and shared by
     * every comment callback and observer below.
     */
    CommentViewModeNew commentViewModel;

    /**
     * Null until a detail load succeeds; onResume checks it before calling setupBottomBar, which
     * dereferences it.
     */
    NewsListBean.ArrayBean.DatasBean newsBean;

    /**
     * Handles pages after the first: while the view model reports more pages the batch is appended
     * normally, otherwise appendLastPage adds the final batch.
     */
    Observer<List<CommentBean.ParentCommentData>> parentCommentObserver = new Observer<List<CommentBean.ParentCommentData>>() {
        @Override
        public void onChanged(@Nullable List<CommentBean.ParentCommentData> parentCommentData) {
            if (commentViewModel.isHasMore()) {
                getDataBinding().commentList.appendComments(parentCommentData);
            } else {
                getDataBinding().commentList.appendLastPage(parentCommentData);
            }
        }
    };

    /**
     * Handles the first page: the list is reset from the view model's full comment set plus this
     * page, and the more-pages flag is copied over.
     */
    Observer<List<CommentBean.ParentCommentData>> commentListObserver = new Observer<List<CommentBean.ParentCommentData>>() {
        @Override
        public void onChanged(@Nullable List<CommentBean.ParentCommentData> parentCommentData) {
            getDataBinding().commentList.setComments(commentViewModel.getComments(), parentCommentData);
            getDataBinding().commentList.setHasMore(commentViewModel.isHasMore());
        }
    };

    /**
     * Needs newsBean to be set. It is called after a successful detail load and again from
     * onResume after login. It fills the reply, favorite and like counts and hides the like view.
     * Its comment button scrolls the outer view to the comment list and the list back to its first
     * item.
     */
    final void setupBottomBar() {
        getDataBinding().newsActionBar.setCounts(newsBean.getReplyCount(), newsBean.getFavCount(), newsBean.getLikeCount());
        getDataBinding().newsActionBar
                .setData(false, false, courseId, favoriteType, false);
        getDataBinding().newsActionBar.hideLikeView();
        getDataBinding().newsActionBar
                .setCommentCallback(new BottomActionBar.ICommentClickBack() {
                    @Override
                    public void onCommentClick(View view) {
                        int commentTop = getDataBinding().commentList.getTop();
                        getDataBinding().scrollView.scrollTo(0, commentTop);
                        getDataBinding().commentList.scrollToPosition(0);
                    }
                });
    }

    /**
     * Jumps the outer scroll view back to offset 0, which shows the top of the article.
     */
    public void scrollToTop() {
        getDataBinding().scrollView.scrollTo(0, 0);
    }

    /** Closes the comment input (CommentPopupUtil shows it under this tag). */
    void dismissPopupWindow() {
        // Looks up the dialog by tag; if no such fragment is showing, or it is not a
        // DialogFragment, nothing happens.
        Fragment dialog = getSupportFragmentManager().findFragmentByTag("CommentDialogFragment");
        if (dialog instanceof DialogFragment) {
            ((DialogFragment) dialog).dismiss();
        }
    }
}
