/*
 * Shows one item's details, identified by id, and keeps them in step with NShowDetailsViewModel.
 * init sets up the title bar, sharing, the video player settings and the comment button driven by
 * the app bar, then loadDetails starts a fetch and observes the ViewModel's LiveData.
 * handleDetailsResponse turns each ApiResponse into the title, counts, share info, a layout picked
 * by the showRes type, a new ContentFragment and a browse record. A failed request, an
 * unsuccessful result or any exception while filling shows a failure view whose button closes the
 * screen. The lifecycle callbacks forward back presses, configuration changes, pause, resume and
 * destroy to the player.
 */
package com.netease.game.gameacademy.nshow.details;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.appbar.AppBarLayout;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo.Videos;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowItemDetailsBean;
import com.netease.game.gameacademy.base.network.bean.nshow.ShowResBean;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.video.VideoActionListener;
import com.netease.game.gameacademy.base.video.VideoInfo;
import com.netease.game.gameacademy.base.video.VideoSetting;
import com.netease.game.gameacademy.base.widget.AppBarStateChangeListener;
import com.netease.game.gameacademy.base.widget.BottomActionBar;
import com.netease.game.gameacademy.nshow.R;
import com.netease.game.gameacademy.nshow.databinding.ActivityNshowDetailsBinding;
import com.netease.game.gameacademy.nshow.databinding.FragmentPersonBinding;

import java.util.ArrayList;

public class NShowDetailsActivity extends BaseShareActivity<ActivityNshowDetailsBinding> {

    /**
     * Filled by the injector in this package from the "nShow_id" extra. While it is 0, loadDetails
     * makes no request and adds no observer.
     */
    long id;

    /**
     * Obtained only in loadDetails when the network is available, so it stays null on an offline
     * start. ViewModelProviders returns the same instance for this activity on every call, so
     * repeated loads share one LiveData.
     */
    private NShowDetailsViewModel viewModel;

    /**
     * Set from UserManager in init. onResume sets it to true once UserManager reports a login that
     * init did not see, reloads then, and after that never reloads again.
     */
    private boolean loggedIn;

