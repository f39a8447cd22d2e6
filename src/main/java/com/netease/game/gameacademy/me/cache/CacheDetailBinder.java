/*
 * Binds one cached video row: the cover, a numbered title, the size, the watch progress from
 * StudyRecordHelper, and a checkbox that appears only in edit mode. Tapping the row toggles the
 * checkbox in edit mode; otherwise it opens the course detail route at this video. Each checkbox
 * change writes back into the CacheDetailData and calls ICheckListener.refreshDeleteButton, so the
 * activity can recount the selection.
 */
package com.netease.game.gameacademy.me.cache;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.StudyRecordHelper;
import com.netease.game.gameacademy.base.video.VideoView;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemCacheIngBinding;

public class CacheDetailBinder extends ItemViewBinder {
    private Context context;
    /**
     * Fixed at construction and shared by every row for navigation and the study-progress lookup.
     */
    long courseId;
    int favoriteType;

    ICheckListener checkListener;

    public CacheDetailBinder(Context context, long courseId, int favoriteType, ICheckListener checkListener) {
        this.context = context;
        this.courseId = courseId;
        this.favoriteType = favoriteType;
        this.checkListener = checkListener;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        final ItemCacheIngBinding binding = ItemCacheIngBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BaseHolder<>(binding.getRoot(), binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {
        BaseHolder<ItemCacheIngBinding, ?> baseHolder = (BaseHolder<ItemCacheIngBinding, ?>) holder;
        CacheDetailData data = (CacheDetailData) item;

        //加载封面
        BitmapUtil.loadRoundImage(context, data.getEntity().getCoverUrl(), baseHolder.getViewDataBinding().cacheImageView, FTPReply.dp2px(8.0F));
        //加载视频标题
        String title = context.getResources().getString(R.string.video_select_title, data.getEntity().getPosition() + 1, data.getEntity().getVideoName());
        baseHolder.getViewDataBinding().titleText.setText(title);
        baseHolder.getViewDataBinding().progressBar.setVisibility(View.GONE);
        //显示缓存大小
        baseHolder.getViewDataBinding().sizeText.setText(VideoView.formatSize(data.getEntity().getVideoSize()));
        //设置点击回调
        baseHolder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode the tap only flips the checkbox; its change listener then updates
                // the data and the activity.
                if (data.isEditMode()) {
                    if (data.isChecked()) {
                        baseHolder.getViewDataBinding().courseCheckBox.setChecked(false);
                    } else {
                        baseHolder.getViewDataBinding().courseCheckBox.setChecked(true);
                    }
                } else {
                    // Outside edit mode this opens course detail with video_cache set, plus this
                    // video's position and id.
                    Postcard postcard = ARouter.getInstance().build("/course/CourseDetailActivity");
                    postcard.withLong("course_id", courseId);
                    postcard.withInt("favorite_type", favoriteType);
                    postcard.withBoolean("video_cache", true);
                    postcard.withInt("video_position_course", data.getEntity().getPosition());
                    postcard.withLong("video_id", data.getEntity().getVideoId());
                    postcard.navigation();
                }
            }
        });

        // The lookup uses the same one-based index. Watch time is shown only when the record's
        // video id matches this entity and the time is above zero; otherwise the not-watched text
        // is shown.
        StudyHistoryListBean.StudyProgressData studyRecord = StudyRecordHelper.getStudyProgress(courseId, data.getEntity().getPosition()+1);
        if (studyRecord != null && data.getEntity().getVideoId() == studyRecord.videoId && studyRecord.videoWatchTime > 0) {
            String progress = BlurBitmapUtil.formatWatchTime(studyRecord.videoWatchTime);
            String text = context.getResources().getString(R.string.cache_video_watch, progress);
            baseHolder.getViewDataBinding().statusText.setText(text);
        } else {
            baseHolder.getViewDataBinding().statusText.setText(R.string.cache_video_no_watch);
        }

        //编辑模式下显示checkBox
        if (data.isEditMode()) {
            baseHolder.getViewDataBinding().courseCheckBox.setVisibility(View.VISIBLE);
            //调整条目左边距,给checkBox留出位置
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseHolder.getViewDataBinding().rootLayout.getLayoutParams();
            // Edit mode drops the left margin to 0 to make room for the checkbox; normal mode
            // restores 20dp.
            layoutParams.leftMargin = 0;
            baseHolder.getViewDataBinding().rootLayout.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) baseHolder.getViewDataBinding().rootLayout.getLayoutParams();
            layoutParams.leftMargin = CommonUtils.dp2px(context, 20);
            baseHolder.getViewDataBinding().rootLayout.setLayoutParams(layoutParams);
            baseHolder.getViewDataBinding().courseCheckBox.setVisibility(View.GONE);
        }

        //显示checkBox的选中状态
        baseHolder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(null);
        if (data.isChecked()) {
            baseHolder.getViewDataBinding().courseCheckBox.setChecked(true);
        } else {
            baseHolder.getViewDataBinding().courseCheckBox.setChecked(false);
        }

        //设置checkBox选中状态的监听
        baseHolder.getViewDataBinding().courseCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The data flag is updated before the callback, because countSelected reads these
                // flags.
                data.setChecked(isChecked);
                if (checkListener != null) {
                    checkListener.refreshDeleteButton();
                }
            }
        });
    }
}
