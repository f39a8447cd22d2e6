/*
 * Binds the folded WrittenExamData row: the English score goes in the title text, the written-exam
 * score in the footer text, and the report link in a tappable content text that opens through
 * RouterUtils.
 */
package com.netease.game.gameacademy.discover.newcomer.communication.binder;

import android.content.Context;
import android.view.View;

import com.netease.game.gameacademy.base.network.bean.newcomer.RecruitmentInfo;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemExaminationInfoBinding;

/**
 * 笔试相关
 */
public class WrittenExamBinder extends ItemViewBindingTemplate<RecruitmentInfo.WrittenExamData, ItemExaminationInfoBinding> {
    public WrittenExamBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_examination_info;
    }

    @Override
    protected void bindItem(BaseHolder<ItemExaminationInfoBinding, RecruitmentInfo.WrittenExamData> holder, RecruitmentInfo.WrittenExamData data) {
        holder.setItem(data);
        holder.getViewDataBinding().executePendingBindings();

        // A score of 0 is treated as absent, so a real zero and a missing type-31 entry look the
        // same. For example, English 85 and written 0 show the formatted 85 in the title and leave
        // the footer blank.
        if (data.getEnglishScore() != 0) {
            holder.getViewDataBinding().titleText.setText(context.getString(R.string.score,String.valueOf(data.getEnglishScore())));
        } else {
            // Clearing the text explicitly matters because a recycled view could otherwise keep
            // the text from its previous row.
            holder.getViewDataBinding().titleText.setText("");
        }

        if (data.getWrittenScore() != 0) {
            holder.getViewDataBinding().footerText.setText(context.getString(R.string.score,String.valueOf(data.getWrittenScore())));
        } else {
            holder.getViewDataBinding().footerText.setText("");
        }

        // The link is shown as raw text; it stays unset when no type-21 entry was present.
        holder.getViewDataBinding().contentText.setText(data.getWrittenReportLink());

        holder.getViewDataBinding().contentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap opens the link whatever its value, with no emptiness check.
                RouterUtils.openWebUrl(data.getWrittenReportLink());
            }
        });
    }
}
