/*
 * Binds one notification-center recommendation row, built from a data-binding layout whose holder
 * keeps the binding. onBindViewHolder first resets the recycled row. It then reads contentType and
 * a nested contentPreview from the item's JSON content and picks one branch per type. Each branch
 * turns the preview into a bean with Gson, fills the text views, and calls loadCover for the
 * image. It then sets a click action that goes to RouterUtils or, for activities only, to the
 * shared NotificationCenterViewModel.
 */
package com.netease.game.gameacademy.me.notification_center.children;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.bumptech.glide.RequestBuilder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.GlideRequest;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCActivity;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCCourse;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCNews;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCShare;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCSubject;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCSystem;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.RoundedCornersTransformation;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemNotificationRecommendBinding;
import com.netease.game.gameacademy.me.notification_center.NotificationCenterViewModel;

import org.json.JSONException;
import org.json.JSONObject;

public class ViewBinderRecommend extends ItemViewBinder {

    /**
     * Supplied by the caller and used only by the click handler of the activity branch
     * (contentType 15).
     */
    NotificationCenterViewModel viewModel;

    public ViewBinderRecommend(NotificationCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToParent is false because RecyclerView adds the row to the parent itself.
        ItemNotificationRecommendBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_notification_recommend, parent, false);
        ViewHolder holder = new ViewHolder(binding);
        return holder;
    }

    /**
     * Keeps the generated binding so onBindViewHolder can reach every child view without lookups.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNotificationRecommendBinding binding;

        ViewHolder(ItemNotificationRecommendBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Loads webUrl into the cover with only the top corners rounded. The radius is 12 dp turned
     * into pixels by dip2px, and the margin is 0.
     */
    private void loadCover(ViewHolder holder, String webUrl) {

        int radius = BlurBitmapUtil.dip2px(App.getAppContext(), 12);
        RoundedCornersTransformation trans = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP);
        // Builds a drawable request from FTPReply.glide on the row's own view, then sets the URL
        // on it.
        RequestBuilder builder = FTPReply.glide(holder.itemView).asDrawable();
        builder.load(webUrl);
        ((GlideRequest) builder).transform(trans).into(holder.binding.cover);

    }

    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull Object item) {

        // Safe only because onCreateViewHolder always creates this inner ViewHolder type.
        ViewHolder h = (ViewHolder) holder;
        MessagesBean.ArrayBean.DatasBean mBean = ((MessagesBean.ArrayBean.DatasBean) item);

        // 时间
        h.binding.time.setText(BlurBitmapUtil.formatTime(mBean.getCreatedAt()));
        // Holders are recycled, so every optional view is hidden first and the shared views are
        // reset. Each branch then shows only the views its type uses, so a row last bound as an
        // activity does not keep its location or stage tag.
        h.binding.title.setVisibility(View.VISIBLE);
        h.binding.cover.setVisibility(View.VISIBLE);
        // Clearing the listener stops rows of type 14, 51 or an unknown type from keeping a click
        // action from an earlier bind.
        h.binding.getRoot().setOnClickListener(null);
        h.binding.typeName.setText("");
        h.binding.typeIcon.setImageDrawable(null);
        h.binding.content.setText("");
        h.binding.extraView.setVisibility(View.GONE);
        h.binding.stageTag.setVisibility(View.GONE);
        h.binding.actionView.setVisibility(View.GONE);
        h.binding.location.setVisibility(View.GONE);//地点
        h.binding.subtitle.setVisibility(View.GONE);//副标题
        h.binding.categoryTag.setVisibility(View.GONE);

        // If the content is not valid JSON, contentType stays 0 and only the fallback branch below matches.
        // optInt also gives 0 and optString gives "" when a key is absent.
        int contentType = 0;
        // optString returns a nested JSON object as its JSON text, and each branch then hands that
        // text to Gson.
        String contentPreview = "";
        try {
            JSONObject jsonContent = new JSONObject(mBean.getContent());
            contentType = jsonContent.optInt("contentType");
            contentPreview = jsonContent.optString("contentPreview");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Course. The category tag comes from the course service by numeric category id, and a
        // click opens course detail with the id and 1.
        if (contentType == 11) {

            h.binding.typeName.setText("课程");
            BitmapUtil.loadImage(h.itemView.getContext(), R.drawable.icon_recommend_course, h.binding.typeIcon);
            Gson gson = new Gson();
            NCCourse parsedBean = gson.fromJson(contentPreview, new TypeToken<NCCourse>() {
            }.getType());

            h.binding.categoryTag.setVisibility(View.VISIBLE);
            // getCategoryTitle is used here, while the subject and share branches use
            // getCategoryName with a second argument of 2 or 3.
            h.binding.categoryTag.setText(RouterUtils.getCourseService().getCategoryTitle(parsedBean.getCategoryId()));
            h.binding.title.setText(parsedBean.getTitle());
            h.binding.content.setText(parsedBean.getIntro());
            loadCover(h, parsedBean.getCoverUrl());

            h.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RouterUtils.openCourseDetail(parsedBean.getId(), 1);

                }
            });


        } else if (contentType == 12) {

            // Subject. Shows the same views as the course branch, and a click opens subject detail
            // with 2.
            h.binding.typeName.setText("专题");
            BitmapUtil.loadImage(h.itemView.getContext(), R.drawable.icon_recommend_project, h.binding.typeIcon);
            Gson gson = new Gson();
            NCSubject parsedBean = gson.fromJson(contentPreview, new TypeToken<NCSubject>() {
            }.getType());
            h.binding.categoryTag.setVisibility(View.VISIBLE);
            // NCSubject holds its category id as a string, so it is parsed to int before the
            // lookup.
            h.binding.categoryTag.setText(RouterUtils.getCourseService().getCategoryName(Integer.parseInt(parsedBean.getCategoryId()), 2));

            h.binding.title.setText(parsedBean.getTitle());
            h.binding.content.setText(parsedBean.getIntro());
            loadCover(h, parsedBean.getCoverUrl());
            h.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RouterUtils.openSubjectDetail(parsedBean.getId(), 2);

                }
            });
        } else if (contentType == 13) {
            // Share. Also opens course detail on click, but with 3 instead of 1.
            h.binding.typeName.setText("大咖");
            BitmapUtil.loadImage(h.itemView.getContext(), R.drawable.icon_recommend_master, h.binding.typeIcon);
            Gson gson = new Gson();
            NCShare parsedBean = gson.fromJson(contentPreview, new TypeToken<NCShare>() {
            }.getType());
            h.binding.title.setText(parsedBean.getTitle());
            h.binding.content.setText(parsedBean.getIntro());
            h.binding.categoryTag.setVisibility(View.VISIBLE);
            h.binding.categoryTag.setText(RouterUtils.getCourseService().getCategoryName(parsedBean.getCategoryId(), 3));
            loadCover(h, parsedBean.getCoverUrl());
            h.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RouterUtils.openCourseDetail(parsedBean.getId(), 3);

                }
            });
        } else if (contentType == 14) {
            // nothing is shown for this type
            h.binding.title.setVisibility(View.GONE);
            h.binding.cover.setVisibility(View.GONE);
        } else if (contentType == 15) {

            // Activity. Unlike the other branches, it fills the subtitle and location, and shows
            // the intro in the subtitle rather than in content.
            h.binding.typeName.setText("活动");
            BitmapUtil.loadImage(h.itemView.getContext(), R.drawable.icon_recommend_activity, h.binding.typeIcon);
            Gson gson = new Gson();
            NCActivity parsedBean = gson.fromJson(contentPreview, new TypeToken<NCActivity>() {
            }.getType());
            loadCover(h, parsedBean.getCoverUrl());
            h.binding.title.setText(parsedBean.getTitle());
            h.binding.location.setVisibility(View.VISIBLE);
            h.binding.location.setText(String.format("地点: %s", parsedBean.getLocation()));
            h.binding.subtitle.setVisibility(View.VISIBLE);
            h.binding.subtitle.setText(parsedBean.getIntro());
            // If start and end format to the same date, only one date is shown. An event that
            // starts and ends on one day reads as a single date, not a range.
            String startTime = BlurBitmapUtil.formatDate(parsedBean.getStartTime());
            String endTime = BlurBitmapUtil.formatDate(parsedBean.getEndTime());
            if (startTime.equals(endTime)) {

                h.binding.content.setText(String.format("时间: %s", startTime));
            } else {
                h.binding.content.setText(String.format("时间: %s - %s", startTime, endTime));
            }

            // The stage is judged against the clock once per bind and is not refreshed until the
            // row is bound again. With start 1000 and end 2000, a time of 999 gives the pending
            // tag, 1000 to 2000 (both ends inclusive) gives ongoing, and 2001 gives ended.
            long currentTime = System.currentTimeMillis();
            if (currentTime < parsedBean.getStartTime()) {
                h.binding.stageTag.setText("预告");
                h.binding.stageTag.setBackgroundResource(R.drawable.tag_bg_stage_pending);
            } else if (currentTime >= parsedBean.getStartTime() && currentTime <= parsedBean.getEndTime()) {
                h.binding.stageTag.setText("进行中");
                h.binding.stageTag.setBackgroundResource(R.drawable.tag_bg_stage_ongoing);
            } else {
                h.binding.stageTag.setText("已结束");
                h.binding.stageTag.setBackgroundResource(R.drawable.tag_bg_stage_end);
            }
            // Shown after the text and background are set. The reset at the top hides the tag
            // again for every other type.
            h.binding.stageTag.setVisibility(View.VISIBLE);


            h.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The view model is given the activity id to load, rather than this row
                    // opening a route itself.
                    viewModel.loadActivity(parsedBean.getId());

                }
            });

        } else if (contentType == 16) {

            // News. A click opens news detail with the id and 5.
            h.binding.typeName.setText("资讯");
            BitmapUtil.loadImage(h.itemView.getContext(), R.drawable.icon_recommend_information, h.binding.typeIcon);
            Gson gson = new Gson();
            NCNews parsedBean = gson.fromJson(contentPreview, new TypeToken<NCNews>() {
            }.getType());
            h.binding.title.setText(parsedBean.getTitle());
            h.binding.content.setText(parsedBean.getIntro());

            loadCover(h, parsedBean.getCoverUrl());

            h.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    RouterUtils.openNewsDetail(parsedBean.getId(), 5);

                }
            });

        } else if (contentType == 51) {

            // Announcement. Title and cover are hidden, and only the system message text in
            // content is shown.
            h.binding.title.setVisibility(View.GONE);
            h.binding.cover.setVisibility(View.GONE);

            h.binding.typeName.setText("公告");
            BitmapUtil.loadImage(h.itemView.getContext(), R.drawable.icon_system_informs, h.binding.typeIcon);
            Gson gson = new Gson();
            NCSystem parsedBean = gson.fromJson(contentPreview, new TypeToken<NCSystem>() {
            }.getType());

            h.binding.content.setText(parsedBean.getContent());

        } else {
            // Reached when contentType is 0 (bad or missing JSON) or any unlisted value. Content
            // stays empty from the reset, so only the type-free parts of the row remain.
            h.binding.title.setVisibility(View.GONE);
            h.binding.cover.setVisibility(View.GONE);
        }

    }
}
