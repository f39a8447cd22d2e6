/*
 * Binds one recommended-course card on the home page from the CourseBaseBean inside
 * MasterShareData. It fills the cover image and title tag, parses the author JSON for the first
 * author's name, and for type 2 parses the video JSON to build a duration, count and views line.
 * It then sets a top margin only on the first card, greys the title when study history reports 100
 * percent, and shows a new icon for recent courses. Every branch that sets visibility, margin or
 * colour also sets the other case, because the holder is reused across courses.
 */
package com.netease.game.gameacademy.course.home.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.AuthorInfo;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.data.MasterShareData;
import com.netease.game.gameacademy.course.databinding.ItemHomeRecommendMasterBinding;

import java.util.List;

/**
 * The layout and most strings come from the base module's R; only count_view is read from the
 * course module's R.
 */
public class MasterShareBinder extends ItemViewBindingTemplate<MasterShareData, ItemHomeRecommendMasterBinding> {

    /**
     * The boolean argument is not stored; construction only passes the context up.
     */
    public MasterShareBinder(Context context, boolean flag) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_home_recommend_master;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemHomeRecommendMasterBinding, MasterShareData> holder,
                            @NonNull MasterShareData data) {
        // A null course stops the bind before any view is touched.
        final CourseBaseBean course = data.getCourse();
        if (course == null) {
            return;
        }

        BitmapUtil.loadRoundedImage(
                context,
                FTPReply.trimToHttps(course.getCoverUrl()),
                holder.getViewDataBinding().avatarImage,
                FTPReply.dp2px(8.0f));
        // The title is shown with the category name looked up by category id with the fixed
        // argument 3, and 0 as the last argument.
        holder.getViewDataBinding().tagText.setTagWithBackground(course.getTitle(), RouterUtils.getCourseService().getCategoryName(course.getCategoryId(), 3),0);

        // The author field holds a JSON array string; a parse failure is caught and printed, and
        // the description is left as it was.
        String authorInfoString = course.getAuthorInfo();
        if (!TextUtils.isEmpty(authorInfoString)) {
            try {
                List<AuthorInfo> authorInfo = HttpUtils.getGson().fromJson(authorInfoString,
                        new TypeToken<List<AuthorInfo>>() {
                        }.getType());

                // Only the first author's name is shown; an empty or null list leaves the
                // description unchanged.
                if (authorInfo != null && authorInfo.size() > 0) {
                    holder.getViewDataBinding().descriptionText.setText(authorInfo.get(0).getAuthorName());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Type 2 courses get the video summary and the visible badge; every other type gets a
        // plain view count and no badge.
        if (course.getType() == 2) {
            String content = course.getContent();
            try {
                if (!TextUtils.isEmpty(content)) {
                    VideoInfo videoInfo = HttpUtils.getGson().fromJson(content,
                            new TypeToken<VideoInfo>() {
                            }.getType());

                    // The summary is built only when parsing gives at least one video.
                    if (videoInfo != null && videoInfo.getVideos().size() > 0) {

                        int videoSize = videoInfo.getVideos().size();
                        // Video times are summed and then divided by 60 in integer math, so times
                        // of 150 and 100 give 250 and show 4.
                        int time = 0;
                        for (VideoInfo.Videos videos : videoInfo.getVideos()) {
                            time += videos.getVideoTime();
                        }
                        // The video_course_info format gets the total divided by 60, the number of
                        // videos and the view count, in that order.
                        String courseInfo = context.getResources().getString(R.string.video_course_info,
                                time / 60, videoSize, course.getViewCount());

                        holder.getViewDataBinding().nameText.setText(courseInfo);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The badge is shown for type 2 even when the content is empty or fails to parse.
            holder.getViewDataBinding().badgeImage.setVisibility(View.VISIBLE);
        } else {
            String viewCountText = context.getString(com.netease.game.gameacademy.course.R.string.count_view, course.getViewCount());
            holder.getViewDataBinding().nameText.setText(viewCountText);
            holder.getViewDataBinding().badgeImage.setVisibility(View.GONE);
        }

        // Clicks open the course detail with the course id and the fixed second argument 3.
        holder.getViewDataBinding().containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterUtils.openCourseDetail(course.getId(), 3);
            }
        });

        // Only the first card gets a 20dp top margin; the else branch resets it to 0 so a reused
        // holder does not keep the margin.
        if (data.isFirst()) {
            ViewGroup.MarginLayoutParams  layoutParams = (RecyclerView.LayoutParams)holder.getViewDataBinding().containerLayout.getLayoutParams();
            layoutParams.topMargin = CommonUtils.dpToPx(context, 20);
            holder.getViewDataBinding().containerLayout.setLayoutParams(layoutParams);
        }else {
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams)holder.getViewDataBinding().containerLayout.getLayoutParams();
            layoutParams.topMargin = 0;
            holder.getViewDataBinding().containerLayout.setLayoutParams(layoutParams);
        }

        // Grey out the title once the course has been fully studied
        String studyHistoryString = course.getHistory();
        // Both the empty-history case and the incomplete case set the normal colour, so a reused
        // holder never keeps the grey.
        if (!TextUtils.isEmpty(studyHistoryString)) {
            StudyHistoryListBean.StudyProgressData studyProgressData
                    = StudyHistoryListBean.getHistoryData(studyHistoryString);

            // StudyHistoryListBean.getHistoryData parses the history string; only an exact percent
            // of 100 turns the title grey.
            if (studyProgressData != null && studyProgressData.percent == 100) {
                holder.getViewDataBinding().tagText.setTextColor(context.getResources().getColor(R.color.title_grey));
            } else {
                holder.getViewDataBinding().tagText.setTextColor(context.getResources().getColor(R.color.text_color33));
            }
        } else {
            holder.getViewDataBinding().tagText.setTextColor(context.getResources().getColor(R.color.text_color33));
        }

        // Show the icon only for courses published within the last seven days
        if (System.currentTimeMillis() - course.getPublishAt() > 604800000L) {
            // publishAt is compared directly with System.currentTimeMillis(); a publish time later
            // than now gives a negative difference, so that course keeps the icon.
            holder.getViewDataBinding().iconImage.setVisibility(View.GONE);
        }else {
            holder.getViewDataBinding().iconImage.setVisibility(View.VISIBLE);
        }
    }
}
