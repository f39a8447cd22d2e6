/*
 * Binds a SubjectData to an item_special_topic view in the topic list. It sets the title with a
 * category tag, loads the cover with a FTPReply.dp2px(8) argument, and opens subject detail on
 * click.
 */
package com.netease.game.gameacademy.course.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.SubjectData;
import com.netease.game.gameacademy.course.databinding.ItemSpecialTopicBinding;

/**
 * 推荐首页专题课入口View需要使用的Binder
 */
public class SpecialTopicItemHomeBinder extends ItemViewBindingTemplate<SubjectData, ItemSpecialTopicBinding> {
    public SpecialTopicItemHomeBinder( Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_special_topic;
    }

    @Override
    protected void bindItem(@NonNull BaseHolder<ItemSpecialTopicBinding, SubjectData> holder, @NonNull final SubjectData subject) {
        if (subject.getCourse() == null ) {
            return ;
        }
        holder.getViewDataBinding().desc.setTagWithBackground(subject.getCourse().getTitle(),
                RouterUtils.getCourseService().getCategoryTitle(subject.getCourse().getCategoryId()), 0);
        BitmapUtil.loadImage(context,subject.getCourse().getCoverUrl(), holder.getViewDataBinding().cover,
                FTPReply.dp2px(8));
        holder.getViewDataBinding().root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subject is final and captured, so each click opens the subject detail of the
                // item bound most recently, passing 2 with its id.
                RouterUtils.openSubjectDetail(subject.getCourse().getId(),2);
            }
        });
    }
}
