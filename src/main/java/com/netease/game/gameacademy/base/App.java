/*
 * Sets up process-wide state at startup. attachBaseContext installs MultiDex and stores the
 * instance for getAppContext. onCreate then initialises routing, logging, preferences, networking,
 * login SDKs, downloads, the web cache engine, messaging and network monitoring in a fixed order.
 * The Flutter engine group and Pharos are started only in the main process, and the whole chain is
 * skipped in LeakCanary's analyzer process. A static block installs default refresh header and
 * footer factories for SmartRefreshLayout, and memory callbacks are forwarded to Glide.
 */
package com.netease.game.gameacademy.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.alibaba.android.arouter.launcher.ARouter;
import com.arialyy.aria.core.Aria;
import com.blankj.utilcode.util.ProcessUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.download.DownLoadManager;
import com.netease.game.gameacademy.base.flutter.FlutterURSUtils;
import com.netease.game.gameacademy.base.live.ZenviVexUtils;
import com.netease.game.gameacademy.base.log.BaseSaver;
import com.netease.game.gameacademy.base.log.LogReport;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.nshow.NShowCategoryBean;
import com.netease.game.gameacademy.base.network.bean.user.UserInfoThumbnailBean;
import com.netease.game.gameacademy.base.pharos.PharosUtils;
import com.netease.game.gameacademy.base.refresh.GameRefreshFooter;
import com.netease.game.gameacademy.base.refresh.GameRefreshHeader;
import com.netease.game.gameacademy.base.repositories.LoginRepository;
import com.netease.game.gameacademy.base.repositories.UInfoRepository;
import com.netease.game.gameacademy.base.router.interfaces.IBoxingService;
import com.netease.game.gameacademy.base.utils.URSUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.ConfigStrategyFactory;
import com.netease.game.gameacademy.base.utils.sonic.SonicRuntimeImpl;
import com.netease.game.gameacademy.base.video.NetworkManager;
import com.netease.game.gameacademy.datasource.GameAcademyDatabase;
import com.netease.live.middleground.yunxin.nim.NimUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.squareup.leakcanary.LeakCanary;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;

import io.flutter.embedding.engine.FlutterEngineGroup;

import java.util.List;

public class App extends MultiDexApplication {
    /**
     * Set in attachBaseContext, which runs before onCreate, so getAppContext returns null only if
     * called before the context is attached.
     */
    private static Application application;
    /**
     * Stays null outside the main process, so getFlutterEngineGroup returns null there.
     */
    private static FlutterEngineGroup flutterEngineGroup;

    private static NShowCategoryBean nshowCategory;

    /**
     * Rebuilds login state from stored preferences. An "is_login" value of 1 marks the user as
     * logged in. The stored uid becomes the visitor id, and cached user JSON is parsed with the
     * shared Gson into UInfoRepository. This needs Configuration and HttpUtils to be set up before
     * it runs.
     */
    private void initUser() {
        boolean isLogin = Configuration.getInstance().getInt("is_login") == 1;
        UserManager.getInstance().setVisitorId(Configuration.getInstance().getString("login_uid"));
        String userInfo = Configuration.getInstance().getString("login_user_info");
        LoginRepository.getInstance().setLoggedIn(isLogin);
        // An empty or missing cached string leaves UInfoRepository's userInfo unchanged.
        if (!TextUtils.isEmpty(userInfo)) {
            UserInfoThumbnailBean userInfo1 = HttpUtils.getGson().fromJson(userInfo, UserInfoThumbnailBean.class);
            UInfoRepository.getInstance().userInfo = userInfo1;
        }

        if (UserManager.getInstance().isLogin()) {
            String processName = "";
            String packageName = getApplicationContext().getPackageName();
            ActivityManager am2 = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcessList = am2.getRunningAppProcesses();
            // Finds this process's name by matching its pid in the running process list. If no
            // entry matches, processName stays empty and the package-name check below fails.
            int pid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo runningApp : runningProcessList) {
                if (runningApp.pid == pid) {
                    processName = runningApp.processName;
                }
            }
            // Only the main process, whose name equals the package name, loads login info. Other
            // processes of the app skip it.
            if (packageName.equals(processName)) {
                HttpUtils.loadLoginInfo();
            }
        }
    }

    static {
        // Runs at class load, before any layout is built, so each SmartRefreshLayout without its
        // own header gets GameRefreshHeader on white.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ((SmartRefreshLayout) layout).setPrimaryColorsId(android.R.color.white, android.R.color.white);
                return new GameRefreshHeader(context);
            }

        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                return new GameRefreshFooter(context);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex is installed here so that classes in secondary dex files can be loaded by the
        // time onCreate runs.
        MultiDex.install(this);
        application = this;
    }

    public static Context getAppContext() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (ProcessUtils.isMainProcess()) {
            flutterEngineGroup = new FlutterEngineGroup(this);
        }
        // Inside LeakCanary's heap-analysis process, none of the setup below runs.
        if (!LeakCanary.isInAnalyzerProcess(this)) {
            // An exception in any step other than initUser skips every step after it. The
            // exception is only printed, not rethrown.
            try {
                ARouter.init(this);
                LogReport reportHelper = LogReport.getInstance();
                reportHelper.setSaver(new BaseSaver(this.getApplicationContext()));
                reportHelper.start();
                // ARouter yields null when no service is registered at this path, so the preview
                // is opened only when one is found.
                IBoxingService iBoxingService = (IBoxingService) ARouter.getInstance().build("/boxing/BoxingService").navigation();
                if (iBoxingService != null) {
                    iBoxingService.openPreview();
                }
                // Must come before initUser below, which reads the login fields through
                // Configuration.getInstance().
                Configuration.init(this, new ConfigStrategyFactory.DefaultConfig());
                HttpUtils.initRetrofit();

                URSUtils.init(this);

                FlutterURSUtils.initUrsSdk(this);

                Utils.init(this);
                CrashHandlerUtils.initCrashHandler(this);
                HttpExceptionHandler.getInstance().register();
                Aria.init(App.this);
                DownLoadManager downLoadManager = DownLoadManager.getInstance();
                // Registers the download manager with Aria for download events. Aria.init just
                // above has to run first.
                Aria.download(downLoadManager).register();
                // Creates the Sonic engine only when no instance exists yet, so it is never
                // created twice.
                if (!SonicEngine.isGetInstanceAllowed()) {
                    SonicEngine.createInstance(new SonicRuntimeImpl(getAppContext()), new SonicConfig.Builder().build());
                }
                // initUser has its own catch, so a bad cached JSON or a failed process lookup does
                // not stop the database, live, messaging and network steps after it.
                try {
                    initUser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                GameAcademyDatabase.setAppContext(this);
                ZenviVexUtils.configHttp();
                NimUtils.init(this);
                if (ProcessUtils.isMainProcess()) {
                    PharosUtils.init(this);
                }
                NetworkManager.registerNetworkListener(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Passes the trim level on so Glide can release cached memory to match it.
        Glide.get(this).trimMemory(level);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).onLowMemory();
    }

    public static FlutterEngineGroup getFlutterEngineGroup() {
        return flutterEngineGroup;
    }

    public static void setNshowCategory(NShowCategoryBean nshowURL) {
        nshowCategory = nshowURL;
    }

    public static NShowCategoryBean getNshowCategory() {
        return nshowCategory;
    }
}
