/*
 * Hosts the app's main tabbed screen. Once storage permission is granted, it builds a ViewPager of
 * routed fragments under a TabLayout with animated custom tabs. It also configures LiveSdk with
 * share targets and with callbacks that hand work to the app's repositories and router. Tab 2
 * shows no page and instead opens the job screen through the router, so tab positions above 2 map
 * to pager item position minus one. The selectedTab field, written by the tab listener, tells
 * updateTabColors which tab keeps its highlight. The version model binding and the video cache
 * server set up in setupMainUi are released in onDestroy.
 */
package com.netease.game.gameacademy.base.home;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseShareActivity;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ActivityHomeBinding;
import com.netease.game.gameacademy.base.externaljump.ExternalJump;
import com.netease.game.gameacademy.base.push.PushManager;
import com.netease.game.gameacademy.base.refresh.AnimatableImage;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.repositories.YunxinLiveRepository;
import com.netease.game.gameacademy.base.network.bean.ObjectDataBean;
import com.netease.game.gameacademy.base.network.bean.yxlive.YxAccessTokenBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.runtime_permissions.PermissionUtils;
import com.netease.game.gameacademy.base.utils.version.VersionViewModel;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.live.middleground.LiveSdk;
import com.netease.live.middleground.network.HttpCallback;
import com.netease.live.middleground.network.IAccessTokenRefresh;
import com.netease.live.middleground.network.IAdClickCallBack;
import com.netease.live.middleground.network.ILoginCallback;
import com.netease.live.middleground.network.ISubscribeCallback;
import com.netease.live.middleground.network.IVideoInfoCallBack;
import com.netease.live.middleground.network.bean.LiveVideoInfo;
import com.netease.live.middleground.network.bean.ShareItemBean;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class HomeActivity extends BaseShareActivity<ActivityHomeBinding> {

    private static final String TAG = HomeActivity.class.getSimpleName();

    /**
     * Pager item that onNewIntent returns to when the intent asks for the course page.
     */
    public static final int DEFAULT_TAB = 0;
    /**
     * Position of the tab last passed to onTabSelected, including tab 2. It starts at 0, and
     * updateTabColors reads it to skip the highlighted tab.
     */
    int selectedTab;
    private String[] tabTitles;

    /**
     * Assigned only in setupMainUi, so it stays null until storage permission is granted; code
     * that can run earlier uses getDataBinding() instead.
     */
    ActivityHomeBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }

    @Override
    public void init() {
        setCustomStatusBar(true);
        // 是否显示自定义的statusBar
        showCustomStatusBar();
        // The main UI is built only from onGranted; on denial the listener is cleared and no tabs
        // or pages are created.
        PermissionUtils permissionUtils = PermissionUtils.getInstance(this);
        permissionUtils.setPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionUtils.setListener(new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                PermissionUtils.getInstance(null).setListener(null);
                setupMainUi();
            }

            @Override
            public void onDenied() {
                PermissionUtils.getInstance(null).setListener(null);
            }
        });
        permissionUtils.request();

        // Share targets handed to LiveSdk. Each one fills the share content from the live item's
        // title, intro, cover URL and a bitmap built from its live number, then calls the matching
        // inherited share method.
        List<ShareItemBean> shareItemBeans = new ArrayList<>();
        shareItemBeans.add(new ShareItemBean(getString(R.string.wechat),
                R.drawable.base_icon_wechat,
                it -> {
                    setShareContent("", it.getTitle(), it.getIntro(), it.getCoverUrl(),
                            BitmapUtil.createLiveShareBitmap(it.getLiveNo(), 99));
                    shareToWechat();
                }));
        shareItemBeans.add(new ShareItemBean(getString(R.string.wechat_friend),
                R.drawable.base_icon_video_wechat_friend,
                it -> {
                    setShareContent("", it.getTitle(), it.getIntro(), it.getCoverUrl(),
                            BitmapUtil.createLiveShareBitmap(it.getLiveNo(), 99));
                    shareToWechatFriend();
                }));
        shareItemBeans.add(new ShareItemBean(getString(R.string.QQ),
                R.drawable.base_icon_qq,
                it -> {
                    setShareContent("", it.getTitle(), it.getIntro(), it.getCoverUrl(),
                            BitmapUtil.createLiveShareBitmap(it.getLiveNo(), 99));
                    shareToQQ();
                }));
        shareItemBeans.add(new ShareItemBean(getString(R.string.weibo),
                R.drawable.base_icon_weibo,
                it -> {
                    setShareContent("", it.getTitle(), it.getIntro(), it.getCoverUrl(),
                            BitmapUtil.createLiveShareBitmap(it.getLiveNo(), 99));
                    shareToWeibo();
                }));

        // Configures the live SDK in one builder chain; each callback forwards to a repository,
        // the router or UserManager.
        LiveSdk.getInstance().setAppName("gameacademy")
                .setAccessTokenRefresh(new IAccessTokenRefresh() {
                    @Override
                    public String refresh(String wyyuid) {
                        // The token request runs synchronously through execute(), so it blocks
                        // whichever thread the SDK calls refresh on.
                        Call<ObjectDataBean<YxAccessTokenBean>> objectDataBeanCall =
                                YunxinLiveRepository.getInstance().requestAccessTokenCall(wyyuid);
                        try {
                            Response<ObjectDataBean<YxAccessTokenBean>> response = objectDataBeanCall.execute();
                            if (response.isSuccessful()) {
                                ObjectDataBean<YxAccessTokenBean> body = response.body();
                                if (body != null && body.isSuccess()) {
                                    return body.getObjectData().getAccessToken();
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Null is returned for an HTTP error, for a body that is missing or not
                        // successful, and for an IOException.
                        return null;
                    }
                })
                .setIAdClickCallBack(new IAdClickCallBack() {
                    @Override
                    public void onClickAd(String url) {
                        RouterUtils.openWebView(url);
                    }
                })
                .setDebug(false)
                .setBaseUrl(HttpUtils.host("https://api.live-host.example/live_api/live_app/"))
                .setHostURL(HttpUtils.host("https://api.live-host.example/"))
                .setShareData(shareItemBeans)
                .setStudyCallback(new com.netease.live.middleground.network.StudyCallback() {
                    @Override
                    public void onStudyRecord(int liveId, int courseId, long batchNo) {
                        YunxinLiveRepository.getInstance().sendLiveRecord(liveId, courseId, batchNo);
                    }
                })
                .setISubscribeCallback(new ISubscribeCallback() {
                    @Override
                    public boolean isSubscribe(String wyyuid) {
                        // Logged-out users are reported as not subscribed without any repository
                        // lookup.
                        if (!UserManager.getInstance().isLogin()) {
                            return false;
                        }
                        return YunxinLiveRepository.getInstance().isSubscribed(wyyuid);
                    }

                    @Override
                    public void onSubscribe(String wyyuid) {
                        YunxinLiveRepository.getInstance().subscribeLive(wyyuid, new HttpCallback<Boolean>() {
                            @Override
                            public void onFail(String msg) {
                                // Failures show the message as a short toast; a success needs no
                                // UI here.
                                com.blankj.utilcode.util.ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onSuccess(Boolean data) {
                            }
                        });
                    }

                    @Override
                    public void onUnSubscribe(String wyyuid) {
                        YunxinLiveRepository.getInstance().unsubscribeLive(wyyuid);
                    }
                })
                .setIVideoInfoCallBack(new IVideoInfoCallBack() {
                    @Override
                    public LiveVideoInfo getLiveVideoInfo(String liveNo, String wyyuid) {
                        return YunxinLiveRepository.getInstance().fetchLiveVideoInfo(liveNo, wyyuid);
                    }
                })
                .setILoginCallback(new ILoginCallback() {
                    @Override
                    public void callLogin(String wyyuid) {
                        // Stores a source of 99 with the live user id in LoginRepository before
                        // opening phone login.
                        LoginRepository.getInstance().setResource(99, wyyuid);
                        RouterUtils.openPhoneLogin();
                    }
                });
    }

    private void setupMainUi() {
        UserManager.getInstance().observeLoginState(this);
        // The binding field is set here, which is the first point where updateTabColors and the
        // tab listener can use it.
        binding = getDataBinding();
        tabTitles = App.getAppContext()
                .getResources()
                .getStringArray(R.array.home_tab_title);
        // Fragments are created from ARouter paths and cast to Fragment. Their order (course,
        // nshow, find, me) is the pager item order.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add((Fragment) ARouter.getInstance()
                .build("/course/CourseFragment")
                .navigation());
        fragments.add((Fragment) ARouter.getInstance()
                .build("/nshow/NSHOWFragment")
                .navigation());
        fragments.add((Fragment) ARouter.getInstance()
                .build("/find/FindFragment")
                .navigation());
        fragments.add((Fragment) ARouter.getInstance()
                .build("/me/MeFragment")
                .navigation());
        HomeViewPagerAdapter pagerAdapter =
                new HomeViewPagerAdapter(getSupportFragmentManager(), fragments);

        binding.viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive. With four fragments, up to four
        // pages on each side stay created, which covers all of them.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount());

        // One tab is made per title string. The tab count need not match the four fragments,
        // because tab 2 maps to no page.
        for (int tabIndex = 0; tabIndex < tabTitles.length; tabIndex++) {
            TabLayout tabLayout = binding.tabLayout;
            TabLayout.Tab tab = tabLayout.newTab();
            // Inflated without a parent, since TabLayout attaches it as the tab's custom view.
            View inflate = LayoutInflater.from(this).inflate(R.layout.home_tab_item, null);
            TextView tabTitle = inflate.findViewById(R.id.home_tab_item_tv_title);
            tabTitle.setText(tabTitles[tabIndex]);
            AnimatableImage animatableImage = findTabIcon(inflate);
            // Each position gets its own frame range and image name prefix for the icon animation.
            // Position 1 and any position past 4 share the nshow frames.
            switch (tabIndex) {
                case 0:
                    animatableImage.initAnimator(559, 616, 900, "tab_course_00", false);
                    break;
                case 1:
                default:
                    animatableImage.initAnimator(887, 945, 900, "tab_nshow_", false);
                    break;
                case 2:
                    animatableImage.initAnimator(889, 932, 900, "tab_job_", false);
                    break;
                case 3:
                    animatableImage.initAnimator(31, 90, 900, "tab_discover_", false);
                    break;
                case 4:
                    animatableImage.initAnimator(5, 64, 900, "tab_me_", false);
                    break;
            }
            // Shows the still first frame so that tabs start unanimated.
            animatableImage.showFirstFrame();
            tabLayout.addTab(tab.setCustomView(inflate));
        }

        ((TextView) binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.home_tab_item_tv_title)).setTextColor(getResources().getColor(R.color.tab_text_select_color));
        // The selection listener is added only after the tabs exist, so the first tab's selected
        // color and icon animation are applied here by hand.
        findTabIcon(binding.tabLayout.getTabAt(0).getCustomView()).start();


        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customView = tab.getCustomView();
                // Saved first, because updateTabColors reads it to decide which tab keeps its
                // highlight.
                selectedTab = tab.getPosition();
                int pagerItem = selectedTab;
                // Example: tab 1 shows pager item 1, tab 3 shows pager item 2 (find) and tab 4
                // shows item 3. Tab 2 falls to the else branch, as does any tab without a custom
                // view.
                if (customView != null && selectedTab != 2) {
                    if (selectedTab < 2) {
                        binding.viewPager.setCurrentItem(pagerItem, false);
                    } else {
                        binding.viewPager.setCurrentItem(pagerItem - 1, false);
                    }
                    ((TextView) customView.findViewById(R.id.home_tab_item_tv_title)).setTextColor(getResources().getColor(R.color.tab_text_select_color));
                    findTabIcon(customView).start();
                    // Resets every other tab to the unselected color and returns its icon to the
                    // first frame.
                    updateTabColors(HomeActivity.this);
                } else {
                    //职考,局直接拦截
                    //通过路由打开
                    RouterUtils.openJob();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                //再次点击职考时,通过路由打开
                if (tab.getPosition() == 2) {
                    RouterUtils.openJob();
                }
            }
        });

        PushManager.init(this);
        // Handles any external jump carried by the launching intent, now that the UI exists.
        ExternalJump.handleIntent(this, getIntent());

        // A stored value of 0 marks the first run: the current version code is saved and one
        // install is recorded. Later launches read the saved code and skip this block.
        if (Configuration.getInstance().getInt("last_version") == 0) {
            Configuration.getInstance().putInt("last_version", AppUtils.getAppVersionCode());
            StatisticsRepository.getInstance().recordInstall();
        }

        VersionViewModel.getInstance().bindDownloadService(this);

        // Posted on a view so that the version check runs on the main thread 2000 ms later, after
        // the download service has been bound above.
        binding.line.postDelayed(new Runnable() {
            @Override
            public void run() {
                VersionViewModel.getInstance().checkVersion(null, false, HomeActivity.this, false);
            }
        }, 2000);

        // The video cache server started here is stopped in onDestroy.
        VideoCacheManager.getInstance().startServer();
        VideoCacheManager.getInstance().loadEntities();
    }

    /**
     * Loops over every tab except selectedTab. Each tab built in setupMainUi has a custom view, so
     * getCustomView returns a view here.
     */
    private static void updateTabColors(HomeActivity activity) {
        for (int index = 0; index < activity.binding.tabLayout.getTabCount(); index++) {
            if (index != activity.selectedTab) {
                View customView = activity.binding.tabLayout.getTabAt(index).getCustomView();
                TextView view = customView.findViewById(R.id.home_tab_item_tv_title);
                view.setTextColor(activity.getResources().getColor(R.color.tab_text_unselect_color));
                activity.findTabIcon(customView).showFirstFrame();
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Back always finishes this activity.
        finish();
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls return this one.
        setIntent(intent);

        // The new intent's jump is handled only when permission is granted.
        PermissionUtils permissionUtils = PermissionUtils.getInstance(this);
        permissionUtils.setPermission("android.permission.WRITE_EXTERNAL_STORAGE");
        permissionUtils.setListener(new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                ExternalJump.handleIntent(HomeActivity.this, intent);
            }

            @Override
            public void onDenied() {
            }
        });
        permissionUtils.request();

        // The tab count check covers the case where permission was never granted: setupMainUi has
        // not run, so getTabAt(0) would be null. getDataBinding() is used because the binding
        // field may still be null.
        if (intent != null && intent.hasExtra("key_home_course") && intent.getExtras().getBoolean("key_home_course")
                && getDataBinding().tabLayout.getTabCount() > 0) {
            getDataBinding().viewPager.setCurrentItem(DEFAULT_TAB, false);
            // If tab 0 was not already selected, this also runs onTabSelected, which restyles the
            // tabs and sets the same pager item.
            getDataBinding().tabLayout.getTabAt(0).select();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to every fragment added to this activity's fragment manager, such as
        // the pager pages. Fragments nested inside them belong to child managers and are not in
        // this list.
        List<Fragment> fragments = this.getSupportFragmentManager().getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Looks up the animated icon by id inside a tab's custom view, so the view must be inflated
     * from home_tab_item.
     */
    public AnimatableImage findTabIcon(View customTitle) {
        return customTitle.findViewById(R.id.home_tab_item_iv_icon);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the live SDK through UserManager, calls release on the version model for this
        // activity, and stops the video cache server started in setupMainUi.
        UserManager.getInstance().releaseLiveSdk();
        VersionViewModel.getInstance().release(HomeActivity.this);
        UserManager.getInstance().releaseLiveSdk();
        VideoCacheManager.getInstance().stopServer();
    }
}
