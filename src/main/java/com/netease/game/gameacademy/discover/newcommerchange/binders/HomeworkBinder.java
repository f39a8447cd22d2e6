/*
 * Renders one homework entry in a list. The holder is built from the item_new_commer_homework
 * layout, with click listeners on the row and its action button. Each bind fills the title, the
 * deadline, the expiry marking and three submission counts from a HomeworkBean. onBindViewHolder
 * casts the generic holder and item and passes them to bindViewHolder.
 */
package com.netease.game.gameacademy.discover.newcommerchange.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.TimeUtils;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.HomeworkBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemNewCommerHomeworkBinding;

public class HomeworkBinder extends ItemViewBindingTemplate {


    public HomeworkBinder(Context context, OnItemChildClickListener listener) {
        super(context, listener);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_new_commer_homework;
    }

    @Override
    protected BaseHolder<ItemNewCommerHomeworkBinding, HomeworkBean> createHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemNewCommerHomeworkBinding, HomeworkBean> holder = super.createHolder(inflater, parent);
        //所有点击都需要绑定的对象，包括内部button,imageview等，跟着item一起绑定
        bindClickListener(holder, holder.getViewDataBinding().getRoot());
        // Listeners are attached once per created holder rather than on every bind, so recycled
        // rows keep them without registering them again.
        bindClickListener(holder, holder.getViewDataBinding().btnAction);

        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder((BaseHolder) holder, (HomeworkBean) item);
    }

    protected void bindViewHolder(BaseHolder<ItemNewCommerHomeworkBinding, HomeworkBean> holder, HomeworkBean item) {
        holder.setItem(item);
        // Pending data-binding updates are flushed immediately, so the row reflects this item in
        // the current frame before the fields below are set by hand.
        holder.getViewDataBinding().executePendingBindings();

        holder.getViewDataBinding().tvTitle.setText(BlurBitmapUtil.limitLength(item.getTitle(), 20));
        // An item whose endAt is earlier than the current time in milliseconds counts as expired.
        // For example, endAt one second ago gives true, which dims the deadline to half opacity
        // and shows the expired tag. Both values are set on every bind because a recycled row may
        // still carry the previous item's state.
        boolean isDateOver = System.currentTimeMillis() > item.getEndAt();
        holder.getViewDataBinding().tvDeadline.setAlpha(isDateOver ? 0.5f : 1);
        holder.getViewDataBinding().expiredTag.setVisibility(isDateOver ? View.VISIBLE : View.GONE);
        holder.getViewDataBinding().tvDeadline.setText(context.getString(R.string.dead_line, TimeUtils.millis2String(item.getEndAt())));
        // Each count goes into its own string resource template, so the wording and the placement
        // of the number are kept in the resources.
        holder.getViewDataBinding().tvUncommitAmount.setText(context.getString(R.string.uncommit_amount, item.getNotSubmitNum()));
        holder.getViewDataBinding().tvUncheckAmount.setText(context.getString(R.string.uncheck_amount, item.getNotCorrectNum()));
        holder.getViewDataBinding().tvCheckedAmount.setText(context.getString(R.string.checked_amount, item.getCorrectedNum()));
    }

}
