/*
 * Binds a recruitment notification row through ItemViewBindingTemplate. bindItem stores the item
 * on the holder, flushes pending bindings and sets the time. It then unwraps the content with
 * BlurBitmapUtil.parseContent, and Gson reads the result as NCRecomment<RecruitmentBean>. The
 * preview fills the title and text and gives the detail button a URL to open in a web view.
 */
package com.netease.game.gameacademy.me.notification_center.children;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.MessagesBean;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.NCRecomment;
import com.netease.game.gameacademy.base.network.bean.notificationcenter.RecruitmentBean;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.me.R;
import com.netease.game.gameacademy.me.databinding.ItemNotificationRecruitmentBinding;

public class ViewBinderRecruitment extends ItemViewBindingTemplate<MessagesBean.ArrayBean.DatasBean, ItemNotificationRecruitmentBinding> {


    public ViewBinderRecruitment(Context mContext) {
        super(mContext);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_notification_recruitment;
    }

    @Override
    protected void bindItem(BaseHolder<ItemNotificationRecruitmentBinding, MessagesBean.ArrayBean.DatasBean> holder, MessagesBean.ArrayBean.DatasBean item) {

        holder.setItem(item);
        // Runs pending binding expressions now instead of on the next frame, so they are applied
        // before the manual setText calls below.
        holder.getViewDataBinding().executePendingBindings();
        holder.getViewDataBinding().time.setText(BlurBitmapUtil.formatTime(item.getCreatedAt()));

        String content = item.getContent();
        // For null or empty content only the time is set, and parsing is skipped.
        if (TextUtils.isEmpty(content)){

            return;
        }

        String parsed = BlurBitmapUtil.parseContent(content);

        try {
            Gson gson = new Gson();
            // The TypeToken keeps the nested generic, so Gson builds RecruitmentBean for the
            // preview. With a raw class, Gson would not know the preview's type.
            NCRecomment<RecruitmentBean> recomment = gson.fromJson(parsed, new TypeToken<NCRecomment<RecruitmentBean>>() {
            }.getType());
            // A missing preview leaves the title, content and detail listener untouched.
            if (recomment.getContentPreview() != null) {

                holder.getViewDataBinding().title.setText(recomment.getContentPreview().getTitle());
                holder.getViewDataBinding().content.setText(recomment.getContentPreview().getContent());
                holder.getViewDataBinding().detail.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The URL is read from the captured recomment at click time. The two flags
                        // are passed on to openWebViewWithPublish unchanged.
                        RouterUtils.openWebViewWithPublish(recomment.getContentPreview().getUrl(), true,true);

                    }
                });
            }
        } catch (Exception e) {
            // Malformed JSON or any other exception in parsing is printed. The time set above
            // stays in place.
            e.printStackTrace();
        }

    }


}
