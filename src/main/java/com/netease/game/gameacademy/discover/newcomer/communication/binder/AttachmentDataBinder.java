/*
 * Binds the folded AttachmentData row. The projection link and the resume link are shown as text,
 * and tapping either one opens it as a web page through RouterUtils.
 */
package com.netease.game.gameacademy.discover.newcomer.communication.binder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.netease.game.gameacademy.base.network.bean.newcomer.RecruitmentInfo;
import com.netease.game.gameacademy.base.router.RouterUtils;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemAccessoryBinding;

/**
 * 附件
 */
public class AttachmentDataBinder extends ItemViewBindingTemplate<RecruitmentInfo.AttachmentData, ItemAccessoryBinding> {
    public AttachmentDataBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_accessory;
    }

    @Override
    protected void bindItem(BaseHolder<ItemAccessoryBinding, RecruitmentInfo.AttachmentData> holder, RecruitmentInfo.AttachmentData data) {
        // setItem followed by executePendingBindings flushes the layout's data binding now, so the
        // explicit setText calls below are applied after it.
        holder.setItem(data);
        holder.getViewDataBinding().executePendingBindings();

        holder.getViewDataBinding().tvProductionLink.setText(data.getProjectionLink());
        holder.getViewDataBinding().tvResume.setText(data.getResumeLink());

        holder.getViewDataBinding().tvProductionLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The projection link is opened without an emptiness check; only the resume tap
                // below is guarded.
                RouterUtils.openWebUrl(data.getProjectionLink());
            }
        });
        holder.getViewDataBinding().tvResume.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TextUtils.isEmpty treats null and "" alike, so a row without a type-41 entry
                // does nothing when tapped.
                if (!TextUtils.isEmpty(data.getResumeLink())) {
                    RouterUtils.openWebUrl(data.getResumeLink());
                }
            }
        });
    }
}
