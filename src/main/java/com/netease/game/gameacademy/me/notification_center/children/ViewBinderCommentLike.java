/*
 * Binds reply and like notifications to a commentLikeView, and the constructor's type picks how
 * each item is parsed: 3 reads a like, 2 reads a reply. In both cases the item's content is
 * normalized by BlurBitmapUtil.getFormatedJson and deserialized with Gson into an NCRecomment
 * wrapper. Its contentPreview fills the avatar, nick, time, action text and original resource. A
 * tap passes the preview's resource id and type to navigateToResource, which picks the detail
 * screen. The activity held here is the context for course screens and the lifecycle owner for the
 * one network lookup.
 */
package com.netease.game.gameacademy.me.notification_center.children;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.activity.WebActivityDetailBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCComment;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCLike;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCRecomment;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemNotificationCommentLikeBinding;

public class ViewBinderCommentLike extends ItemViewBinder<MessagesBean.ArrayBean.DatasBean, ViewBinderCommentLike.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemNotificationCommentLikeBinding binding;

        ViewHolder(ItemNotificationCommentLikeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The default of 2 (reply) is always overwritten by the only constructor.
     */
    private int type = 2;
    /**
     * Used for course navigation and as the LifecycleOwner when observing the web-activity lookup.
     */
    private AppCompatActivity activity;

    public ViewBinderCommentLike(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemNotificationCommentLikeBinding binding = (ItemNotificationCommentLikeBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_notification_comment_like, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessagesBean.ArrayBean.DatasBean item) {
        String content = item.getContent();
        if (!TextUtils.isEmpty(content)) {
            content = BlurBitmapUtil.getFormatedJson(content);
            // The level indicator is hidden for both likes and replies.
            holder.binding.commentLikeView.setLevelVisible(false);

            if (type == 3) { //点赞
                // The anonymous TypeToken subclass keeps the generic argument NCLike at runtime,
                // which Gson needs to build contentPreview as an NCLike rather than a generic map.
                NCRecomment<NCLike> ncRecomment = new Gson().fromJson(content, new TypeToken<NCRecomment<NCLike>>() {
                }.getType());
                NCLike contentPreview = ncRecomment.getContentPreview(); //ui上展示的data

                holder.binding.commentLikeView.setAvatar(contentPreview.getUserPicUrl());
                holder.binding.commentLikeView.setNick(contentPreview.getUserName());
                holder.binding.commentLikeView.setDate(BlurBitmapUtil.getTimeStr(contentPreview.getTime()));
                holder.binding.commentLikeView.setContent("点赞了你");
                // Likes carry no reply text, so that line is hidden; the reply branch shows it.
                holder.binding.commentLikeView.setReplyContentVisible(false);
                holder.binding.commentLikeView.setOriginContent(contentPreview.getParentContent());
                holder.binding.commentLikeView.setOriginTitle(contentPreview.getResourceTitle());
                // The listener captures this bind's preview, so a recycled holder navigates to its
                // current item.
                holder.binding.getRoot().setOnClickListener(v -> {
                    navigateToResource(contentPreview.getResourceId(), contentPreview.getResourceType());
                });
            } else if (type == 2) { //回复
                NCRecomment<NCComment> ncRecomment = new Gson().fromJson(content, new TypeToken<NCRecomment<NCComment>>() {
                }.getType());
                NCComment contentPreview = ncRecomment.getContentPreview();

                holder.binding.commentLikeView.setAvatar(contentPreview.getUserPicUrl());
                holder.binding.commentLikeView.setNick(contentPreview.getUserName());
                holder.binding.commentLikeView.setDate(BlurBitmapUtil.getTimeStr(contentPreview.getTime()));
                holder.binding.commentLikeView.setContent("回复了你");
                holder.binding.commentLikeView.setReplyContentVisible(true);
                holder.binding.commentLikeView.setReplyContent(contentPreview.getContent());
                holder.binding.commentLikeView.setOriginContent(contentPreview.getParentContent());
                holder.binding.commentLikeView.setOriginTitle(contentPreview.getResourceTitle());
                holder.binding.getRoot().setOnClickListener(v -> {
                    navigateToResource(contentPreview.getResourceId(), contentPreview.getResourceType());
                });
            }
        } else {
            // Empty content resets every field and drops the click listener, so a recycled row
            // shows nothing stale.
            holder.binding.commentLikeView.setLevelVisible(false);
            holder.binding.commentLikeView.setAvatar("");
            holder.binding.commentLikeView.setNick("");
            holder.binding.commentLikeView.setDate("");
            holder.binding.commentLikeView.setContent("");
            holder.binding.commentLikeView.setReplyContentVisible(false);
            holder.binding.commentLikeView.setOriginContent("");
            holder.binding.commentLikeView.setOriginTitle("");
            holder.binding.getRoot().setOnClickListener(null);
        }
    }

    //回复或者点赞跳详情
    private void navigateToResource(long resourceId, int resourceType) {
        // Dispatch by resourceType: 1 and 3 open the course detail, 2 a subject, 4 the NShow
        // details, 5 news, 6 the activity detail by route path, 20 the newcomer course and 10 a
        // web activity; any other value does nothing.
        if (resourceType == 1) {
            RouterUtils.getCourseService().openCourseDetail(activity, resourceId, resourceType);
        } else if (resourceType == 2) {
            RouterUtils.openSubjectDetail(resourceId, resourceType);
        } else if (resourceType == 3) {
            RouterUtils.getCourseService().openCourseDetail(activity, resourceId, resourceType);
        } else if (resourceType == 4) {
            RouterUtils.openNShowDetails(resourceId);
        } else if (resourceType == 5) {
            RouterUtils.openNewsDetail(resourceId, resourceType);
        } else if (resourceType == 6) {
            // The route receives the resource id as the long extra activity_id.
            Postcard activityDetailActivity = ARouter.getInstance().build("/me/ActivityDetailActivity");
            activityDetailActivity.withLong("activity_id", resourceId);
            activityDetailActivity.navigation();
        } else if (resourceType == 20) {
            RouterUtils.openCourseDetailNewComer(resourceId, 20, true);
        } else if (resourceType == 10) {
            // Type 10 needs a network lookup for the work URL; observing with the activity ties
            // delivery to its lifecycle. A null result does nothing, and a failed one shows the
            // server message as a toast.
            ActivityRepository.getInstance().getWebActivityDetail(resourceId).observe(activity, beanFactory -> {
                if (beanFactory != null && beanFactory.isSuccess()) {
                    WebActivityDetailBean webActivityDetailBean = beanFactory.getData();
                    RouterUtils.openWebViewWithId(webActivityDetailBean.getObject().getWorkUrl(), resourceId, resourceType);
                } else if (beanFactory != null) {
                    ToastUtils.showShort(beanFactory.getMessage());
                }
            });

        }
    }
}
