/*
 * Binds one CourseData into an item_course_list row: a title with a newcomer tag, a rounded cover,
 * a click that routes to the course detail screen, a subtitle line and a top margin. The subtitle
 * depends on the bean's type. For type 2, the bean's content is parsed as JSON into VideoInfo to
 * add the total video minutes and the video count. NewcomerCourseFragment registers it for
 * CourseData in its adapter.
 */
package com.netease.game.gameacademy.discover.newcomer.course;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.reflect.TypeToken;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.databinding.ItemCourseListBinding;
import com.netease.game.gameacademy.base.network.HttpUtils;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.network.bean.course.VideoInfo;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;

import java.lang.reflect.Type;

public class CourseBinder extends ItemViewBindingTemplate<CourseData, ItemCourseListBinding> {
    public CourseBinder(Context context){
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return com.netease.game.gameacademy.base.R.layout.item_course_list;
    }

    @Override
    protected void bindItem(BaseHolder<ItemCourseListBinding, CourseData> holder, final CourseData item) {
        // The item is set and pending bindings are executed first, so the layout's bound fields
        // are current before the views below are set by hand.
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();
        holder.getViewDataBinding().title.setTagWithBackground(item.getBean().getTitle(),context.getString(R.string.new_comer),0);
        BitmapUtil.loadRoundedImage(context,item.getBean().getCoverUrl(),holder.getViewDataBinding().cover, FTPReply.dp2px(8.0f));
        // A new listener is set on every bind, so a recycled row routes to the course it now
        // shows.
        holder.getViewDataBinding().container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RouterUtils.openCourseDetailNewComer(item.getBean().getId(), 20,true);
            }
        });
        // Only type 2 shows the player icon; type 1 and every other value show just the formatted
        // publish time.
        if (item.getBean().getType() == 1) {
            long time = item.getBean().getPublishAt();
            holder.getViewDataBinding().viewNum.setText(BlurBitmapUtil.formatTime(time));
            holder.getViewDataBinding().player.setVisibility(View.GONE);
        }else if (item.getBean().getType() == 2) {
            CourseBaseBean courseBaseBean = item.getBean();
            TextView tvView = holder.getViewDataBinding().viewNum;
            String courseBaseContent = courseBaseBean.getContent();
            // If the content is empty, has no videos, or fails to parse, viewNum shows only the
            // publish time, but the player icon is still shown.
            tvView.setText(BlurBitmapUtil.formatTime(courseBaseBean.getPublishAt()));
            // Any exception thrown while parsing or summing is caught and printed, which leaves
            // the publish-time text set just above.
            try{
                if(!TextUtils.isEmpty(courseBaseContent)){
                    Type type = new TypeToken<VideoInfo>(){}.getType();
                    VideoInfo videoInfo = HttpUtils.getGson().fromJson(courseBaseContent,type);
                    if(videoInfo != null && videoInfo.getVideos().size()>0){
                        // total length of all videos, shown in minutes
                        int totalTime = 0;
                        for (VideoInfo.Videos video : videoInfo.getVideos()) {
                            totalTime += video.getVideoTime();
                        }
                        // The minutes come from integer division: lengths 90 and 100 sum to 190,
                        // and 190/60 gives 3, with the remainder dropped.
                        String str = context.getResources().getString(R.string.video_course_info_new_comer,
                                BlurBitmapUtil.formatTime(courseBaseBean.getPublishAt()),
                                totalTime/60,
                                videoInfo.getVideos().size());
                        tvView.setText(str);
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
            holder.getViewDataBinding().player.setVisibility(View.VISIBLE);
        }else {
            holder.getViewDataBinding().viewNum.setText(BlurBitmapUtil.formatTime(item.getBean().getPublishAt()));
            holder.getViewDataBinding().player.setVisibility(View.GONE);
        }
        // Both branches set the margin because rows are recycled: without the reset to 0, a reused
        // first row would keep its 20dp top gap at some other position.
        if (item.isFirst()){
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getViewDataBinding().container.getLayoutParams();
            params.topMargin = CommonUtils.dp2px(context,20);
            holder.getViewDataBinding().container.setLayoutParams(params);
        }else {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.getViewDataBinding().container.getLayoutParams();
            params.topMargin = 0;
            holder.getViewDataBinding().container.setLayoutParams(params);
        }

    }
}
