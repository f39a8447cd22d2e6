/*
 * Binds a teacher introduction row with a circular avatar, name, title and intro text from a
 * teacher info bean. Every field is set on each bind.
 */
package com.netease.live.middleground.adapter;

import android.content.Context;

import com.netease.live.middleground.R;
import com.netease.live.middleground.base.BaseHolder;
import com.netease.live.middleground.base.ItemViewBindingTemplate;
import com.netease.live.middleground.databinding.ItemAnchorIntroBinding;
import com.netease.live.middleground.impl.ImageLoader;
import com.netease.live.middleground.impl.OnItemChildClickListener;
import com.netease.live.middleground.network.bean.LiveBaseInfoBean;

public class LiveTeacherInfoBinder extends ItemViewBindingTemplate<LiveBaseInfoBean.TeacherInfosBean, ItemAnchorIntroBinding> {

    /**
     * Creates the binder without a click listener.
     */
    public LiveTeacherInfoBinder(Context context) {
        super(context);
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.item_anchor_intro;
    }

    /**
     * Also accepts a click listener; this binder itself registers no click targets.
     */
    public LiveTeacherInfoBinder(Context context, OnItemChildClickListener l) {
        super(context, l);
    }

    @Override
    protected void onBindViewHolder(BaseHolder<ItemAnchorIntroBinding, LiveBaseInfoBean.TeacherInfosBean> holder, LiveBaseInfoBean.TeacherInfosBean data) {
        super.onBindViewHolder(holder, data);
        // The avatar URL is loaded as a circle; the three texts are set directly from the bean.
        ImageLoader.loadCircle(holder.getViewDataBinding().ivAvatar, data.getAvatarUrl());
        holder.getViewDataBinding().tvName.setText(data.getName());
        holder.getViewDataBinding().tvTitle.setText(data.getTitle());
        holder.getViewDataBinding().tvIntro.setText(data.getIntro());
    }

}
