/*
 * Shows a course's videos as a list the user can tap to queue for offline caching, with a quality
 * picker and a footer that shows the queued count and free storage. init reads the default quality
 * from settings and the course id, favorite type and video position from the intent extras, then
 * observes the course detail. The first successful result fills cacheVideoBean, and
 * buildDownloadList then makes one CacheDownLoadBean per video and wires up the adapter. Tapping
 * an unqueued row updates the counters, marks the row and passes a new entity to
 * VideoCacheManager. A listener added in init and removed in onDestroy marks rows whose URL
 * matches a cancelled task.
 */
package com.netease.game.gameacademy.course.cache;

import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseActivity;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionItemBean;
import com.netease.game.gameacademy.base.utils.actionsheet.ActionSheetUtils;
import com.netease.game.gameacademy.base.utils.dialog.DialogUtils;
import com.netease.game.gameacademy.base.utils.multiprocesspreferences.PreferenceSettingManager;
import com.netease.game.gameacademy.base.video.VideoCacheManager;
import com.netease.game.gameacademy.base.video.VideoInfo;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.CourseUtils;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ActivityCacheVideoBinding;
import com.netease.game.gameacademy.datasource.entity.VideoCacheEntity;
import com.netease.game.gameacademy.m3u8.bean.M3U8Task;

import java.util.ArrayList;
import java.util.List;

public class CacheVideoActivity extends BaseActivity<ActivityCacheVideoBinding> {

