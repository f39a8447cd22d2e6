/*
 * Renders one notification-center row for three message categories chosen by the viewType passed
 * to the constructor: 5 for activity announcements, 4 for activity messages and 6 for system
 * messages. onBindViewHolder first sets the broadcast icon and time. It then normalizes the item's
 * JSON content with BlurBitmapUtil.getFormatedJson and reads its contentPreview object to fill the
 * title, the content and the detail label. Click handling differs by category: announcements put a
 * listener on contentLayout that routes through handCourseAd, system messages put one on the root
 * view keyed by contentType, and activity messages get none. The JsonParser and the greeting name
 * are held once per binder instance.
 */
package com.netease.game.gameacademy.me.notification_center.children;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import aria.apache.commons.net.ftp.FTPReply;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.game.gameacademy.base.multitype.ItemViewBinder;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemNotificationActivityBroadcastBinding;

public class ViewBinderActivityBroadcast extends ItemViewBinder<MessagesBean.ArrayBean.DatasBean, ViewBinderActivityBroadcast.ViewHolder> {

    /**
     * Keeps the data-binding object so binds reach views directly; the binding's root view becomes
     * the item view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        ItemNotificationActivityBroadcastBinding binding;

        ViewHolder(ItemNotificationActivityBroadcastBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private JsonParser parser;
    /**
     * Selects the branch in onBindViewHolder; any value other than 4, 5 or 6 binds only the icon
     * and time and clears the root listener.
     */
    private int viewType;
    private String userName;

