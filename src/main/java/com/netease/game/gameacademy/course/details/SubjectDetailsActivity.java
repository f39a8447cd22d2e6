/*
 * Shows a subject: a header with cover, title, intro and view count, then a list in which each
 * catalog's title row precedes its courses, under a toolbar whose icons and status bar style
 * change as the app bar collapses. init prepares the window and adapter, reads the intent ids and
 * calls loadWithNetworkCheck, which either shows a retryable no-internet view or calls
 * loadSubject. loadSubject observes the repository LiveData: success wires the toolbar listeners,
 * records a browse and binds the header and list; failure shows a view whose action finishes the
 * screen. The favorited and collapsed flags are shared by the offset listener, collect button and
 * favorite observer to pick the collect icon.
 */
package com.netease.game.gameacademy.course.details;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import aria.apache.commons.net.ftp.FTPReply;

import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.GlideRequests;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.course.CourseListItemDataBinder;
import com.netease.game.gameacademy.base.course.CourseStatusActivity;
import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.FavoriteBean;
import com.netease.game.gameacademy.base.network.bean.subject.SubjectContentBean;
import com.netease.game.gameacademy.base.repositories.FavoriteRepository;
import com.netease.game.gameacademy.base.repositories.OddRepository;
import com.netease.game.gameacademy.base.repositories.StatisticsRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.SubjectDetailTitleData;
import com.netease.game.gameacademy.course.databinding.ActivitySubjectDetailsBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Data binding access, the no-internet view helpers, the custom status bar and shareSubject all
 * come from CourseStatusActivity.
 */
public class SubjectDetailsActivity extends CourseStatusActivity<ActivitySubjectDetailsBinding> {

    /**
     * Created in init; loadSubject only checks that it is non-null, so it must run after init.
     */
    private SubjectDetailViewModel viewModel;

    /**
     * Read from the course_id extra and 0 when absent; used to load the subject, to record the
     * browse, and for favorite reads and writes.
     */
    long courseId;

    private MultiTypeAdapter adapter;
    /**
     * The adapter holds this same list, so bindCatalogs edits it in place and then calls
     * notifyDataSetChanged.
     */
    private List<HomeData> items = new ArrayList<>();
    /**
     * Set only from a successful response, just before bindSubjectInfo and bindCatalogs, which
     * read it from here.
     */
    private SubjectContentBean.ObjectBean subject;
    /**
     * From the favorite_type extra and 0 when absent; passed to the browse record and to the
     * favorite-status query.
     */
    private int favoriteType;

