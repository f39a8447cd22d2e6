/*
 * Shows a text-and-image course page: a web view renders the course body and a comment list sits
 * below it inside one observable scroll view. The course body comes either from the course
 * repository, merged into a stored HTML template, or from the course URL loaded directly. init
 * restores any saved web view height and scroll range so the page can jump back to the reader's
 * last percentage, then starts loading, fills the author header by course type and subscribes to
 * the comment streams. onPause turns the scroll offset kept in scrollY into a study percentage,
 * onResume restarts recording, and onDestroy stores the largest measured heights under keys built
 * from the course title and id.
 */
package com.netease.game.gameacademy.course.details;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.WebViewUtil;
import com.netease.game.gameacademy.base.comment.CommentPopupUtil;
import com.netease.game.gameacademy.base.comment.CommentRecyclerView;
import com.netease.game.gameacademy.base.comment.CommentViewModeNew;
import com.netease.game.gameacademy.base.comment.ICommentCallback;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.newcomer.AttachInfo;
import com.netease.game.gameacademy.base.repositories.NativeLogRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.StudyRecordHelper;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.sonic.SonicClient;
import com.netease.game.gameacademy.base.web.AppWebView;
import com.netease.game.gameacademy.base.widget.ObservableScrollView;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.FragmentGraphicCourseBinding;

import java.util.List;
import java.util.UUID;

public class GraphicCourseFragment extends CourseDetailFragment<FragmentGraphicCourseBinding> implements ICommentCallback {

    /**
     * Bound to the main looper so the delayed layout change posted from init runs on the UI
     * thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set only in onPageFinished; onDestroy stores heights only when this is true, so a page left
     * before it finished loading never overwrites the saved sizes.
     */
    boolean loadFinished = false;

    /**
     * Random per fragment instance and passed to every page-start, draw-start and web log call and
     * to the content request, so all of them share one id.
     */
    String sessionId = UUID.randomUUID().toString();
    private long startTime;
    private List<AttachInfo> attachments;

    private SonicClient sonicClient;

    CommentViewModeNew commentViewModel;

