/*
 * Binds each StudyPlanBean search result to a row whose tvText shows the plan name with
 * item.hitWords highlighted by HighlightUtil.highlightKeyword. Clicks on tvText go to the listener
 * given at construction. In SearchPlanActivity, that listener returns the tapped plan as the
 * activity result.
 */
package com.netease.game.gameacademy.discover.newcommerchange.binders

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.netease.game.gameacademy.base.network.bean.newcomer.change.StudyPlanBean
import com.netease.game.gameacademy.base.utils.BaseHolder
import com.netease.game.gameacademy.base.utils.HighlightUtil
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate
import com.netease.game.gameacademy.base.utils.OnItemChildClickListener
import com.netease.game.gameacademy.find.R
import com.netease.game.gameacademy.find.databinding.PlanSearchResultBinding

class PlanSearchResultBinder(context: Context, onItemChildClickListener: OnItemChildClickListener) : ItemViewBindingTemplate<StudyPlanBean, PlanSearchResultBinding>(context, onItemChildClickListener) {
    override fun getLayoutId(): Int {
        return R.layout.plan_search_result
    }

    override fun onCreateViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup): BaseHolder<PlanSearchResultBinding, StudyPlanBean> {
        val holder =  createHolder(layoutInflater, parent)
        bindClickListener(holder, holder.viewDataBinding.tvText)
        return holder
    }

    override fun bindItem(holder: BaseHolder<PlanSearchResultBinding, StudyPlanBean>, item: StudyPlanBean) {
        holder.item = item
        holder.viewDataBinding.executePendingBindings()
        // hitWords is set by SearchPlanActivity.filterPlans just before the items reach the
        // adapter, so the highlight follows the current query.
        holder.viewDataBinding.tvText.text = HighlightUtil.highlightKeyword(item.name, item.hitWords)
    }


}