    /**
     * Current favorite state, set by the collect button and by the status observer in onResume;
     * while true, the offset listener leaves the collect icon alone.
     */
    boolean favorited = false;
    /**
     * True once the app bar has scrolled more than half its range; it picks between the dark and
     * white unfavorited collect icons.
     */
    boolean collapsed = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_subject_details;
    }

    @Override
    public void init() {
        setCustomStatusBar(true);
        Window window = getWindow();
        // Lets content draw under a transparent status bar so the header image shows behind it;
        // the offset listener later adds or drops the light-status-bar flag.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        viewModel = ViewModelProviders.of(this).get(SubjectDetailViewModel.class);
        adapter = new MultiTypeAdapter();
        adapter.setItems(items);
        getDataBinding().subjectDetailRv.setAdapter(adapter);
        getDataBinding().subjectDetailRv.setLayoutManager(new WrapLinearLayoutManager(this));
        // Catalog titles and courses are the only two row types bindCatalogs adds, so each has a
        // binder registered.
        adapter.register(SubjectDetailTitleData.class, new SubjectSortTitleBinder(this));
        adapter.register(CourseData.class, new CourseListItemDataBinder(this));

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Bundle.getLong and getInt return 0 for a missing key, and a null bundle leaves the
            // fields at 0 as well.
            courseId = bundle.getLong("course_id");
            favoriteType = bundle.getInt("favorite_type");
        }

        getDataBinding().toolbarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadWithNetworkCheck();
    }

    /**
     * Kept so onDestroy can post null to it; loadSubject replaces it on each load.
     */
    private MutableLiveData<SubjectContentBean.ObjectBean> subjectLiveData;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (subjectLiveData != null){
            // The observer in loadSubject returns early on null, so this value does not rebind the
            // views.
            subjectLiveData.postValue(null);
        }
    }

    private void loadWithNetworkCheck() {
        // Without a connection, the no-internet view is shown with a retry action instead of
        // loading.
        if (!CommonUtils.isNetworkConnected(SubjectDetailsActivity.this)) {
            showNoInternetView(new Runnable() {
                @Override
                public void run() {
                    // On retry the network is checked again with the app context; if it is still
                    // offline, loadWithNetworkCheck runs again and shows the same view with a new
                    // retry action.
                    if (CommonUtils.isNetworkConnected(App.getAppContext())) {
                        loadSubject();
                    } else {
                        loadWithNetworkCheck();
                    }
                }
            },getDataBinding().coordinatorLayout,R.drawable.icon_no_internet,R.string.base_hint_no_internet,R.string.btn_refresh);
            // Error state styling: the error view is placed below the toolbar and the share and
            // collect buttons are hidden.
            applyTransparentToolbar();
        } else {
            loadSubject();
        }
    }

    private void loadSubject() {
        // Fails fast with a NullPointerException if init has not created the view model.
        Objects.requireNonNull(viewModel);
        subjectLiveData = CourseRepository.getInstance().getSubjectContent(courseId);
        subjectLiveData.observe(this, new Observer<SubjectContentBean.ObjectBean>() {
            @Override
            public void onChanged(@Nullable SubjectContentBean.ObjectBean it) {
                // Null values are skipped, including the one posted in onDestroy.
                if (it != null){
                    if (it.isSuccess()) {
                        // Fades the toolbar in as the app bar collapses and swaps icon sets at the
                        // halfway point.
                        getDataBinding().appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                ViewGroup toolbar = getDataBinding().toolbar;
                                int colorId = getResources().getColor(R.color.white);
                                int offset = verticalOffset * 1;
                                // verticalOffset is 0 when expanded and grows negative as the bar
                                // collapses, so the fraction runs from 0 to 1; for example, -300
                                // over a 600 px range gives 0.5.
                                float fraction = (Math.abs(offset) / (float) appBarLayout.getTotalScrollRange());
                                int r = Color.red(colorId);
                                int g = Color.green(colorId);
                                int b = Color.blue(colorId);
                                // Only alpha changes: if the color is opaque (alpha 255), a
                                // fraction of 0.5 gives alpha 127 over the same RGB.
                                toolbar.setBackgroundColor(Color.argb((int) (fraction * Color.alpha(colorId)), r, g, b));
                                Math.abs(verticalOffset);
                                appBarLayout.getTotalScrollRange();
                                // The test is strictly more than half: -300 of 600 (0.5) keeps the
                                // white icons, while -301 switches to the dark set.
                                if ((Math.abs(offset) / (float) appBarLayout.getTotalScrollRange()) > 0.5) {
                                    getDataBinding().toolbarBack.setImageResource(R.drawable.icon_nav_back);
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                                        // The light-status-bar flag exists from API 23 (M), hence
                                        // the version check; it turns the status bar icons dark
                                        // over the white toolbar.
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                                    }
                                    getDataBinding().toolbarShare.setImageResource(R.drawable.icon_nav_share);
                                    collapsed = true;
                                    // A favorited icon is kept as it is; only the unfavorited one
                                    // is tinted black here.
                                    if (!favorited){
                                        Drawable collectDrawable = getResources().getDrawable(R.drawable.icon_nav_collect);
                                        collectDrawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                        getDataBinding().toolbarCollect.setImageDrawable(collectDrawable);
                                    }
                                } else {
                                    getDataBinding().toolbarBack.setImageResource(R.drawable.icon_nav_back_white);
                                    getDataBinding().toolbarShare.setImageResource(R.drawable.icon_nav_share_white);
                                    // Dropping the light flag gives white status bar icons over
                                    // the expanded header.
                                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                                    collapsed = false;
                                    if (!favorited){
                                        getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
                                    }
                                }
                            }
                        });

                        getDataBinding().toolbarCollect.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Favoriting needs a login; otherwise the phone login screen opens
                                // and the state is unchanged.
                                if (UserManager.getInstance().isLogin()){
                                    if (favorited){
                                        favorited = false;
                                        // Unfavoriting restores the outline icon that matches the
                                        // current collapse state.
                                        if (collapsed){
                                            Drawable collectDrawable = getResources().getDrawable(R.drawable.icon_nav_collect);
                                            collectDrawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                            getDataBinding().toolbarCollect.setImageDrawable(collectDrawable);
                                        }else {
                                            getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
                                        }
                                        // The icon and flag are updated before this repository
                                        // call, without waiting for its result.
                                        FavoriteRepository.getInstance().updateFavorite(false,courseId,2);
                                    }else {
                                        favorited = true;
                                        getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_bottom_toolbar_collect);
                                        FavoriteRepository.getInstance().updateFavorite(true,courseId,2);
                                    }
                                }else {
                                    RouterUtils.openPhoneLogin();
                                }
                            }
                        });
                        // Recorded once per successful response, with the favorite type from the
                        // extras.
                        StatisticsRepository.getInstance().recordBrowse(courseId,favoriteType);
                        hideNoInternetView();
                        applyTransToolbar();
                        // subject must be set before the two bind calls, because they read it from
                        // the activity.
                        subject = it;
                        bindSubjectInfo(SubjectDetailsActivity.this);
                        bindCatalogs(SubjectDetailsActivity.this);
                        // Runs after subject is set, since it is passed the loaded subject.
                        shareSubject(subject, getDataBinding().toolbarShare, null);
                    } else {
                        // A response that is not successful shows a resource-unavailable view
                        // whose action closes the screen.
                        showNoInternetView(new Runnable() {
                            @Override
                            public void run() {
                                SubjectDetailsActivity.this.finish();
                            }
                        }, getDataBinding().coordinatorLayout, com.netease.game.gameacademy.base.R.drawable.icon_res_obtained, com.netease.game.gameacademy.base.R.string.res_obtained, com.netease.game.gameacademy.base.R.string.item_recommend_more);
                        applyTransparentToolbar();
                    }
                }
            }
        });
    }

    /**
     * Static, but it is given the activity; it does nothing until a subject has loaded.
     */
    static void bindSubjectInfo(SubjectDetailsActivity activity) {
        if (activity.subject != null) {
            activity.getDataBinding().subjectTitle.setText(activity.subject.getTitle());
            activity.getDataBinding().subjectDes.setText(activity.subject.getIntro());
            // The view count is formatted into the count_view string resource.
            String tip = activity.getResources().getString(R.string.count_view, activity.subject.getViewCount());
            activity.getDataBinding().subjectViewCount.setText(tip);
            activity.getDataBinding().toolbar.setTitle(activity.subject.getTitle());

            String url = FTPReply.toHttps(activity.subject.getCoverUrl());
            ImageView iv = activity.getDataBinding().subjectImg;
            GlideRequests requests = (GlideRequests) Glide.with(activity);
            // Clearing first cancels any earlier Glide request on this ImageView before the new
            // cover loads.
            requests.clear(iv);
            requests.asDrawable().load(url).centerCrop().into(iv);
        }
    }

    /**
     * Rebuilds the list as a flat sequence, catalog by catalog. For a catalog named Basics with 3
     * courses, it adds one title row (the name plus the subject_course_size text for 3) and then 3
     * CourseData rows. It reads activity.subject directly, so it must be called after subject is
     * set.
     */
    static void bindCatalogs(SubjectDetailsActivity activity) {
        List<SubjectContentBean.ObjectBean.CatalogsBean> catalogsBeans = activity.subject.getCatalogs();

        if (catalogsBeans != null && catalogsBeans.size() > 0) {
            // Sorts the response's own list in place by the beans' natural order; courses are
            // sorted the same way below.
            Collections.sort(catalogsBeans);
            // Cleared only once a non-empty catalog list is known, so rows from an earlier load
            // are replaced rather than appended to.
            activity.items.clear();
            for (SubjectContentBean.ObjectBean.CatalogsBean catalogsBean : catalogsBeans) {
                // An exception while building one title row is printed and that row is skipped;
                // the catalog's courses are still added.
                try {
                    SubjectDetailTitleData data = new SubjectDetailTitleData();
                    data.setTitle(catalogsBean.getName() + activity.getString(R.string.subject_course_size, catalogsBean.getCourses().size()));
                    activity.items.add(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                List<CourseBaseBean> bean = catalogsBean.getCourses();
                if (bean.size() > 0) {
                    Collections.sort(bean);
                    for (CourseBaseBean data : bean) {
                        activity.items.add(new CourseData(data));
                    }
                }
            }
            activity.adapter.notifyDataSetChanged();
        } else {
            // No catalogs empties the list, so no rows from an earlier load remain.
            activity.items.clear();
            activity.adapter.notifyDataSetChanged();
        }
    }

    /**
     * Used whenever an error view is shown. It pushes the error view 72 dp down so the toolbar
     * stays above it, removes the header background, turns the back icon dark, hides share and
     * collect, and on API 23 and up turns the status bar icons dark.
     */
    private void applyTransparentToolbar() {
        View noInternet = getNoInternetView();
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) noInternet.getLayoutParams();
        params.topMargin = CommonUtils.dp2px(this, 72);
        noInternet.setLayoutParams(params);
        getDataBinding().subjectBg.setBackground(null);
        getDataBinding().toolbarBack.setImageResource(R.drawable.icon_nav_back);
        getDataBinding().toolbarShare.setVisibility(View.GONE);
        getDataBinding().toolbarCollect.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Reverses applyTransparentToolbar once content has loaded: it restores the header background,
     * the white back icon, both toolbar buttons and white status bar icons.
     */
    private void applyTransToolbar(){
        hideNoInternetView();
        getDataBinding().subjectBg.setBackgroundResource(R.drawable.subject_bg);
        getDataBinding().toolbarBack.setImageResource(R.drawable.icon_nav_back_white);
        getDataBinding().toolbarShare.setVisibility(View.VISIBLE);
        getDataBinding().toolbarCollect.setVisibility(View.VISIBLE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so a login made through openPhoneLogin shows up when the user
        // comes back; logged-out users keep the current icon.
        if (UserManager.getInstance().isLogin()){
            OddRepository.getInstance().getFavoriteStatus(courseId,favoriteType).observe(this, new Observer<FavoriteBean.FavoriteInfo>() {
                @Override
                public void onChanged(@Nullable FavoriteBean.FavoriteInfo it) {
                    if (it != null){
                        favorited = it.isFavorited();
                        // Favorited always shows the filled icon; otherwise the outline icon
                        // follows the collapse state, as in the offset listener.
                        if (favorited){
                            getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_bottom_toolbar_collect);
                        }else {
                            if (collapsed){
                                Drawable collectDrawable = getResources().getDrawable(R.drawable.icon_nav_collect);
                                collectDrawable.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                                getDataBinding().toolbarCollect.setImageDrawable(collectDrawable);
                            }else {
                                getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Named form of the offset logic in loadSubject: the same fade fraction and the same 0.5
     * threshold, and it writes collapsed and reads favorited on the given activity.
     */
    static class ToolbarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        final SubjectDetailsActivity activity;

        ToolbarOffsetListener(SubjectDetailsActivity activity) {
            this.activity = activity;
        }

        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            ViewGroup toolbar = (ViewGroup)activity.getDataBinding().toolbar;
            int color = activity.getResources().getColor(R.color.white);
            int offset = verticalOffset * 1;
            float fraction = (float)Math.abs(offset) / (float)appBarLayout.getTotalScrollRange();
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            toolbar.setBackgroundColor(Color.argb((int)((float)Color.alpha(color) * fraction), r, g, b));
            Math.abs(verticalOffset);
            appBarLayout.getTotalScrollRange();
            if((float)Math.abs(offset) / (float)appBarLayout.getTotalScrollRange() > 0.5D)
            {
                activity.getDataBinding().toolbarBack.setImageResource(R.drawable.icon_nav_back);
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                    activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                activity.getDataBinding().toolbarShare.setImageResource(R.drawable.icon_nav_share);
                activity.collapsed = true;
                if(!activity.favorited)
                {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_nav_collect);
                    drawable.setColorFilter(activity.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    activity.getDataBinding().toolbarCollect.setImageDrawable(drawable);
                }
            } else
            {
                activity.getDataBinding().toolbarBack.setImageResource(R.drawable.icon_nav_back_white);
                activity.getDataBinding().toolbarShare.setImageResource(R.drawable.icon_nav_share_white);
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                activity.collapsed = false;
                if(!activity.favorited)
                    activity.getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
            }
        }
    }

    /**
     * Named form of the collect button logic: for a logged-in user it toggles favorited, updates
     * the icon by collapse state and sends the change with type 2; otherwise it opens phone login.
     */
    static class CollectClickListener implements android.view.View.OnClickListener {
        final SubjectDetailsActivity activity;

        CollectClickListener(SubjectDetailsActivity activity) {
            this.activity = activity;
        }

        public void onClick(View view) {
            if (UserManager.getInstance().isLogin()){
                if (activity.favorited){
                    activity.favorited = false;
                    if (activity.collapsed){
                        Drawable collectDrawable = activity.getResources().getDrawable(R.drawable.icon_nav_collect);
                        collectDrawable.setColorFilter(activity.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                        activity.getDataBinding().toolbarCollect.setImageDrawable(collectDrawable);
                    }else {
                        activity.getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
                    }
                    FavoriteRepository.getInstance().updateFavorite(false, activity.courseId,2);
                }else {
                    activity.favorited = true;
                    activity.getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_bottom_toolbar_collect);
                    FavoriteRepository.getInstance().updateFavorite(true, activity.courseId,2);
                }
            }else {
                RouterUtils.openPhoneLogin();
            }

        }
    }

    /**
     * Runnable that finishes the given activity, like the error view action in loadSubject.
     */
    static class FinishTask implements Runnable {
        final SubjectDetailsActivity activity;

        FinishTask(SubjectDetailsActivity activity) {
            this.activity = activity;
        }

        public void run() {
            activity.finish();
        }
    }

    /**
     * Named form of the onResume observer: it copies the favorite flag into the activity and picks
     * the collect icon from favorited and collapsed.
     */
    static class FavoriteStateObserver implements Observer<FavoriteBean.FavoriteInfo> {
        final SubjectDetailsActivity activity;

        FavoriteStateObserver(SubjectDetailsActivity activity) {
            this.activity = activity;
        }

        public void onChanged(@Nullable FavoriteBean.FavoriteInfo favoriteInfo) {
            if(favoriteInfo != null)
            {
                activity.favorited = favoriteInfo.isFavorited();
                if(activity.favorited)
                    activity.getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_bottom_toolbar_collect);
                else
                if(activity.collapsed)
                {
                    Drawable drawable = activity.getResources().getDrawable(R.drawable.icon_nav_collect);
                    drawable.setColorFilter(activity.getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
                    activity.getDataBinding().toolbarCollect.setImageDrawable(drawable);
                } else
                {
                    activity.getDataBinding().toolbarCollect.setImageResource(R.drawable.icon_nav_collect_white);
                }
            }
        }
    }
}