    /**
     * Null until the first successful response. It then points at the fragment most recently
     * placed in fragment_container, and the comment callback uses it to scroll to the comments.
     */
    ContentFragment contentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nshow_details;
    }

    @Override
    public void init() {
        loggedIn = UserManager.getInstance().isLogin();
        setCustomStatusBar(true);
        getDataBinding().titleBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        getDataBinding().titleBar.setRightImageListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same 4 is passed along with id to setData, buildShareUrl and recordBrowse
                // below.
                showSharePanel(null, id, 4);
            }
        });
        // The player stays hidden unless a response of showRes type 2 turns it on.
        getDataBinding().videoPlayer.setVisibility(View.GONE);
        // Sharpness, fullscreen and muted are copied from the shared settings, and auto-advance to
        // the next video is turned off.
        VideoSetting setting = new VideoSetting();
        setting.setSharpness(BlurBitmapUtil.getSettings().sharpness);
        setting.setFullscreen(BlurBitmapUtil.getSettings().fullscreen);
        setting.setMuted(BlurBitmapUtil.getSettings().muted);
        setting.setAutoNext(false);
        getDataBinding().videoPlayer.setVideoSetting(setting);
        loadDetails();
        getDataBinding().commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getDataBinding().bottomActionBar.showCommentPopup();
            }
        });
        // The floating comment button is shown only while the app bar is fully collapsed. In the
        // expanded and intermediate states it is hidden.
        getDataBinding().appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    getDataBinding().commentButton.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    getDataBinding().commentButton.setVisibility(View.VISIBLE);
                } else {
                    //中间状态
                    getDataBinding().commentButton.setVisibility(View.GONE);
                }

            }
        });
    }

    private void loadDetails() {
        // When offline, the player is hidden and the no-internet view's retry calls this method
        // again, so each tap re-checks the network.
        if (CommonUtils.isNetworkAvailable(this)) {
            viewModel = ViewModelProviders.of(this).get(NShowDetailsViewModel.class);
            if (id != 0) {
                 viewModel.fetchDetails(String.valueOf(id));
                 // loadDetails can run more than once, through the offline retry or after a login
                 // in onResume. Without this guard each run would add another observer, and every
                 // response would be handled several times.
                 if (!viewModel.detailsLiveData.hasObservers())
                 viewModel.detailsLiveData.observe(this, new Observer() {
                     @Override
                     public void onChanged(@Nullable Object o) {
                         // The ViewModel first posts null and then code -1 when the request is
                         // subscribed. handleDetailsResponse returns on the null and matches no
                         // case for -1, so only -2 and -3 change the screen.
                         handleDetailsResponse(NShowDetailsActivity.this, (ApiResponse)o);
                     }
                 });
            }
        } else {
            getDataBinding().videoPlayer.setVisibility(View.GONE);
            showNoInternetView(new Runnable() {
                @Override
                public void run() {
                    loadDetails();
                }
            }, getDataBinding().container, R.drawable.icon_no_internet, R.string.base_hint_no_internet, R.string.btn_refresh);
        }
    }

    /**
     * Static, so it reaches the activity only through the parameter. Code -3 shows the failure
     * state. Code -2 fills the screen if the factory reports success and shows the failure state
     * otherwise. Any other code, such as -1, is ignored.
     */
    static void handleDetailsResponse(final NShowDetailsActivity activity, ApiResponse response) {
        if (response == null) {
            return;
        }
        // -3: request failed, -2: response received
        switch (response.getRequestCode()) {
            case -3:
                activity.showResObtainedState();
                break;
            case -2:
                if (response.getFactory().isSuccess()){
                    // Any exception here is printed and the failure state view is shown.
                    try {
                        // Clears a no-internet or failure view left from an earlier attempt before
                        // the content is filled in.
                        activity.hideNoInternetView();
                        NShowItemDetailsBean itemDetailsBean = (NShowItemDetailsBean) response.getFactory().getData();
                        NShowItemDetailsBean.ObjectBean bean = itemDetailsBean.getObject();
                        String title = bean.getTitle();
                        if (title == null) {
                            title = "";
                        }
                        activity.getDataBinding().titleBar.setTitle(title);
                        // The counts are passed in the order replies, favourites, likes.
                        activity.getDataBinding().bottomActionBar.setCounts(bean.getReplyCount(), bean.getmFavCount(), bean.getmLikeCount());
                        activity.getDataBinding().bottomActionBar.setCommentCallback(new BottomActionBar.ICommentClickBack() {
                            @Override
                            public void onCommentClick(View view) {
                                // Scrolls the fragment's scroll view down to the top of the
                                // comment list, then moves the list to its first item. This
                                // assumes the fragment's binding is a FragmentPersonBinding.
                                if (activity.contentFragment != null) {
                                    BaseFragment fragment = activity.contentFragment;
                                    int commentTopPaddingPixel = ((FragmentPersonBinding) fragment.getDataBinding()).commentList.getTop();
                                    ((FragmentPersonBinding) fragment.getDataBinding()).scrollView.scrollTo(0, commentTopPaddingPixel);
                                    ((FragmentPersonBinding) fragment.getDataBinding()).commentList.scrollToPosition(0);
                                }
                            }
                        });
                        activity.getDataBinding().bottomActionBar.setData(false,false, activity.id, 4, false);
                        // showRes is a JSON string inside the response and is parsed on its own. A
                        // null or empty string gives a null bean from Gson, so getType throws into
                        // the catch below, which shows the failure state.
                        ShowResBean showResBean = HttpUtils.getGson().fromJson(bean.getShowRes(), ShowResBean.class);
                        // Types 1 and 3 get the same treatment: a translucent status bar and
                        // portrait orientation. Type 2 switches to the video layout, and any other
                        // type changes nothing here.
                        switch (showResBean.getType()) {
                            case 1:
                                BitmapUtil.setStatusBarTranslucent(activity);
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                break;
                            case 2:
                                // Type 2 uses a black window background, hides the title bar and
                                // shows the player.
                                activity.getWindow().setBackgroundDrawableResource(R.color.black);
                                activity.getDataBinding().titleBar.setVisibility(View.GONE);
                                activity.getDataBinding().videoPlayer.setVisibility(View.VISIBLE);
                                // The player's share buttons use the activity's share methods, so
                                // sharing from the player matches sharing from the title bar. The
                                // playback callbacks do nothing.
                                activity.getDataBinding().videoPlayer.setVideoActionListener(new VideoActionListener() {
                                    @Override
                                    public void onWechatClick() {
                                        activity.shareToWechat();
                                    }

                                    @Override
                                    public void onMomentsClick() {
                                        activity.shareToMoments();
                                    }

                                    @Override
                                    public void onMoreShareClick() {
                                        activity.showSharePanel(null, activity.id, 4);
                                    }

                                    @Override
                                    public void onQqClick() {
                                        activity.shareToQq();
                                    }

                                    @Override
                                    public void onWeiboClick() {
                                        activity.shareToWeibo();
                                    }

                                    @Override
                                    public void onPlay() {

                                    }

                                    @Override
                                    public void onProgressChanged(int i) {

                                    }

                                    @Override
                                    public void onPause() {

                                    }

                                    @Override
                                    public void onComplete() {

                                    }

                                    @Override
                                    public void onEnterFullscreen() {

                                    }

                                    @Override
                                    public void onExitFullscreen() {

                                    }
                                });
                                // Each Videos entry is converted with toVideoInfo. A null or empty
                                // list hides the player again, leaving a black screen with no
                                // title bar.
                                if (showResBean.getVideo() != null && !showResBean.getVideo().isEmpty()) {
                                    ArrayList<VideoInfo> videoInfo = new ArrayList<>();
                                    for (Videos video : showResBean.getVideo()) {
                                        videoInfo.add(activity.toVideoInfo(video));
                                    }
                                    activity.getDataBinding().videoPlayer.setVideoInfos(videoInfo);
                                } else {
                                    activity.getDataBinding().videoPlayer.setVisibility(View.GONE);
                                }
                                // Setting the scroll flags to 0 makes the title bar stop scrolling
                                // with the app bar in the video layout.
                                AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) activity.getDataBinding().titleBar.getLayoutParams();
                                params.setScrollFlags(0);
                                break;
                            case 3:
                                BitmapUtil.setStatusBarTranslucent(activity);
                                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                                break;
                            default:
                        }
                        // The intro becomes the share subtitle, and null becomes "" just as with
                        // the title.
                        String subTitle = bean.getIntro();
                        if (subTitle == null) {
                            subTitle = "";
                        }
                        // The share URL is built from the bean's id, 4 and the showRes type, so a
                        // type 2 item gets a different link from a type 1 item with the same id.
                        activity.setShareInfo("NSHOW", title, subTitle, bean.getCoverUrl(), BitmapUtil.buildShareUrl(bean.getId(), 4,
                                showResBean.getType()));
                        // A successful response builds a new ContentFragment carrying the bean
                        // under "personArg". replace swaps out any fragment already in
                        // fragment_container, so a reload after login does not stack fragments.
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("personArg", bean);
                        ContentFragment fragment = new ContentFragment();
                        fragment.setArguments(bundle);
                        activity.contentFragment = fragment;
                        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
                        // The browse is recorded only when every step above succeeded. An
                        // exception earlier skips it.
                        StatisticsRepository.getInstance().recordBrowse(activity.id, 4);
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.showResObtainedState();
                    }
                } else {
                    activity.showResObtainedState();
                }
                break;
        }
    }

    /**
     * Builds a player VideoInfo from one Videos entry: the name becomes the title, the four sizes
     * are copied across, and buildUrls is given a fixed base URL and this activity.
     */
    private VideoInfo toVideoInfo(com.netease.game.gameacademy.base.network.bean.course.VideoInfo.Videos video) {
        VideoInfo info = new VideoInfo();
        info.setDuration(video.getVideoId());
        info.setTitle(video.getVideoName());
        video.getVideoTime();
        info.setFilePath(video.getCoverUrl());
        info.buildUrls("https://api.app.example/", this);
        info.setTotalSize(video.getOriginalSize());
        info.setHighSize(video.getHighSize());
        info.setNormalSize(video.getNormalSize());
        info.setSuperSize(video.getSuperSize());
        return info;
    }

    /**
     * Shown after code -3, after an unsuccessful result, or after an exception while filling. It
     * uses a light status bar, hides the action bar and player, and shows the title bar. Unlike
     * the no-internet view, its button finishes the activity instead of retrying.
     */
    private void showResObtainedState() {
        BitmapUtil.setStatusBarLightMode(this, true);
        getDataBinding().bottomActionBar.setVisibility(View.GONE);
        getDataBinding().titleBar.setVisibility(View.VISIBLE);
        getDataBinding().videoPlayer.setVisibility(View.GONE);
        showNoInternetView(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        }, getDataBinding().container, R.drawable.icon_res_obtained, R.string.res_obtained, R.string.see_more);
    }

    /**
     * The player gets the back press first, and the activity closes only when exitFullScreen
     * returns false.
     */
    @Override
    public void onBackPressed() {if (getDataBinding().videoPlayer.exitFullScreen()) {
        // While the player is fullscreen, the first back press only leaves fullscreen.
        return;
    }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Passes the new configuration to the player so it can adjust its own fullscreen and
        // orientation handling.
        getDataBinding().videoPlayer.handleConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the player's orientation listener so it does not outlive the activity.
        getDataBinding().videoPlayer.disableOrientationListener();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getDataBinding().videoPlayer.pausePlayer();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // reload once the user has logged in
        if (!loggedIn) {
            // The assignment is the condition. For example, a user opens the screen logged out,
            // logs in elsewhere and returns: isLogin is now true, so loggedIn becomes true and
            // details reload, and later resumes skip the check.
            if (loggedIn = UserManager.getInstance().isLogin()) {
                loadDetails();
            }
        }
        // Runs on every resume and pairs with pausePlayer in onPause.
        getDataBinding().videoPlayer.resumePlayer();
    }
}
