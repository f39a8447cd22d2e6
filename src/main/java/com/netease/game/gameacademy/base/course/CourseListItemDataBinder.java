/*
 * Binds a CourseData item into a course-list row. onCreateViewHolder inflates the row and wraps it
 * in a BaseHolder. onBindViewHolder casts the holder and item back and fills the row: title with
 * category tag, rounded cover, click-through to course detail, a view-count or video summary line,
 * a top margin, the title colour from study progress, and an optional new badge. Every item passed
 * here must be a CourseData.
 */
package com.netease.game.gameacademy.base.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemCourseListBinding;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;
import com.netease.game.gameacademy.base.network.bean.study_history.StudyHistoryListBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;

import java.util.Iterator;

public class CourseListItemDataBinder extends ItemViewBinder {
    private Context context;
    /**
     * When false, onBindViewHolder never touches the resNew view's visibility.
     */
    private boolean showNewBadge = false;

    public CourseListItemDataBinder(Context context) {
        this.context = context;
    }

    public CourseListItemDataBinder(Context context, boolean showNewBadge) {
        this.context = context;
        this.showNewBadge = showNewBadge;
    }
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object o) {
        // The casts are unchecked, so a holder not built by onCreateViewHolder, or an item of
        // another type, throws ClassCastException here.
        BaseHolder<ItemCourseListBinding, Object> courseHolder = (BaseHolder<ItemCourseListBinding, Object>)holder;
        CourseData book = (CourseData) o;
        CourseBaseBean bean = book.getBean();

        if (bean != null) {
            // The category name is looked up through the course service using the bean's category
            // id.
            courseHolder.getViewDataBinding().title.setTagWithBackground(bean.getTitle(), RouterUtils.getCourseService().getCategoryTitle(bean.getCategoryId()), 0);
            // The cover URL goes through FTPReply.trimToHttps before loading, with corners rounded
            // by 8 dp converted to pixels.
            BitmapUtil.loadRoundedImage(context, FTPReply.trimToHttps(bean.getCoverUrl()), courseHolder.getViewDataBinding().cover, FTPReply.dp2px(8.0F));

            // The listener captures this bean, so each rebind replaces it and a recycled row opens
            // the course it now shows.
            courseHolder.getViewDataBinding().container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterUtils.openCourseDetail(bean.getId(), 1);
                }
            });
            // Type 2 shows the video summary and the player icon. Type 1, and any other type,
            // shows only the view count and hides the player.
            if (bean.getType() == 1) {
                String viewCount = context.getString(R.string.count_view, bean.getViewCount());
                courseHolder.getViewDataBinding().viewNum.setText(viewCount);
                courseHolder.getViewDataBinding().player.setVisibility(View.GONE);
            } else if(bean.getType() == 2) {
                String json = bean.getContent();
                try {
                    if (!TextUtils.isEmpty(json)) {
                        // Content is parsed as JSON into VideoInfo. A parse error lands in the
                        // catch, which leaves the old viewNum text but still shows the player
                        // icon. An empty string or an empty video list also leaves viewNum
                        // unchanged.
                        VideoInfo entity = HttpUtils.getGson().fromJson(json, new TypeToken<VideoInfo>() { }.getType());
                        if (entity != null && entity.getVideos().size() > 0) {
                            // Sums getVideoTime over all videos. For example, times of 300 and 420
                            // give 720, shown as 720/60 = 12. Integer division means a total under
                            // 60 shows 0.
                            int duration = 0;
                            Iterator<VideoInfo.Videos> iterator = entity.getVideos().iterator();
                            while (iterator.hasNext()) {
                                duration += iterator.next().getVideoTime();
                            }
                            String viewCount = context.getResources().getString(R.string.video_course_info, duration/60, entity.getVideos().size(), bean.getViewCount());
                            courseHolder.getViewDataBinding().viewNum.setText(viewCount);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                courseHolder.getViewDataBinding().player.setVisibility(View.VISIBLE);
            } else {
                String viewCount = context.getString(R.string.count_view, bean.getViewCount());
                courseHolder.getViewDataBinding().viewNum.setText(viewCount);
                courseHolder.getViewDataBinding().player.setVisibility(View.GONE);
            }
            // Both branches assign topMargin because the params object stays with a recycled row:
            // the first item gets 20 dp and the others 0.
            if(book.isFirst()) {
                RecyclerView.LayoutParams topMargin = (RecyclerView.LayoutParams) courseHolder.getViewDataBinding().container.getLayoutParams();
                topMargin.topMargin = CommonUtils.dp2px(context, 20);
                courseHolder.getViewDataBinding().container.setLayoutParams(topMargin);
            } else {
                RecyclerView.LayoutParams topMargin = (RecyclerView.LayoutParams) courseHolder.getViewDataBinding().container.getLayoutParams();
                topMargin.topMargin = 0;
                courseHolder.getViewDataBinding().container.setLayoutParams(topMargin);
            }

            String history = bean.getHistory();
            // Only an exact percent of 100 greys the title. An empty history, a null parse result
            // or lower progress all use the normal colour, which must be set again for recycled
            // rows.
            if(!TextUtils.isEmpty(history)) {
                StudyHistoryListBean.StudyProgressData databean = StudyHistoryListBean.getHistoryData(history);
                if(databean != null && databean.percent == 100) {
                    courseHolder.getViewDataBinding().title.setTextColor(context.getResources().getColor(R.color.title_grey));
                } else {
                    courseHolder.getViewDataBinding().title.setTextColor(context.getResources().getColor(R.color.text_color33));
                }
            } else {
                courseHolder.getViewDataBinding().title.setTextColor(context.getResources().getColor(R.color.text_color33));
            }

            // The "new" mark is shown only for courses published within the configured period
            if(showNewBadge) {
                // Compares the milliseconds elapsed since getPublishAt with the value from
                // getCurrentCourseId(). A larger gap hides the badge; an equal or smaller one
                // shows it.
                if((System.currentTimeMillis() - bean.getPublishAt()) > RouterUtils.getCourseService().getCurrentCourseId()) {
                    courseHolder.getViewDataBinding().resNew.setVisibility(View.GONE);
                } else {
                    courseHolder.getViewDataBinding().resNew.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        // Inflates with the stored context instead of the given layoutInflater. attachToRoot is
        // false, so the RecyclerView adds the row itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_course_list, viewGroup, false);
        RecyclerView.ViewHolder holder = new BaseHolder<>(binding.getRoot(), binding);
        return holder;
    }
}