    public ViewBinderActivityBroadcast(int type) {
        viewType = type;
        parser = new JsonParser();
        // Read once at construction: the logged-in user's name, otherwise the guest label 游客. A
        // later login does not change greetings built by this instance.
        userName = UserManager.getInstance().isLogin() ? UserManager.getInstance().getUserInfo().getName() : "游客";
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        ItemNotificationActivityBroadcastBinding binding = (ItemNotificationActivityBroadcastBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_notification_activity_broadcast, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MessagesBean.ArrayBean.DatasBean item) {
        BitmapUtil.loadImage(holder.binding.ivIcon.getContext(), R.drawable.icon_broadcast, holder.binding.ivIcon); //系统图标
        holder.binding.tvTime.setText(BlurBitmapUtil.getTimeStr(item.getCreatedAt())); //新消息时间
        // Recycled holders may still carry a listener from an earlier system message; clearing it
        // first means only the type 6 branch below installs a root click handler.
        holder.binding.getRoot().setOnClickListener(null);
        String content = item.getContent();
        // With null or empty content, only the icon and time are bound. Title, content and detail
        // are cleared.
        if (!TextUtils.isEmpty(content)) {
            String formatedJson = BlurBitmapUtil.getFormatedJson(content);

            if (viewType == 5) { //活动公告
                // A missing url key yields null here, which becomes an empty string, so the detail
                // label is hidden and taps do nothing.
                JsonElement urlElement = parser.parseString(formatedJson).getAsJsonObject().get("contentPreview").getAsJsonObject().get("url"); //获取url，没有url时隐藏查看详情
                String url = urlElement == null ? "" : urlElement.getAsString();
                holder.binding.tvDetail.setText("点击查看详情");
                holder.binding.tvDetail.setVisibility(FTPReply.isEmpty(url) ? View.GONE : View.VISIBLE);
                // The lambda checks url again, so an announcement without one is tappable but does
                // nothing.
                holder.binding.contentLayout.setOnClickListener(v -> {
                    if (!TextUtils.isEmpty(url)) {
                        handCourseAd(holder.binding.getRoot().getContext(), url);
                    }
                });

                holder.binding.tvTitle.setText("系统公告"); //系统公告标题
                String primary = parser.parseString(formatedJson).getAsJsonObject().get("contentPreview").getAsJsonObject().get("content").getAsString(); //获取content
                // Greeting example: for a guest and content X the text becomes 亲爱的游客：, a line
                // break, then X.
                String finalPrimary = new StringBuilder("亲爱的").append(userName).append("：\n").append(primary).toString();
                holder.binding.tvContent.setText(finalPrimary);
            } else if (viewType == 4) { //活动消息
                // Activity messages never show the detail label and install no click listener.
                holder.binding.tvDetail.setVisibility(View.GONE);
                holder.binding.tvTitle.setText(R.string.notification_activity);
                String primary = parser.parseString(formatedJson).getAsJsonObject().get("contentPreview").getAsJsonObject().get("content").getAsString(); //获取content
                holder.binding.tvContent.setText(primary);
            }

            if (viewType == 6) { //系统消息 展示情况不一，需要区别对待
                // contentType picks both the title and, further below, the screen opened on tap.
                int type = JsonParser.parseString(formatedJson).getAsJsonObject().get("contentType").getAsInt();
                // Titles for known contentType codes; the table is rebuilt on every bind.
                SparseArray<String> typeNames = new SparseArray<>();
                typeNames.put(610, "课程推荐");
                typeNames.put(611, "课程推荐");
                typeNames.put(612, "课程推荐");
                typeNames.put(620, "直播预告");
                typeNames.put(621, "直播提醒");
                typeNames.put(630, "调查问卷");
                typeNames.put(631, "问卷提醒");
                typeNames.put(640, "作业通知");
                typeNames.put(641, "作业提醒");
                typeNames.put(642, "成绩发布");
                typeNames.put(650, "学生提问");
                typeNames.put(651, "提问回复");
                typeNames.put(660, "系统公告");
                typeNames.put(670, "直播");
                // Codes not in the table, e.g. 699, show the fallback title -1计划.
                holder.binding.tvTitle.setText(typeNames.get(type, "-1计划"));
                JsonObject contentPreview = parser.parseString(formatedJson).getAsJsonObject().get("contentPreview").getAsJsonObject();
                String primary = contentPreview.get("content").getAsString(); //获取主标题内容，
                String finalPrimary = new StringBuilder("亲爱的").append(userName).append("：\n").append(primary).toString();
                holder.binding.tvContent.setText(finalPrimary);

                // A preview with id or uuid counts as native, and native wins over a web url even
                // when both are present.
                boolean isnative = contentPreview.has("id") || contentPreview.has("uuid"); //判断是不是原生，5个原生-课程，直播，问卷，作业，问答
                boolean isWeb = contentPreview.has("url") && !TextUtils.isEmpty(contentPreview.get("url").getAsString()) && (contentPreview.get("url").getAsString().startsWith("http://") || contentPreview.get("url").getAsString().startsWith("https://"));
                holder.binding.tvDetail.setVisibility(isnative || isWeb ? View.VISIBLE : View.GONE);
                if (isnative) {
                    holder.binding.tvDetail.setText(R.string.notification_detail_more);
                    // uuid takes precedence over id and always opens a live room, whatever the
                    // contentType.
                    if (contentPreview.has("uuid")) {
                        String uuid = contentPreview.get("uuid").getAsString();
                        holder.binding.getRoot().setOnClickListener(v -> {
                            BitmapUtil.enterLiveRoom(holder.binding.getRoot().getContext(), uuid);
                        });
                    } else if (contentPreview.has("id")) {
                        // id is read as an int; the tap dispatches on the contentType captured
                        // above.
                        int id = contentPreview.get("id").getAsInt();
                        holder.binding.getRoot().setOnClickListener(v -> {
                            // 610-612 open the newcomer course detail, 620-621 the live-streaming
                            // detail, 630-631 a survey web page with the id in its query, 640-642
                            // the task detail, and 650-651 a question page; other codes such as
                            // 660 or 670 do nothing on tap.
                            if (type == 610) { //课程推荐
                                RouterUtils.openCourseDetailNewComer(id, 20, true);
                            } else if (type == 611) {
                                RouterUtils.openCourseDetailNewComer(id, 20, true);
                            } else if (type == 612) {
                                RouterUtils.openCourseDetailNewComer(id, 20, true);
                            } else if (type == 620) { //直播预告
                                RouterUtils.openLiveStreamingDetail(id);
                            } else if (type == 621) { //直播提醒
                                RouterUtils.openLiveStreamingDetail(id);
                            } else if (type == 630) { //调查问卷
                                String url = "https://service.example/" + String.format("api/academy/fresh/v1/investigation/investigation.html?id=%d", id);
                                RouterUtils.openWebView(url);
                            } else if (type == 631) { //问卷提醒
                                String url = "https://service.example/" + String.format("api/academy/fresh/v1/investigation/investigation.html?id=%d", id);
                                RouterUtils.openWebView(url);
                            } else if (type == 640) { //作业通知
                                RouterUtils.openTaskDetail(id);
                            } else if (type == 641) { //作业提醒
                                RouterUtils.openTaskDetail(id);
                            } else if (type == 642) { //成绩发布
                                RouterUtils.openTaskDetail(id);
                            } else if (type == 650) { //学生提问
                                // The creator role is checked at tap time: creators get the
                                // question detail, others get the reply page.
                                if (UserManager.getInstance().hasCreatorRole()) {
                                    RouterUtils.openQuestionDetail(id);
                                } else {
                                    RouterUtils.openQAPeply(String.valueOf(id));
                                }
                            } else if (type == 651) { //提问回复
                                if (UserManager.getInstance().hasCreatorRole()) {
                                    RouterUtils.openQuestionDetail(id);
                                } else {
                                    RouterUtils.openQAPeply(String.valueOf(id));
                                }
                            }
                        });
                    }
                } else if (isWeb) {  //如果有url,就去链接
                    holder.binding.tvDetail.setText(R.string.notification_detail_more);
                    String url = contentPreview.get("url").getAsString();
                    holder.binding.getRoot().setOnClickListener(v -> {
                        RouterUtils.openWebView(url);
                    });
                }
            }
        } else {
            // Empty content clears the texts and hides the detail; only type 5 installs a
            // contentLayout listener, so only that one is removed.
            holder.binding.tvTitle.setText("");
            holder.binding.tvContent.setText("");
            holder.binding.tvDetail.setVisibility(View.GONE);
            if (viewType == 5) {
                holder.binding.contentLayout.setOnClickListener(null);
            }
        }

    }

    //点击活动公告，type为99时按id打开详情，否则作为外链打开
    private void handCourseAd(Context context, String url) {
        // Set only when the URL is handled as a live-room jump; otherwise the URL is opened as a
        // web link at the end.
        boolean hasToHandle = false;
        if (!FTPReply.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String type = uri.getQueryParameter("type");
            if (!FTPReply.isEmpty(type)) {
                int jump = -1;
                try {
                    // A non-numeric type leaves jump at -1, so the URL falls through to
                    // openWebUrl.
                    jump = Integer.parseInt(type);
                } catch (Exception e) {
                }
                if (jump != -1) {
                    // Example: a query of type=99&id=abc enters live room abc; type=99 without an
                    // id, or type=3, opens the URL through openWebUrl.
                    if (jump == 99) {
                        String uuid = uri.getQueryParameter("id");
                        if (!FTPReply.isEmpty(uuid)) {
                            hasToHandle = true;
                            BitmapUtil.enterLiveRoom(context, uuid);
                        }
                    }
                }
            }
        }
        if (!hasToHandle) {
            RouterUtils.openWebUrl(url);
        }
    }

}
