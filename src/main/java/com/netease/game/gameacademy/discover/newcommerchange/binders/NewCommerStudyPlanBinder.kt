/*
 * Binds each StudyPlanBean to a group-name item whose only click source is tvGroupName, and those
 * clicks go to the listener given at construction. Binding shows the name shortened by
 * BlurBitmapUtil.truncate with a limit of 6 and sets the selected state from item.selected. It
 * also sets margins from the adapter position so the list's first and last items get extra outer
 * space.
 */
package com.netease.game.gameacademy.discover.newcommerchange.binders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudyPlanBean
import com.netease.game.gameacademy.base.utils.BaseHolder
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener
import com.netease.game.gameacademy.find.R
import com.netease.game.gameacademy.find.databinding.ItemNewcommerGroupBinding

/**
 * 新人变更中心的学习计划分组列表项
 */
class NewCommerStudyPlanBinder(context: Context, listener: OnItemChildClickListener) : ItemViewBindingTemplate<StudyPlanBean, ItemNewcommerGroupBinding>(context, listener) {
    override fun getLayoutId(): Int {
        return R.layout.item_newcommer_group
    }

    protected override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseHolder<ItemNewcommerGroupBinding, StudyPlanBean> {
        var holder = createHolder(layoutInflater, parent)
        // Only tvGroupName reports clicks to the listener.
        bindClickListener(holder, holder.viewDataBinding.tvGroupName)
        return holder
    }

    override fun bindItem(holder: BaseHolder<ItemNewcommerGroupBinding, StudyPlanBean>, item: StudyPlanBean) {
        holder.item = item
        holder.viewDataBinding.executePendingBindings()
        // Holders are recycled between positions, so the margins must be recomputed on every bind
        // instead of once in onCreateViewHolder.
        var currentPos = holder.adapterPosition
        // The cast requires tvGroupName to be the item's root view inside the RecyclerView.
        var margin = holder.viewDataBinding.tvGroupName.layoutParams as RecyclerView.LayoutParams
        // Only the first item gets a 20dp left margin. All others get none.
        margin.leftMargin = if (currentPos == 0) {
            ConvertUtils.dp2px(20f)
        } else {
            0
        }
        // The last item gets 48dp on its right and the others get 8dp of spacing. A single-item
        // list gets both the 20dp left and 48dp right margins.
        margin.rightMargin = if (currentPos == adapter.itemCount - 1) {
            ConvertUtils.dp2px(48f)
        } else {
            ConvertUtils.dp2px(8f)
        }

        holder.viewDataBinding.tvGroupName.text = BlurBitmapUtil.truncate(item.name, 6)
        holder.viewDataBinding.tvGroupName.setSelected(item.selected)
    }
}
