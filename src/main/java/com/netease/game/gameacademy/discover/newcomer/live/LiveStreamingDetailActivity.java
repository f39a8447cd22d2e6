/*
 * Hosts the live detail screen. It reads the live id from the launch extras and loads the live
 * object through the repository once the network is available. It then swaps a routed detail
 * fragment into the container, handing it the loaded object and the activity-scoped view model.
 * Back presses go first to the fragment's players, so a full-screen video can be exited without
 * closing the page.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.course.CourseStatusActivity;
import com.netease.game.gameacademy.base.network.bean.newcomer.LiveBean;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ActivityLiveDetailBinding;

public class LiveStreamingDetailActivity extends CourseStatusActivity<ActivityLiveDetailBinding> {

    private long liveId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_live_detail;
    }

    private LiveStreamingViewModel viewModel;

    private LiveStreamingDetailFragment detailFragment;

    LiveBean.ObjectBean liveObject;

    @Override
    public void init() {
        setCustomStatusBar(true);
        // The view model is scoped to this activity, so the fragment that receives it through
        // setViewModel shares the same instance.
        viewModel = ViewModelProviders.of(this).get(LiveStreamingViewModel.class);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            liveId = bundle.getLong("live_id");
        } else {
            finish();
        }

        getDataBinding().title.setLeftImage(R.drawable.base_icon_back);
        getDataBinding().title.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Runnable task = new Runnable() {
            @Override
            public void run() {
                observeLiveObject(LiveStreamingDetailActivity.this);
            }
        };
        FrameLayout container = getDataBinding().container;
        // Without a connection, the load is handed to retryOnNetwork with the container, and the
        // user is told at once that loading failed.
        if (CommonUtils.isNetworkConnected(this)) {
            task.run();
        } else {
            retryOnNetwork(task, container);
            BitmapUtil.notifyLoadFailed(this);
        }
    }

    static void observeLiveObject(LiveStreamingDetailActivity activity) {
        // Observes with the activity as lifecycle owner. A non-null object is stored and shown in
        // the detail fragment, and each such emission builds and replaces a new fragment. A null
        // shows the empty-list view in the container.
        LiveStreamingRepository.getInstance().loadLive(activity.liveId).observe(activity, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                LiveBean.ObjectBean bean = (LiveBean.ObjectBean) o;
                if (bean != null) {
                    activity.liveObject = bean;
                    showDetailFragment(activity);
                } else {
                    BitmapUtil.notifyLoadFailed(activity);
                    activity.showNoInternetView(null, activity.getDataBinding().container, com.netease.game.gameacademy.base.R.drawable.icon_list_empty, com.netease.game.gameacademy.base.R.string.base_list_empty, 0);
                }
            }
        });
    }

    static void showDetailFragment(LiveStreamingDetailActivity activity) {
        activity.getDataBinding().title.setVisibility(View.GONE);
        long liveId = activity.liveId;
        Postcard fragmentCard = ARouter.getInstance().build("/discover/LiveStreamingDetailFragment");
        fragmentCard.withLong("live_id", liveId);
        activity.detailFragment = (LiveStreamingDetailFragment) fragmentCard.navigation();
        // The bean and view model are set on the fragment before the transaction commits, so they
        // are in place before it is attached.
        activity.detailFragment.setLiveBean(activity.liveObject);
        activity.detailFragment.setViewModel(activity.viewModel);
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, activity.detailFragment, "LiveStreaming").commit();
    }



    @Override
    public void onBackPressed() {
        // 播放器先处理返回键时不关闭页面
        if (detailFragment != null
                && (detailFragment.getDataBinding().liveView.exitFullScreen()
                || detailFragment.getDataBinding().videoView.exitFullScreen())) {
            return;
        }
        super.onBackPressed();
    }
}
