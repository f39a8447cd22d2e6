package com.netease.game.gameacademy.course;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.enterprise.platform.baseutils.sp.Configuration;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.refresh.GameRefreshHeader;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.base.utils.dialog.NewProtocolDialog;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.databinding.FragmentCourseBinding;
import com.netease.game.gameacademy.course.home.BannerListener;
import com.netease.game.gameacademy.course.home.CourseHomeAdapter;
import com.netease.game.gameacademy.course.topic.TopicItem;
import com.netease.game.gameacademy.course.topic.TopicItemBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 课程中心首页
 */
public class CourseFragment extends BaseFragment<FragmentCourseBinding> implements ICourseListener, BannerListener {

    CourseHomeViewModel viewModel;
    private CourseHomeAdapter adapter;

    float maxAlpha = 0.12f;
    //顶栏背景放大倍数
    private float headerScale = 1.5f;
    //当前下滑距离
    int scrollOffset;

    private LocalBroadcastReceiver refreshReceiver = new LocalBroadcastReceiver();

    final void setRefreshEnabled(boolean enabled) {
        getDataBinding().courseRefresh.setEnableRefresh(enabled);
        getDataBinding().courseRefresh.setEnableLoadMore(enabled);
    }

    final void loadCourseData() {
        // the categories' arrival starts the home load (banners, recommends, news): see init
        CourseRepository.getInstance().refreshCourseCategories();
    }

    final void loadCourses(final boolean refresh) {
        CourseRepository.getInstance().loadCourses(refresh, 20);
    }