    /**
     * Observes the repository result. On success it shows the web view and either renders the
     * content through the "html_mould_board" template, when both are non-empty, or loads the
     * course URL. On failure it shows the loading layout with a retry listener that simply calls
     * this method again.
     */
    final void loadContent() {
        CourseRepository.getInstance().getContentDetail(sessionId, getCourseId(), courseType, fresh).observe(this, (courseBaseBean) -> {
            CourseBaseBean courseInfo = courseBaseBean;
            if (courseInfo.isSuccess()) {
                getDataBinding().graphicWebView.setVisibility(View.VISIBLE);
                getDataBinding().loadingLayout.setVisibility(View.GONE);
                // Both the content and the template must be non-empty; if either is empty, the URL
                // branch below is used instead.
                if (!TextUtils.isEmpty(courseInfo.getContent()) && !TextUtils.isEmpty(Configuration.getInstance().getString("html_mould_board"))) {
                    NativeLogRepository.getInstance().logDrawStart(sessionId, getCourseId(), courseType);
                    WebViewUtil logHandler = new WebViewUtil();
                    logHandler.registerLogHandler(getDataBinding().graphicWebView, sessionId, getCourseId(), courseType, System.currentTimeMillis());
                    getDataBinding().graphicWebView.setVerticalScrollBarEnabled(false);
                    getDataBinding().graphicWebView.setHorizontalScrollBarEnabled(false);
                    getDataBinding().graphicWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
                    getDataBinding().graphicWebView.loadTemplateContent(courseInfo.getContent(), Configuration.getInstance().getString("html_mould_board"), true);
                } else {
                    NativeLogRepository.getInstance().logDrawStart(sessionId, getCourseId(), courseType);
                    new WebViewUtil().registerLogHandler(getDataBinding().graphicWebView, sessionId, getCourseId(), courseType, System.currentTimeMillis());
                    // Fresh courses are loaded with the auth headers from HttpUtils; other courses
                    // load the bare URL.
                    if (fresh) {
                        getDataBinding().graphicWebView.loadUrl(getCourseUrl(), HttpUtils.getAuthHeaders());
                    } else {
                        getDataBinding().graphicWebView.loadUrl(getCourseUrl());
                    }
                    // Study recording starts here only on the URL path; the template path does not
                    // call startRecord in this method.
                    if (courseBean != null) {
                        StudyRecordHelper.startRecord(courseBean.getId(), false);
                    }
                }
            } else {
                getDataBinding().graphicWebView.setVisibility(View.GONE);
                getDataBinding().loadingLayout.setVisibility(View.VISIBLE);
                // isLoadError picks the load-error view, anything else shows the network-error
                // view; both retry the same way.
                if (courseInfo.isLoadError()) {
                    getDataBinding().loadingLayout.setLoadError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContent();
                        }
                    });
                } else {
                    getDataBinding().loadingLayout.setNetworkError(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadContent();
                        }
                    });
                }
            }
        });
    }

    /**
     * Returns the scroll range saved by onDestroy; init treats 0 as nothing saved for this course.
     */
    private long getSavedScrollHeight() {
        long savedScrollHeight = Configuration.getInstance().getLong(getScrollViewKey());
        return savedScrollHeight;
    }

    /**
     * Builds the key from title, literal and id, e.g. title "Intro" with id 42 gives
     * "IntroscrollView42"; with no courseBean every such page shares the fixed fallback key.
     */
    private String getScrollViewKey() {
        if (courseBean != null) {
            return courseBean.getTitle() + "scrollView" + courseBean.getId();
        }
        return "scrollViewkey";
    }

    private long getSavedWebViewHeight() {
        return Configuration.getInstance().getLong(getWebViewKey());
    }

    /**
     * Same scheme as getScrollViewKey with "webView" in the middle, so both saved values for one
     * course stay paired.
     */
    private String getWebViewKey() {
        if (courseBean != null) {
            return courseBean.getTitle() + "webView" + courseBean.getId();
        }
        return "webviewkey";
    }

    @Override
    public void refreshData() {
        int topPadding = getDataBinding().rvComment.getTop();
        getDataBinding().scrollView.scrollTo(0, topPadding);
        getDataBinding().rvComment.scrollToPosition(0);
    }

    @Override
    public void onReplyClick(CommentBean.CommentData comment, CommentBean.ParentCommentData parentComment) {
        RouterUtils.openCommentDetail(parentComment);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_graphic_course;
    }

    @Override
    public void init() {
        NativeLogRepository.getInstance().logPageStart(sessionId, getCourseId(), courseType);
        startTime = System.currentTimeMillis();
        sonicClient = new SonicClient();
        getDataBinding().graphicWebView.setDetachedFromWindowDestroy(false);
        getDataBinding().graphicWebView.setSonicClient(sonicClient);
        getDataBinding().graphicWebView.setLoadingListener(new AppWebView.LoadingListener() {
            @Override
            public void onProgressChanged(WebView webView, int i) {

            }

            @Override
            public void onReceivedIcon(WebView webView, String s, Bitmap bitmap) {

            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // The only place loadFinished becomes true; it gates the height saving in
                // onDestroy.
                loadFinished = true;
            }

            @Override
            public void onPageStarted(WebView webView, String s) {

            }
        });
        // The comment list is handed to the scroll view as its target, alongside the listener
        // below.
        getDataBinding().scrollView.setTarget(getDataBinding().rvComment);
        getDataBinding().scrollView.setListener(new ObservableScrollView.Listener() {
            @Override
            public void onOverScroll(float deltaX, float deltaY, int orientation) {

            }

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Keeps the latest vertical offset for onPause, which turns it into a percentage.
                scrollY = t;
            }
        });
        // No saved range: wait for the first layout that yields a scrollable range, remove the
        // listener so it fires once, then after 300 ms switch the web view to WRAP_CONTENT so it
        // can size to its content.
        if (getSavedScrollHeight() == 0) {
            getDataBinding().scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (getDataBinding().scrollView.getMaxScrollY() > 0) {
                        getDataBinding().scrollView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                ViewGroup.LayoutParams layoutParams = getDataBinding().graphicWebView.getLayoutParams();
                                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                getDataBinding().graphicWebView.setLayoutParams(layoutParams);
                            }
                        }, 300);
                    }
                }
            });

        } else {
            // A saved range exists: the web view is first fixed to the saved height so the scroll
            // view can reach the old range before the content finishes; both longs are narrowed to
            // int.
            int scrollHeight = (int) getSavedScrollHeight();
            int webViewHeight = (int) getSavedWebViewHeight();
            ViewGroup.LayoutParams layoutParams = getDataBinding().graphicWebView.getLayoutParams();
            layoutParams.height = webViewHeight;
            getDataBinding().graphicWebView.setLayoutParams(layoutParams);
            // Runs before each draw until the scroll range reaches the saved one, then scrolls to
            // the stored percentage, e.g. range 5000 and 40 percent gives offset 2000. Returning
            // true never cancels a draw.
            getDataBinding().graphicWebView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    int max = getDataBinding().scrollView.getMaxScrollY();
                    if (getDataBinding().scrollView.getMaxScrollY() >= scrollHeight) {
                        getDataBinding().graphicWebView.getViewTreeObserver().removeOnPreDrawListener(this);
                        int percent = StudyRecordHelper.getPercent(getCourseId());
                        int height = (int) (getDataBinding().scrollView.getMaxScrollY() * ((float) percent / (float) 100));
                        getDataBinding().scrollView.scrollTo(0, height);
                    }
                    return true;
                }
            });
        }
        // Fresh courses go through loadContent; others set up draw logging first, then open the
        // course URL through the Sonic client.
        if (fresh) {
            loadContent();
        } else {
            NativeLogRepository.getInstance().logDrawStart(sessionId, getCourseId(), courseType);
            new WebViewUtil().registerLogHandler(getDataBinding().graphicWebView, sessionId, getCourseId(), courseType, System.currentTimeMillis());
            sonicClient.openSonicPage(getCourseUrl(), getDataBinding().graphicWebView, null);
        }
        getDataBinding().graphicCourseTitle.setText(getCourseTitle());
        // Stays empty when courseBean is null; non-fresh courses also get the view count through
        // the course_info string.
        String pubDate = "";
        if (courseBean != null) {
            if (fresh) {
                pubDate = BlurBitmapUtil.formatDate(courseBean.getPublishAt());
            } else {
                pubDate = getResources().getString(R.string.course_info, BlurBitmapUtil.formatDate(courseBean.getPublishAt()), courseBean.getViewCount());
            }

        }
        // Types 1 and 20 use the course header and type 3 the master header; any other type leaves
        // both headers as the layout defines them.
        if (courseType == 1 || courseType == 20) {
            getDataBinding().masterAuthorParent.setVisibility(View.GONE);
            getDataBinding().masterGraphicDate.setVisibility(View.GONE);
            getDataBinding().courseAuthorParent.setVisibility(View.VISIBLE);
            getDataBinding().courseGraphicDate.setText(pubDate);
            // Only the first author in the list is shown; a missing name hides the name view, a
            // missing avatar falls back to the default teacher image.
            if (authorInfos != null && authorInfos.size() > 0) {
                if (TextUtils.isEmpty(authorInfos.get(0).getAuthorName())) {
                    getDataBinding().courseAuthorName.setVisibility(View.GONE);
                } else {
                    getDataBinding().courseAuthorName.setText(authorInfos.get(0).getAuthorName());

                }
                if (!TextUtils.isEmpty(authorInfos.get(0).getAuthorAvatar())) {
                    BitmapUtil.loadImageInFragment(this, authorInfos.get(0).getAuthorAvatar(), getDataBinding().courseAuthorIv);
                } else {
                    BitmapUtil.loadImageRes(getContext(), R.drawable.icon_avatar_default_teacher, getDataBinding().courseAuthorIv);
                }
            } else {
                getDataBinding().courseAuthorName.setVisibility(View.GONE);
                getDataBinding().courseAuthorIv.setVisibility(View.GONE);
            }
        } else if (courseType == 3) {
            getDataBinding().masterAuthorParent.setVisibility(View.VISIBLE);
            getDataBinding().masterGraphicDate.setVisibility(View.VISIBLE);
            getDataBinding().courseAuthorParent.setVisibility(View.GONE);
            getDataBinding().masterGraphicDate.setText(pubDate);
            // The master header also shows the author's title and intro, each hidden when empty.
            if (authorInfos != null && authorInfos.size() > 0) {
                if (TextUtils.isEmpty(authorInfos.get(0).getAuthorName())) {
                    getDataBinding().masterAuthorName.setVisibility(View.GONE);
                } else {
                    getDataBinding().masterAuthorName.setText(authorInfos.get(0).getAuthorName());
                }
                if (TextUtils.isEmpty(authorInfos.get(0).getAuthorTitle())) {
                    getDataBinding().masterAuthorInfo.setVisibility(View.GONE);
                } else {
                    getDataBinding().masterAuthorInfo.setText(authorInfos.get(0).getAuthorTitle());
                }

                if (!TextUtils.isEmpty(authorInfos.get(0).getAuthorAvatar())) {
                    BitmapUtil.loadImageInFragment(this, authorInfos.get(0).getAuthorAvatar(), getDataBinding().masterAuthorIv);
                } else {
                    BitmapUtil.loadImageRes(getContext(), R.drawable.icon_avatar_default_teacher, getDataBinding().masterAuthorIv);
                }
                if (!TextUtils.isEmpty(authorInfos.get(0).getAuthorIntro())) {
                    getDataBinding().masterExpandableText.setText(authorInfos.get(0).getAuthorIntro());
                } else {
                    getDataBinding().masterExpandableText.setVisibility(View.GONE);
                }
            } else {
                getDataBinding().masterAuthorParent.setVisibility(View.GONE);
                getDataBinding().masterAuthorName.setVisibility(View.GONE);
                getDataBinding().masterAuthorIv.setVisibility(View.GONE);

            }
        }
        // The attachment panel is only made visible when there is at least one attachment.
        attachments = getAttachInfos();
        if (attachments.size() > 0) {
            getDataBinding().attachView.setVisibility(View.VISIBLE);
            getDataBinding().attachView.showAttachments(attachments);
        }
        // Posted so the scroll view has been measured; the comment list is capped at one scroll
        // view height.
        getDataBinding().scrollView.post(new Runnable() {
            @Override
            public void run() {
                getDataBinding().rvComment.setMaxHeight(getDataBinding().scrollView.getHeight());

            }
        });
        commentViewModel = ViewModelProviders.of(this).get(CommentViewModeNew.class);
        // After the first page of comments arrives, this subscribes to loadMore; each emission
        // passes the view model's full list plus the latest page to the list, along with whether
        // more pages remain.
        commentViewModel.loadComments(getCourseId(), courseType).observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<CommentBean.ParentCommentData> comments = (List<CommentBean.ParentCommentData>) o;
                commentViewModel.loadMore().observe(GraphicCourseFragment.this, new Observer() {
                    @Override
                    public void onChanged(Object o) {
                        List<CommentBean.ParentCommentData> loadMore = (List<CommentBean.ParentCommentData>) o;
                        getDataBinding().rvComment.setComments(commentViewModel.getComments(), loadMore);
                        getDataBinding().rvComment.setHasMore(commentViewModel.isHasMore());
                    }
                });
            }
        });
        // Each load-more request from the list adds a fresh observer through observeComments.
        getDataBinding().rvComment.setLoadListener(new CommentRecyclerView.LoadListener() {
            @Override
            public void onLoadMore() {
                observeComments(GraphicCourseFragment.this);

            }
        });
        // A comment sent through send arrives here; it is inserted into the list, and the outer
        // view scrolls to the list top before the list scrolls to the new entry.
        commentViewModel.getCommentLiveData().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                CommentBean.ParentCommentData comment = (CommentBean.ParentCommentData) o;
                getDataBinding().rvComment.addNewComment(comment);
                int top = getDataBinding().rvComment.getTop();
                getDataBinding().scrollView.scrollTo(0, top);
                getDataBinding().rvComment.scrollToNewComment();
            }
        });
        getDataBinding().rvComment.setCommentCallback(this);
    }

    /**
     * Static, taking the fragment explicitly; while more pages remain a page is appended normally,
     * and the final page goes through appendLastPage so the list can mark its end.
     */
    static void observeComments(GraphicCourseFragment fragment) {
        fragment.commentViewModel.loadMore().observe(fragment, new Observer() {
            @Override
            public void onChanged(Object o) {
                List<CommentBean.ParentCommentData> comments = (List<CommentBean.ParentCommentData>) o;
                if (fragment.commentViewModel.isHasMore()) {
                    fragment.getDataBinding().rvComment.appendComments(comments);
                } else {
                    fragment.getDataBinding().rvComment.appendLastPage(comments);
                }
            }
        });
    }

    /**
     * 显示评论弹窗
     */
    @Override
    public void onCommentClick(CommentBean.CommentData comment) {
        // Logged-out users are sent to phone login instead. The cast requires the clicked comment
        // to actually be a ParentCommentData, otherwise it throws ClassCastException.
        if (UserManager.getInstance().isLogin()) {
            commentViewModel.setReplyParent((CommentBean.ParentCommentData) comment);
            CommentPopupUtil.showCommentDialog(this, comment.userName, null, this, null);
        } else {
            RouterUtils.openPhoneLogin();
        }
    }

    @Override
    public void onInputText(String s) {
    }

    @Override
    public void send(String content) {
        // The trim check rejects input made only of spaces, such as "   ", which the first
        // emptiness check alone would let through.
        if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
            commentViewModel.sendComment(content);
            ((BaseActivity) getActivity()).hideKeyboard();
        } else {
            // Empty input is not sent; the user gets a short toast and the keyboard stays open.
            com.blankj.utilcode.util.ToastUtils.showShort(com.netease.game.gameacademy.base.R.string.toast_comment_empty);
            return;
        }
    }

    @Override
    public void onDismiss() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadFinished && getDataBinding().scrollView.getMaxScrollY() > 0) {
            long webViewHeight = getDataBinding().graphicWebView.getHeight();
            if (getSavedWebViewHeight() == 0 || getSavedWebViewHeight() < webViewHeight) {
                Configuration.getInstance().putLong(getWebViewKey(), webViewHeight);
            }
            int height = getDataBinding().scrollView.getMaxScrollY();
            if (getSavedScrollHeight() == 0 || getSavedScrollHeight() < height) {
                Configuration.getInstance().putLong(getScrollViewKey(), height);
            }
        }
        // The Sonic session opened in init is released here whether or not heights were saved.
        sonicClient.destroySession();
    }

    /**
     * Last vertical offset reported by the scroll listener; 0 until the user first scrolls.
     */
    int scrollY;

    @Override
    public void onPause() {
        super.onPause();
        int percent = 0;
        if (scrollY == 0) {
            if (getDataBinding().scrollView.getScrollY() == getDataBinding().scrollView.getMaxScrollY()) {
                percent = 100;
            }
        } else {
            if (getDataBinding().scrollView.getScrollY() == getDataBinding().scrollView.getMaxScrollY()) {
                percent = 100;
            } else {
                percent = (int) (100 * ((float) scrollY / getDataBinding().scrollView.getMaxScrollY()) + 0.5);
            }
        }
        StudyRecordHelper.saveRecord(courseBean, percent, courseType, fresh);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (courseBean != null) {
            StudyRecordHelper.startRecord(courseBean.getId(), false);
        }
        if (attachments != null && attachments.size() > 0) {
            getDataBinding().attachView.updateDownloadStates(attachments);
        }
    }
}
