/*
 * Binds one related-subject row. Given a RelateSubjectData that holds a course, it fills the item
 * layout with the rounded cover image, the title tagged with the course's category name, the intro
 * text and a course count. It also makes the whole row open that subject's detail screen. The base
 * template takes the layout id from getLayoutId and calls bindItem for each row.
 */
package com.netease.game.gameacademy.course.details;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import aria.apache.commons.net.ftp.FTPReply;

import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.databinding.ItemRelatreSubjectBinding;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;

public class RelateSubjectBinder extends ItemViewBindingTemplate<RelateSubjectData, ItemRelatreSubjectBinding> {


    public RelateSubjectBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_relatre_subject;
    }


    @Override
    protected void bindItem(@NonNull BaseHolder<ItemRelatreSubjectBinding, RelateSubjectData> holder, @NonNull final RelateSubjectData data) {
        // When the wrapped course is null, nothing in the row is set or made clickable.
        if (data.getCourse() != null){
            BitmapUtil.loadRoundedImage(context, data.getCourse().getCoverUrl(), holder.getViewDataBinding().courseImage, FTPReply.dp2px(8.0F));
            holder.getViewDataBinding().titleText.setTagWithBackground(data.getCourse().getTitle(),RouterUtils.getCourseService().getCategoryName(data.getCourse().getCategoryId(),2),0);
            holder.getViewDataBinding().introText.setText(data.getCourse().getIntro());
            holder.getViewDataBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read when the row is tapped, from the data captured at bind time.
                    RouterUtils.openSubjectDetail(data.getCourse().getId(),2);
                }
            });
            holder.getViewDataBinding().subjectNum.setText(data.getCourse().getCourseCount());
        }

    }
}