    public void loadBanner(String url) {
        Glide.with(this).load(url).into(new SimpleTarget<Drawable>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                if (resource instanceof BitmapDrawable) {
                    BitmapDrawable drawable = (BitmapDrawable) resource;
                    Bitmap bitmap = drawable.getBitmap();
                    Context context = getContext();
                    Bitmap four = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.4f),
                            Math.round(bitmap.getHeight() * 0.4f), false);

                    Bitmap outputBitmap = Bitmap.createBitmap(four);
                    final RenderScript renderScript = RenderScript.create(context);
                    final ScriptIntrinsicBlur blur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
                    final Allocation a = Allocation.createFromBitmap(renderScript, four);
                    final Allocation b = Allocation.createFromBitmap(renderScript, outputBitmap);
                    blur.setRadius(10);
                    blur.setInput(a);
                    blur.forEach(b);
                    b.copyTo(outputBitmap);
                    getDataBinding().blueImg.setImageBitmap(outputBitmap);
                }
            }
        });

    }


    /**
     * The categories changed (CourseService.refreshCategories): the home feed is loaded again.
     */
    public void onDataEmpty() {
        loadCourses(true);
    }

    public void onRefreshFinished(boolean isSucc, int refreshNew, int size) {
        if (isSucc) {
            if (refreshNew > 0) {
                GameRefreshHeader refreshHeader = (GameRefreshHeader) getDataBinding().courseRefresh.getRefreshHeader();
                refreshHeader.showMessage(getResources().getString(R.string.refresh_new_course, refreshNew),
                        getDataBinding().courseRefresh);
            } else {
                getDataBinding().courseRefresh.finishRefresh();
            }
        }
        onLoadMoreFinished(false, size);
        adapter.notifyDataSetChanged();
    }

    public void onLoadMoreFinished(boolean isAnswer, int size) {
        if (isAnswer) {
            if (size < 10) {
                getDataBinding().courseRefresh.finishLoadMoreWithNoMoreData();
            } else {
                getDataBinding().courseRefresh.finishLoadMore(true);
                getDataBinding().courseRefresh.setEnableLoadMore(true);
            }
            adapter.notifyDataSetChanged();
        } else {
            if (size < 20) {
                getDataBinding().courseRefresh.finishLoadMoreWithNoMoreData();
            } else {
                getDataBinding().courseRefresh.setEnableLoadMore(true);
            }
        }
    }


    public void refresh() {
        loadCourses(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course;
    }


    @Override
    public void init() {

        //注册消息推送广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("INTENT_ACTION_PUSH_MESSAGE");
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(refreshReceiver, intentFilter);

        if (Configuration.getInstance().getBoolean("FIRST_SHOW_NEW_PROTOCOL_DIALOG")) {
            NewProtocolDialog newProtocolDialog = new NewProtocolDialog();
            newProtocolDialog.show(getChildFragmentManager(), "NewProtocolDialog");
        }
        viewModel = ViewModelProviders.of(this).get(CourseHomeViewModel.class);
        viewModel.setCourseListener(this);
        viewModel.getLoading().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loading) {
                if (loading != null && loading) {
                    hideNoInternetView();
                }
            }
        });

        getDataBinding().courseRefresh.setEnableAutoLoadMore(true);
        getDataBinding().courseRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadCourses(true);
            }
        });
        getDataBinding().courseRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                CourseRepository.getInstance().refreshNews(false, true, 10);
            }
        });
        adapter = new CourseHomeAdapter(getActivity(), viewModel.getHomeDataList(), this);
        adapter.register(TopicItem.class, new TopicItemBinder(getContext(), new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(MultiTypeAdapter adapter, View view, int position) {

            }
        }));
        getDataBinding().courseRv.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        getDataBinding().courseRv.setAdapter(adapter);
        CourseRepository.getInstance().getCourseCategoriesLiveData().observe(this, new Observer<List<?>>() {
            @Override
            public void onChanged(@Nullable List<?> courseCategories) {
                if (courseCategories != null && courseCategories.size() > 0) {
                    //成功加载到数据
                    setRefreshEnabled(true);
                    loadCourses(false);
                } else {
                    setRefreshEnabled(false);
                    showNoInternetView(new Runnable() {
                        @Override
                        public void run() {
                            loadCourseData();
                        }
                    }, getDataBinding().contentView, R.drawable.icon_no_internet, R.string.base_hint_no_internet, R.string.btn_refresh);
                }
            }
        });

        //没网络且没有缓存时，显示无网络页面
        if (!CommonUtils.isNetworkAvailable(getContext()) && !CourseRepository.getInstance().restoreFromCache()) {
            showNoInternetView(new Runnable() {
                @Override
                public void run() {
                    loadCourseData();
                }
            }, getDataBinding().contentView, R.drawable.icon_no_internet, R.string.base_hint_no_internet, R.string.btn_refresh);
            setRefreshEnabled(false);
        } else {
            loadCourseData();
        }
        ViewGroup.LayoutParams params = getDataBinding().blueImg.getLayoutParams();
        DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
        params.width = metrics.widthPixels;
        params.height = params.width * 130 / 335 + 5;
        getDataBinding().blueImg.setLayoutParams(params);
        getDataBinding().blueImg.setAlpha(maxAlpha);
        getDataBinding().blueImg.setScaleX(headerScale);
        getDataBinding().blueImg.setScaleY(headerScale);

        getDataBinding().courseRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollOffset += dy;
                if (dy > 0) {
                    float alpha = 1 - (scrollOffset * 1.0f) / 1000;
                    alpha = alpha > maxAlpha ? maxAlpha : alpha;
                    getDataBinding().blueImg.setAlpha(alpha);
                } else {
                    float alpha = 1 - (scrollOffset * 1.0f) / 1000;
                    alpha = alpha > maxAlpha ? maxAlpha : alpha;
                    getDataBinding().blueImg.setAlpha(alpha);


                }

            }
        });


        HttpUtils.fetchHtmlMouldBoard(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        viewModel.setCourseListener(null);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(refreshReceiver);
    }

    private class LocalBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("INTENT_ACTION_PUSH_MESSAGE")) {
                int unreadCount = intent.getIntExtra("MESSAGE_UNREAD_COUNT", 0);
                getDataBinding().courseTitleBar.setBadgeView(unreadCount);
            }
        }
    }
}
