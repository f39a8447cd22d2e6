/*
 * Shows one course's detail screen. It reads the course id and flags from the intent, then
 * loadCourse fetches the course through CourseRepository, and an observer hands the result to
 * showCourse or showEmptyState. showCourse picks a graphic, video or document fragment by course
 * type, sets orientation, title bar and window colour, pre-creates a Sonic session for the article
 * page, parses the author JSON and installs the fragment through updateFragment. Without network,
 * loadData shows a retry view and also hands the cached videos to VideoCacheConsumer, which can
 * build an offline video view instead. The paused flag, read by both observers, keeps results from
 * being applied while paused, and onResume reloads once after the user logs in.
 */
package com.netease.game.gameacademy.course.details;

import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.network.bean.comment.CommentBean;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import aria.apache.commons.net.ftp.FTPReply;

import app.text.TextUtils2;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.course.CourseStatusActivity;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.widget.AppBarStateChangeListener;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.databinding.ActivityCourseDetailBinding;
import com.tencent.sonic.sdk.SonicEngine;
import com.tencent.sonic.sdk.SonicSessionConfig;

import java.util.List;

import org.json.JSONObject;

public class CourseDetailsActivity extends CourseStatusActivity<ActivityCourseDetailBinding>
        implements CourseDetailInteractionListener {

    // Intent data
    private long courseId;
    /**
     * Passed unchanged, together with courseId, to the repository, statistics, share and bottom
     * bar calls.
     */
    private int favoriteType;
    /**
     * True for newcomer courses: loadCourse then uses getNewComerCourseDetail, and showCourse
     * keeps the comment icon and the second right title image hidden and skips sharing.
     */
    private boolean newComer;
    /**
     * Copied into the video fragment's visible field when showCourse builds a video course.
     */
    private boolean videoCache;
    /**
     * Package-private so VideoCacheConsumer can read it; it is the index that both video paths
     * pass to setIndex.
     */
    int videoPositionCourse;
    /**
     * Read only by VideoCacheConsumer, which passes it to setProgress of the offline video
     * fragment.
     */
    long videoId;
    private CourseViewModel viewModel;
    /**
     * Login state as of init; onResume compares against it so that a login made elsewhere triggers
     * exactly one reload.
     */
    private boolean loggedIn;
    /**
     * Set only on the non-newcomer path, so onDestroy can clear only that LiveData.
     */
    private MutableLiveData<CourseBaseBean> courseLiveData;
    /**
     * Last bean given to showCourse; updateFragment installs nothing while it is null.
     */
    private CourseBaseBean courseBean;
    CourseDetailFragment detailFragment = null;//视频、图文、文档对应的fragment
    /**
     * Main-looper handler, so the delayed black-background tasks run on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set in onPause and cleared in onResume; both observers ignore results that arrive while it
     * is true.
     */
    boolean paused = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_detail;
    }

    @Override
    public void init() {
        // The intent extras must be read before loadData runs, because loadCourse uses courseId,
        // favoriteType and newComer.
        viewModel = ViewModelProviders.of(this).get(CourseViewModel.class);
        loggedIn = UserManager.getInstance().isLogin();
        setCustomStatusBar(true);
        final Bundle extras = getIntent().getExtras();


        // Without extras, courseId, favoriteType and videoId stay 0 and the flags stay false, so
        // the course with id 0 is requested.
        if (extras != null) {
            courseId = extras.getLong("course_id");
            favoriteType = extras.getInt("favorite_type");
            newComer = extras.getBoolean("new_comer", false);
            videoCache = extras.getBoolean("video_cache", false);
            videoPositionCourse = extras.getInt("video_position_course");
            videoId = extras.getLong("video_id");

        }

        getDataBinding().courseDetailTitleBar.setLeftImage(com.netease.game.gameacademy.course.R.drawable.base_icon_back);
        getDataBinding().courseDetailTitleBar.setLeftListener(new BackClickListener(this));
        getDataBinding().courseDetailTitleBar.setRightImage(com.netease.game.gameacademy.course.R.drawable.icon_nav_share, null);
        getDataBinding().courseDetailTitleBar.setSecondRightImageVisibility(View.GONE);

        loadData();

        // The comment icon is visible only when the app bar is fully collapsed and the course is
        // not a newcomer course; expanded and in-between states hide it.
        getDataBinding().appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    // 完全展开状态
                    getDataBinding().ivComment.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    // 完全收缩状态
                    if (!newComer) {
                        getDataBinding().ivComment.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 中间状态
                    getDataBinding().ivComment.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Loads the course now if the network is up; otherwise it shows a retry view whose runnable
     * calls loadCourse and forces portrait. Called from init, from onResume after a login, from
     * refreshCourse and from ResumeLoadRunnable, so each online call registers one more observer.
     */
    final void loadData() {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                loadCourse(CourseDetailsActivity.this);
            }
        };
        LinearLayout parent = getDataBinding().container;
        if (CommonUtils.isNetworkAvailable(this)) {
            loadCourse(this);
        } else {
            retryOnNetwork(runnable, parent);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // VideoCacheConsumer receives the course's cached video entities and chooses between
        // offline playback and a retry view that calls loadData.
        if (!CommonUtils.isNetworkAvailable(this)) {
            // offline: fall back to the locally cached videos of this course
            FTPReply.subscribe(VideoCacheManager.getInstance().observeEntities(courseId)
                , new VideoCacheConsumer(this));
        }
    }

    /**
     * Clears the container views first. Only when both a fragment and a course bean exist does it
     * pass the bean, the authors (which may be null) and the flags to the fragment, then replace
     * the container's content with it.
     */
    final void updateFragment(List<AuthorInfo> authorInfo) {
        getDataBinding().fragmentContainer.removeAllViews();
        if (detailFragment != null && courseBean != null) {
            detailFragment.setCourseDetails(courseBean, authorInfo, newComer, favoriteType);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, detailFragment)
                    .commit();
        }
    }

    /**
     * Newcomer courses come from getNewComerCourseDetail. Others use getCourseDetail, whose LiveData is kept
     * so onDestroy can reset it.
     */
    static void loadCourse(CourseDetailsActivity activity) {
        if (activity.newComer) {
            // Observed with the activity as lifecycle owner; NewComerObserver treats any non-null
            // bean as a success.
            CourseRepository.getInstance().getNewComerCourseDetail(activity.courseId)
                    .observe(activity, new NewComerObserver(activity));
        } else {
            activity.courseLiveData = CourseRepository.getInstance()
                    .getCourseDetail(activity.courseId, activity.favoriteType);
            activity.courseLiveData.observe(activity, new CourseSuccessObserver(activity));
        }
    }

    /**
     * Applies a loaded course: it records a browse, hides the no-internet view and stores the
     * bean, then builds the article preload, parses the authors, picks the fragment by type and
     * wires sharing and the bottom bar. It runs again on each delivery that passes the observer
     * checks, and each run creates a new fragment through ARouter.
     */
    static void showCourse(CourseDetailsActivity activity, CourseBaseBean bean) {
        StatisticsRepository.getInstance().recordBrowse(activity.courseId, activity.favoriteType);
        activity.hideNoInternetView();
        activity.courseBean = bean;
        if (!activity.newComer) {
            activity.getDataBinding().courseDetailTitleBar.setSecondRightImageVisibility(View.VISIBLE);
        }

        // preload the article page
        String url;
        // Newcomer courses build the article url from the bean id; the others read articleId from
        // the JSON in the content field.
        if (activity.newComer) {
            url = TextUtils2.concatTwo("https://api.learning.example/",
                    App.getAppContext().getResources().getString(R.string.new_comer_articleId_url,
                            activity.courseBean.getId()));
        } else {
            String content = activity.courseBean.getContent();
            if (!TextUtils.isEmpty(content)) {
                try {
                    // optLong yields 0 when the key is absent, so content such as {"title":"x"}
                    // builds a url with article id 0; content that is not JSON throws, and the url
                    // is left empty.
                    long articleId = new JSONObject(content).optLong("articleId");
                    url = "https://api.learning.example/"
                            + App.getAppContext().getResources().getString(R.string.articleId_url, articleId);
                } catch (Exception e) {
                    e.printStackTrace();
                    url = "";
                }
            } else {
                url = "";
            }
        }
        // The Sonic session, configured with local server support, is pre-created for whichever
        // url the branches above produced.
        SonicSessionConfig.Builder builder = new SonicSessionConfig.Builder();
        builder.setSupportLocalServer(true);
        SonicEngine.getInstance().preCreateSession(url, builder.build());

        String authorInfo = activity.courseBean.getAuthorInfo();
        int type = activity.courseBean.getType();
        List<AuthorInfo> authors = null;
        // authorInfo is parsed as a JSON array of AuthorInfo; empty or unparseable text leaves
        // authors null, and that null goes on to the fragment.
        if (!TextUtils.isEmpty(authorInfo)) {
            try {
                authors = (List<AuthorInfo>) HttpUtils.getGson()
                        .fromJson(authorInfo, new AuthorListTypeToken(activity).getType());
            } catch (Exception e) {
                e.printStackTrace();
                authors = null;
            }
        }

        // 1: graphic, 2: video, 3: document
        switch (type) {
            // Each case sets title bar visibility, orientation and a fragment from ARouter. Only
            // the video case allows sensor rotation, hides the title bar and darkens the window
            // after 100 ms.
            case 1:
                activity.getDataBinding().courseDetailTitleBar.setVisibility(View.VISIBLE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.detailFragment = (CourseDetailFragment) ARouter.getInstance()
                        .build("/course/GraphicCourseFragment").navigation();
                BitmapUtil.applyStatusBar(activity);
                activity.getWindow().setBackgroundDrawableResource(R.color.white);
                break;
            case 2:
                activity.getDataBinding().courseDetailTitleBar.setVisibility(View.GONE);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                activity.detailFragment = (CourseDetailFragment) ARouter.getInstance()
                        .build("/course/VideoCourseFragment").navigation();
                // The video fragment gets the position index from the intent and the videoCache
                // flag as its visible field.
                activity.detailFragment.setIndex(activity.videoPositionCourse);
                activity.detailFragment.visible = activity.videoCache;
                activity.handler.postDelayed(new BlackBackgroundRunnable(activity), 100L);
                break;
            case 3:
                activity.getDataBinding().courseDetailTitleBar.setVisibility(View.VISIBLE);
                activity.getWindow().setBackgroundDrawableResource(R.color.white);
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                activity.detailFragment = (CourseDetailFragment) ARouter.getInstance()
                        .build("/course/DocumentDetailFragment").navigation();
                activity.getDataBinding().courseDetailBottomBar.setTag("pdf");
                BitmapUtil.applyStatusBar(activity);
                break;
            // An unknown type leaves detailFragment as it was, possibly null, and then
            // updateFragment installs nothing.
            default:
                break;
        }

        // The callback reads detailFragment only when a comment is clicked, so it acts on
        // whichever fragment is current at that moment.
        activity.getDataBinding().courseDetailBottomBar.setCommentCallback(new CommentClickCallback(activity));
        activity.updateFragment(authors);
        if (!activity.newComer) {
            activity.shareCourse(activity.courseBean, activity.getDataBinding().courseDetailTitleBar,
                    activity.favoriteType, type);
        }
        // Scroll flags of 0 keep the title bar from scrolling with the app bar while a video
        // fragment is shown.
        if (activity.detailFragment instanceof VideoCourseFragment) {
            ((AppBarLayout.LayoutParams) activity.getDataBinding().courseDetailTitleBar.getLayoutParams())
                    .setScrollFlags(0);
        }
        activity.getDataBinding().ivComment.setOnClickListener(new BottomBarClickListener(activity));
        // Newcomer courses never show the floating comment icon; the app bar listener in init
        // likewise never makes it visible for them.
        if (activity.newComer) {
            activity.getDataBinding().ivComment.setVisibility(View.GONE);
        }
        // Counts are read in the order reply, favourite, like and passed to setCounts in that same
        // order.
        int replyCount = activity.courseBean.getReplyCount();
        int favCount = activity.courseBean.getFavCount();
        int likeCount = activity.courseBean.getLikeCount();
        activity.setCommentVisibility(View.VISIBLE);
        activity.getDataBinding().courseDetailBottomBar.setCounts(replyCount, favCount, likeCount);
        activity.getDataBinding().courseDetailBottomBar.setData(false, false, activity.courseId,
                activity.favoriteType, activity.newComer);
    }

    /**
     * Failure path shared by both observers: it forces portrait, applies the status bar style and
     * shows an error view whose action finishes the activity.
     */
    static void showEmptyState(CourseDetailsActivity activity) {
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        BitmapUtil.applyStatusBar(activity);
        activity.showErrorView(new FinishRunnable(activity), activity.getDataBinding().container,
                R.drawable.icon_res_obtained, R.string.res_obtained, R.string.item_recommend_more);
    }

    /**
     * Used by VideoCacheConsumer; it applies the same 100 ms delayed black background as the video
     * case in showCourse.
     */
    static void setBlackBackground(CourseDetailsActivity activity) {
        activity.handler.postDelayed(new BlackBackgroundRunnable(activity), 100L);
    }

    @Override
    public void onBackPressed() {
        // The fragment handles back first, and a true result consumes the event; the activity's
        // default back runs only when there is no fragment or it returns false.
        if (detailFragment != null && detailFragment.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The bottom bar is hidden in landscape and shown in portrait; any other orientation value
        // leaves it as it is.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setCommentVisibility(View.GONE);
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
                setCommentVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the regular course LiveData is kept, so a newcomer course's LiveData is never
        // cleared here.
        if (courseLiveData != null) {
            courseLiveData.postValue(null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a user who was logged out before checks again; a fresh login reloads the course
        // once, after which loggedIn stays true and later resumes skip the check.
        paused = false;
        if (!loggedIn) {
            loggedIn = UserManager.getInstance().isLogin();
            if (loggedIn) {
                loadData();
            }
        }
    }

    /**
     * The bottom bar's visibility is also changed directly in showCourse; every other change goes
     * through here.
     */
    private void setCommentVisibility(int visibility) {
        getDataBinding().courseDetailBottomBar.setVisibility(visibility);
    }

    @Override
    public void onTabSelected(int position) {
        setCommentVisibility(position);
    }


    public long getCourseId() {
        return this.courseId;
    }

    /**
     * The CourseDetailInteractionListener callbacks below only delegate to the package methods at
     * the end of the class.
     */
    @Override
    public void onRefresh() {
        refreshCourse();
    }

    @Override
    public void onShare() {
        shareCourse();
    }

    @Override
    public void onCommentClick() {
        // Opens the comment list for this course, with resource type 1 and no parent comment.
        openComment(null, courseId, 1);
    }

    @Override
    public void onCollect() {
        collectCourse();
    }

    @Override
    public void onBuy() {
        buyCourse();
    }

    /** What this screen's study report carries (the video playing). */
    private final java.util.Map<String, Object> reportParams = new java.util.HashMap<>();

    /**
     * Returns the map itself rather than a copy, so entries a caller adds are held by this
     * activity.
     */
    public java.util.Map<String, Object> getReportParams() {
        return reportParams;
    }

    /** Loads the course again (the player's retry). */
    void refreshCourse() {
        loadData();
    }

    /** The share panel of this course; shareCourse with the title bar set its share facts. */
    void shareCourse() {
        onShareClick(null, courseId, favoriteType);
    }

    /** A reply thread when a parent comment is given, else the resource's comment list. */
    void openComment(CommentBean.ParentCommentData parent, long resourceId, int resourceType) {
        if (parent != null) {
            RouterUtils.openCommentDetail(parent);
        } else {
            ARouter.getInstance().build("/base/CommentListActivity").withLong("resource_id", resourceId)
                    .withInt("resource_type", resourceType).navigation();
        }
    }

    /** The bottom bar's favourite button. */
    void collectCourse() {
        // Performs a click on the bottom bar's favorite view, so that view's own click handling
        // does the work.
        getDataBinding().courseDetailBottomBar.findViewById(com.netease.game.gameacademy.base.R.id.favorite).performClick();
    }

    /** No course is sold in the app: a buy request has nothing to open. */
    void buyCourse() {
    }
}