    private long courseId;
    private int favoriteType;
    /**
     * Index of the video to highlight; it comes from the intent and is compared with each row's
     * position.
     */
    int videoPosition;
    private MutableLiveData<CourseBaseBean> courseLiveData;
    CacheVideoBean cacheVideoBean;
    /**
     * Backing list of the adapter, filled once in buildDownloadList.
     */
    List<CacheDownLoadBean> downloadItems = new ArrayList<>();
    /**
     * 0 for SD, 1 for HD, 2 for FHD. It is read when a row is queued and again when matching tasks
     * in markTaskFinished, so changing it after queueing changes which URL a cancel is matched
     * against.
     */
    int selectedQuality;
    MultiTypeAdapter adapter;
    /**
     * Both counters start at zero and count only the rows queued on this screen.
     */
    int cachedCount;
    long cachedSize;
    private VideoCacheManager.IVideoLoadListener videoLoadListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_cache_video;
    }

    @Override
    public void init() {
        PreferenceSettingManager.SettingDataModel settingModel = BlurBitmapUtil.getSettingModel();
        // Mode 0 shows SD, 1 shows HD and any other value shows FHD, matching CacheDownLoadBean's
        // mapping.
        selectedQuality = settingModel.mode;
        if (selectedQuality == 0) {
            getDataBinding().qualityText.setText(R.string.video_SD);
        } else if (selectedQuality == 1) {
            getDataBinding().qualityText.setText(R.string.video_HD);
        } else {
            getDataBinding().qualityText.setText(R.string.video_FHD);
        }
        getDataBinding().backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getDataBinding().qualitySelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each option sets selectedQuality and the label. The current quality's option
                // gets the highlight color and the others pass 0. Rows that were already queued
                // are not changed.
                ArrayList<ActionItemBean> actionItemBeans = new ArrayList<>();
                if (selectedQuality == 0) {
                    actionItemBeans.add(new ActionItemBean(getResources().getString(R.string.video_SD), () -> {
                        selectedQuality = 0;
                        getDataBinding().qualityText.setText(R.string.video_SD);
                    },
                            getResources().getColor(R.color.text_colorD8)));
                } else {
                    actionItemBeans.add(new ActionItemBean(getResources().getString(R.string.video_SD), () -> {
                        selectedQuality = 0;
                        getDataBinding().qualityText.setText(R.string.video_SD);
                    }, 0));
                }

                if (selectedQuality == 1) {
                    actionItemBeans.add(new ActionItemBean(getResources().getString(R.string.video_HD), () -> {
                        selectedQuality = 1;
                        getDataBinding().qualityText.setText(R.string.video_HD);
                    },
                            getResources().getColor(R.color.text_colorD8)));
                } else {
                    actionItemBeans.add(new ActionItemBean(getResources().getString(R.string.video_HD), () -> {
                        selectedQuality = 1;
                        getDataBinding().qualityText.setText(R.string.video_HD);
                    }, 0));
                }

                if (selectedQuality == 2) {
                    actionItemBeans.add(new ActionItemBean(getResources().getString(R.string.video_FHD), () -> {
                        selectedQuality = 2;
                        getDataBinding().qualityText.setText(R.string.video_FHD);
                    },
                            getResources().getColor(R.color.text_colorD8)));
                } else {
                    actionItemBeans.add(new ActionItemBean(getResources().getString(R.string.video_FHD), () -> {
                        selectedQuality = 2;
                        getDataBinding().qualityText.setText(R.string.video_FHD);
                    }, 0));
                }

                ActionSheetUtils.showActionSheet(CacheVideoActivity.this, null, actionItemBeans);
            }
        });
        // With no extras, no course is loaded, the list stays empty and the adapter stays null.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            courseId = bundle.getLong("course_id");
            favoriteType = bundle.getInt("favorite_type");
            videoPosition = bundle.getInt("video_position");
            //根据课程id查询课程详情
            courseLiveData = CourseRepository.getInstance().getCourseDetail(courseId, favoriteType);
            courseLiveData.observe(this, new Observer<CourseBaseBean>() {
                @Override
                public void onChanged(@Nullable CourseBaseBean courseBaseBean) {
                    if (courseBaseBean != null) {
                        // The null check on cacheVideoBean makes the list build only once, so
                        // later emissions don't add duplicate rows to downloadItems.
                        if (courseBaseBean.isSuccess() && cacheVideoBean == null) {
                            cacheVideoBean = new CacheVideoBean();
                            cacheVideoBean.setCourseBean(courseBaseBean);
                            cacheVideoBean.setVideoList(CourseUtils.parseVideoList(courseBaseBean, getApplicationContext()));
                            cacheVideoBean.setVideoPosition(videoPosition);
                            buildDownloadList();
                        }

                    }
                }
            });
        }
        // Only onCancel acts; the other callbacks are left empty.
        videoLoadListener = new VideoCacheManager.IVideoLoadListener() {
            @Override
            public void onStart(M3U8Task task) {
            }

            @Override
            public void onCancel(M3U8Task task) {
                markTaskFinished(task);
            }

            @Override
            public void onPause(M3U8Task task) {

            }

            @Override
            public void onComplete(M3U8Task task) {
            }

            @Override
            public void onError(M3U8Task task) {
            }
        };
        // Removed in onDestroy with this same instance.
        VideoCacheManager.getInstance().addListener(videoLoadListener);
        getDataBinding().cacheInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/me/MyCacheActivity").navigation();
            }
        });

        // Before anything is queued, the footer shows the default text and the free space on
        // external storage.
        getDataBinding().cacheInfoLayout.setVisibility(View.VISIBLE);
        getDataBinding().hasCacheText.setText(R.string.has_cache_default);
        String cacheInfo = this.getString(R.string.current_cache_without_cache,
                VideoView.formatSize(Environment.getExternalStorageDirectory().getFreeSpace()));
        getDataBinding().currentCacheText.setText(cacheInfo);
    }


    /**
     * Turns each VideoInfo into a row, chooses its status, then creates the adapter with a binder
     * whose tap callback queues unqueued rows.
     */
    private void buildDownloadList() {
        List<VideoInfo> list = cacheVideoBean.getVideoList();
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                VideoInfo videoInfo = list.get(i);
                CacheDownLoadBean cacheDownLoadBean = new CacheDownLoadBean();
                long courseId = cacheVideoBean.getCourseBean().getId();
                String courseTitle = cacheVideoBean.getCourseBean().getTitle();
                String courseCoverUrl = cacheVideoBean.getCourseBean().getCoverUrl();
                int position = i;
                cacheDownLoadBean.setIndex(position);
                cacheDownLoadBean.setSdUrl(videoInfo.getNormalUrl());
                cacheDownLoadBean.setHdUrl(videoInfo.getHighUrl());
                cacheDownLoadBean.setFhdUrl(videoInfo.getSuperUrl());
                // Only the row whose position equals the intent's video position is marked
                // selected.
                cacheDownLoadBean.setSelected(cacheVideoBean.getVideoPosition() == position);
                // A cached video gets 2. An uncached one with no stored entity for this course and
                // id gets 0. Otherwise it stays 1, meaning an entity exists but the file is not
                // cached yet.
                int status = 1;
                if (VideoCacheManager.getInstance().isCached(videoInfo)) {
                    status = 2;
                } else if (!VideoCacheManager.getInstance().isEntityExist(cacheVideoBean.getCourseBean().getId(), videoInfo.getDuration())) {
                    status = 0;
                }
                cacheDownLoadBean.setStatus(status);
                cacheDownLoadBean.setTitle(videoInfo.getTitle());
                // The same value passed to isEntityExist above is stored as the row's video id, so
                // the status check and the saved entity use one key.
                cacheDownLoadBean.setVideoId(videoInfo.getDuration());
                cacheDownLoadBean.setHdSize(videoInfo.getHighSize());
                cacheDownLoadBean.setSdSize(videoInfo.getNormalSize());
                cacheDownLoadBean.setFhdSize(videoInfo.getSuperSize());
                downloadItems.add(cacheDownLoadBean);
            }
        }
        adapter = new MultiTypeAdapter(downloadItems);
        adapter.register(CacheDownLoadBean.class, new CacheVideoBinder(this, new CacheVideoListener() {
            @Override
            public void startCache(CacheDownLoadBean video) {
                // Only status 0 rows are queued; rows at 1 or 2 show a toast instead. For example,
                // tapping a new row at quality 1 adds one to cachedCount and adds its hdSize to
                // cachedSize.
                if (video.getStatus() == 0) {
                    cachedCount++;
                    cachedSize += video.getSize(selectedQuality);
                    updateCacheInfo();
                    // The bean does not override equals, so indexOf finds this exact object. The
                    // set call then puts the same object back at that index.
                    int index = downloadItems.indexOf(video);
                    video.setStatus(1);
                    downloadItems.set(index, video);
                    saveCacheEntity(video);
                    adapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(R.string.video_has_in_cache_queue);
                }
            }
        }));
        getDataBinding().cacheList.setAdapter(adapter);
        getDataBinding().cacheList.setLayoutManager(new WrapLinearLayoutManager(CacheVideoActivity.this));
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds a VideoCacheEntity for the selected quality and hands it to VideoCacheManager. How it
     * is handed over depends on the network and the cellular setting.
     */
    private void saveCacheEntity(CacheDownLoadBean video) {
        boolean isShow = false;
        //首先判断data networks 和 是否是wifi
        if (BlurBitmapUtil.isCellularNetwork(this)) {
            PreferenceSettingManager.SettingDataModel settingModel = BlurBitmapUtil.getSettingModel();
            if (settingModel != null && !settingModel.switchOn) {
                boolean wifiOnly = VideoCacheManager.getInstance().isWifiOnly();
                isShow = true;
                if (!wifiOnly) {
                    //弹提示
                    DialogUtils.createCommonDialogWithButtons(null, App.getAppContext().getString(R.string.confirm_dialog), false, App.getAppContext().getString(R.string.go_to_setting), () -> {
                        ARouter.getInstance().build("/me/SettingActivity").navigation();
                    }, App.getAppContext().getString(R.string.temp_not_need), () -> {

                    }).show(getSupportFragmentManager(), "cellularCache");
                    VideoCacheManager.getInstance().setWifiOnly(true);
                }
            }
        }

        VideoCacheEntity videoCacheEntity = new VideoCacheEntity();
        videoCacheEntity.setTimeTag(System.currentTimeMillis());
        videoCacheEntity.setVideoId(video.getVideoId());
        videoCacheEntity.setVideoUrl(video.getUrl(selectedQuality));
        videoCacheEntity.setVideoSharpness(selectedQuality);
        videoCacheEntity.setVideoName(video.getTitle());
        // A new entity starts with no bytes cached and with the full size for the selected
        // quality.
        videoCacheEntity.setCacheSize(0L);
        videoCacheEntity.setVideoSize(video.getSize(selectedQuality));
        videoCacheEntity.setStatus(-1);
        videoCacheEntity.setPosition(video.getIndex());
        videoCacheEntity.setCourseId(cacheVideoBean.getCourseBean().getId());
        videoCacheEntity.setCourseTitle(cacheVideoBean.getCourseBean().getTitle());
        videoCacheEntity.setFavoriteType(favoriteType);
        videoCacheEntity.setVideoCount(cacheVideoBean.getVideoList().size());
        videoCacheEntity.setCoverUrl(cacheVideoBean.getCourseBean().getCoverUrl());
        videoCacheEntity.setCategoryId(cacheVideoBean.getCourseBean().getCategoryId());
        // In the cellular case the entity is saved with status 0 through saveEntity. Otherwise it
        // keeps status -1 and goes through addEntity.
        if (isShow) {
            videoCacheEntity.setStatus(0);
            VideoCacheManager.getInstance().saveEntity(videoCacheEntity);
        } else
            VideoCacheManager.getInstance().addEntity(videoCacheEntity);

    }


    /**
     * Marks as 2 the first row whose URL at the current quality equals the task's URL;
     * TextUtils.equals also treats two nulls as equal. A null task is ignored, and the adapter is
     * null when the list was never built.
     */
    private void markTaskFinished(M3U8Task task) {
        if (task != null) {
            String url = task.getUrl();
            for (CacheDownLoadBean bean : downloadItems) {
                if (TextUtils.equals(url, bean.getUrl(selectedQuality))) {
                    bean.setStatus(2);
                    break;
                }
            }
            if (adapter != null) adapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The observer skips null values, so this post does not rebuild the list.
        if (courseLiveData != null)
            courseLiveData.postValue(null);
        VideoCacheManager.getInstance().removeListener(videoLoadListener);
    }

    /**
     * Shows the queued count, the queued size and the free external storage, both sizes formatted
     * by VideoView.formatSize.
     */
    private void updateCacheInfo() {
        getDataBinding().cacheInfoLayout.setVisibility(View.VISIBLE);
        String info = this.getString(R.string.has_cache, cachedCount);
        getDataBinding().hasCacheText.setText(info);
        String cacheInfo = this.getString(R.string.current_cache, VideoView.formatSize(cachedSize), VideoView.formatSize(Environment.getExternalStorageDirectory().getFreeSpace()));
        getDataBinding().currentCacheText.setText(cacheInfo);
        getDataBinding().currentCacheText.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When downloadItems has entries, the adapter is not null, because buildDownloadList sets
        // both.
        if (downloadItems.size() > 0) adapter.notifyDataSetChanged();
    }
}
