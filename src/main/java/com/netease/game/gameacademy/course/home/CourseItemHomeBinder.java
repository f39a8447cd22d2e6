/*
 * Binds a CourseData to a card in a two-column course grid. It shows the title with its category
 * tag and a rounded cover sized to half the usable width at a 16:10 ratio. Left and right margins
 * alternate by adapter position, and a tap opens the course detail. A play icon appears when the
 * course type is 2, and a "new" badge appears when the course was published within the last seven
 * days.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.databinding.ItemCourseCourseBinding;

public class CourseItemHomeBinder extends ItemViewBindingTemplate<CourseData, ItemCourseCourseBinding> {

    public CourseItemHomeBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_course_course;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemCourseCourseBinding, CourseData> holder, @NonNull CourseData courseData) {
        // A null bean skips all binding, so a recycled row keeps the content from its previous
        // binding.
        if (courseData.getBean() != null) {
            holder.getViewDataBinding().courseTitle.setTagWithBackground(courseData.getBean().getTitle(), RouterUtils.getCourseService().getCategoryTitle(courseData.getBean().getCategoryId()),0);

            ViewGroup.LayoutParams layoutParams = holder.getViewDataBinding().courseImage.getLayoutParams();
            // The screen width minus 20dp twice and 20dp once is split between two columns and
            // then scaled to 10/16. Example: with a width of 1080px at density 3, (1080 - 120 -
            // 60) / 2 = 450, and 450 * 10 / 16 = 281 in integer arithmetic.
            layoutParams.height = ((context.getResources().getDisplayMetrics().widthPixels - CommonUtils.dp2px(context,20)*2
                    - CommonUtils.dp2px(context, 20)) / 2) * 10 / 16;
            holder.getViewDataBinding().courseImage.setLayoutParams(layoutParams);
            holder.getViewDataBinding().courseImage.setScaleType(ImageView.ScaleType.FIT_XY);

            // The corner radius is 8dp converted to pixels; the suffix is appended to the cover
            // URL exactly as written.
            BitmapUtil.loadRoundedImage(context, courseData.getBean().getCoverUrl() + "?fop=imageView/2/l/500", holder.getViewDataBinding().courseImage, FTPReply.dp2px(8f));
            // The cast requires the root layout to be a direct child of a RecyclerView.
            ViewGroup.MarginLayoutParams params = (RecyclerView.LayoutParams) holder.getViewDataBinding().rootLayout.getLayoutParams();
            // Even positions get a 6dp right margin and odd positions a 6dp left margin, which
            // leaves a 12dp gap between the two cards of a pair.
            if (holder.getAdapterPosition() % 2 == 0) {
                params.rightMargin = CommonUtils.dp2px(context, 6);
                params.leftMargin = 0;
            } else {
                params.leftMargin = CommonUtils.dp2px(context, 6);
                params.rightMargin = 0;
            }
            holder.getViewDataBinding().rootLayout.setLayoutParams(params);
            holder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures this bind's courseData, so a rebound row replaces it
                    // with the new course.
                    RouterUtils.openCourseDetail(courseData.getBean().getId(),1);
                }
            });

            // Only type 2 shows the player icon; every other type hides it with GONE.
            if (courseData.getBean().getType() == 2) {
                holder.getViewDataBinding().playerIcon.setVisibility(View.VISIBLE);
            } else {
                holder.getViewDataBinding().playerIcon.setVisibility(View.GONE);
            }

            // Courses published within the last week get the "new" badge
            long timeDiff = System.currentTimeMillis() - courseData.getBean().getPublishAt();
            // 7 * 24 * 3600 * 1000 = 604,800,000 ms, which still fits in an int. A course
            // published eight days ago hides the badge, and a publishAt in the future gives a
            // negative difference, which shows it.
            if (timeDiff > 7 * 24 * 3600 * 1000) {
                holder.getViewDataBinding().newBadge.setVisibility(View.GONE);
            } else {
                holder.getViewDataBinding().newBadge.setVisibility(View.VISIBLE);
            }
        }

    }
}
