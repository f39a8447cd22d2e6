/*
 * Renders each group as one selectable label showing its name and student count. Holder creation
 * attaches a click listener to tvGroupName. Binding stores the GroupBean in the holder and gives
 * only the first position a left margin. It also copies the bean's selected flag onto the label's
 * selected state.
 */
package com.netease.game.gameacademy.discover.newcommerchange.binders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ConvertUtils;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.GroupBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemNewcommerGroupBinding;

public class NewCommerGroupBinder extends ItemViewBindingTemplate {

    public NewCommerGroupBinder(Context context, OnItemChildClickListener onItemClickListener) {
        super(context, onItemClickListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // This calls the parent's createHolder directly and attaches the tvGroupName listener
        // here.
        BaseHolder<ItemNewcommerGroupBinding, GroupBean> holder = super.createHolder(inflater, parent);
        bindClickListener(holder, holder.getViewDataBinding().tvGroupName);
        return holder;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_newcommer_group;
    }

    @Override
    protected BaseHolder<ItemNewcommerGroupBinding, GroupBean> createHolder(LayoutInflater inflater, ViewGroup parent) {
        BaseHolder<ItemNewcommerGroupBinding, GroupBean> holder = super.createHolder(inflater, parent);
        bindClickListener(holder, holder.getViewDataBinding().tvGroupName);
        return holder;
    }

    @Override
    protected void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindViewHolder((BaseHolder) holder, (GroupBean) item);
    }

    protected void bindViewHolder(BaseHolder<ItemNewcommerGroupBinding, GroupBean> holder, GroupBean item) {
        holder.setItem(item);
        holder.getViewDataBinding().executePendingBindings();

        // The adapter position is read at bind time. Position 0 gets a 20dp left margin and every
        // other row gets 0. The reset to 0 is needed because a recycled holder may have been at
        // position 0 before.
        int position = holder.getAdapterPosition();
        // The cast requires tvGroupName's layout params to be RecyclerView.LayoutParams, which
        // holds only when the label is the view attached directly to the RecyclerView.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getViewDataBinding().tvGroupName.getLayoutParams();
        layoutParams.leftMargin = position == 0 ? ConvertUtils.dp2px(20) : 0;
        // For example, name "A" with 12 students shows "A | 12人".
        holder.getViewDataBinding().tvGroupName.setText(String.format("%s | %d人", item.getName(), item.getStudentNum()));
        holder.getViewDataBinding().tvGroupName.setSelected(item.isSelected());
    }

}
