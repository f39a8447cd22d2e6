/*
 * Binds a chat message row with avatar, author name and message text. The text colour comes from
 * the message style and falls back to white. Title types 1 and 2 replace the avatar with one of
 * two badge images. Only the message text view is registered for clicks.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemInteractBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.utils.OtherUtils;
import com.netease.live.middleground.yunxin.nim.bean.DanmuBean;

public class ListDanmuBinder extends ItemViewBindingTemplate<DanmuBean, ItemInteractBinding> {

    public ListDanmuBinder(Context context, OnItemChildClickListener onItemChildClickListener) {
        super(context, onItemChildClickListener);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_interact;
    }

    @Override
    protected BaseHolder<ItemInteractBinding, DanmuBean> onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemInteractBinding, DanmuBean> holder = super.onCreateViewHolder(inflater, parent);
        addOnClickListener(holder, holder.getViewDataBinding().tvContent);
        return holder;
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemInteractBinding, DanmuBean> holder, DanmuBean data) {
        super.onBindViewHolder(holder, data);
        DanmuBean.ExtraBean extra = data.getExtra();
        // The avatar and author are reset first because holders are reused. A message without
        // extra then shows neither the previous row's avatar nor its name.
        holder.getViewDataBinding().ivRole.setVisibility(View.GONE);
        holder.getViewDataBinding().tvAuthor.setText("");
        if (extra != null) {
            String avatarUrl = extra.getDummyUrl();
            // The avatar shows only for a non-empty URL, yet the load is requested either way.
            holder.getViewDataBinding().ivRole.setVisibility(TextUtils.isEmpty(avatarUrl) ? View.GONE : View.VISIBLE);
            ImageLoader.loadCircle(holder.getViewDataBinding().ivRole, avatarUrl);
            String name = extra.getUsername();
            // The current user's own messages have the name passed through the self_name format
            // string.
            if (OtherUtils.isMe(extra.getUserNo())) {
                name = context.getString(R.string.self_name, name);
            }
            holder.getViewDataBinding().tvAuthor.setText(name);
        }

        DanmuBean.StyleBean style = data.getStyle();
        // Uses the style colour only when it is non-empty. A value such as "#FFCC00" is parsed,
        // and one Color.parseColor cannot read throws IllegalArgumentException. With no style or
        // an empty colour, the text is plain opaque white.
        if (null != style && !TextUtils.isEmpty(style.getColor())) {
            holder.getViewDataBinding().tvContent.setTextColor(Color.parseColor(style.getColor()));
        } else {
            holder.getViewDataBinding().tvContent.setTextColor(0xFFFFFFFF);
        }

        int titleType = data.getTitleType();
        // Title types 1 and 2 force the avatar view visible and load a badge drawable into it,
        // replacing any avatar URL. Any other value leaves the avatar as decided above.
        if (titleType == 1) {
            holder.getViewDataBinding().ivRole.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResources(holder.getViewDataBinding().ivRole, R.drawable.ic_danmu_king);
        } else if (titleType == 2) {
            holder.getViewDataBinding().ivRole.setVisibility(View.VISIBLE);
            ImageLoader.loadImageResources(holder.getViewDataBinding().ivRole, R.drawable.ic_daming_king);
        }
        // titleType is handed to the content view together with the text, so the text view also
        // knows the title type.
        holder.getViewDataBinding().tvContent.setContent(data.getContent(),titleType);
    }

}
