/*
 * Binds one homework entry to a list row: title, formatted ID, a count from its statistic list, a
 * fixed status label, and a divider hidden on the final row.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.correct;

import android.view.View;
import android.widget.TextView;

import com.netease.game.gameacademy.base.network.bean.teacher.bean.HomeWorkListBean;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.ItemCorrectHomeWorkBinding;

import java.util.List;
import java.util.Locale;

public class CorrectHomeWorkItemBinding extends ItemViewBindingTemplate<HomeWorkListBean.ArrayBean.DatasBean, ItemCorrectHomeWorkBinding> {
    @Override
    protected int getLayoutId() {
        return R.layout.item_correct_home_work;
    }

    @Override
    protected void bindItem(BaseHolder<ItemCorrectHomeWorkBinding, HomeWorkListBean.ArrayBean.DatasBean> holder, HomeWorkListBean.ArrayBean.DatasBean item) {
        holder.setItem(item);
        // Pending bindings are flushed first, so they cannot later overwrite the direct setText
        // calls below.
        holder.getViewDataBinding().executePendingBindings();
        holder.getViewDataBinding().titleText.setText(item.getTitle());
        // Example: id 42 shows as "ID：42", with a full-width colon.
        holder.getViewDataBinding().idText.setText(String.format(Locale.CHINA,"ID：%d",item.getId()));
        // With a null or empty statistic list, countText shows 0 and statusText is still set.
        if(item.getHomeworkStatisticList()!=null && !item.getHomeworkStatisticList().isEmpty()){
            TextView countText = holder.getViewDataBinding().countText;
            List<HomeWorkListBean.ArrayBean.DatasBean.HomeworkStatisticListBean> statisticList = item.getHomeworkStatisticList();
            // homework count of the first statistic entry with status 2
            long count = 0L;
            if (statisticList != null && !item.getHomeworkStatisticList().isEmpty()) {
                for (HomeWorkListBean.ArrayBean.DatasBean.HomeworkStatisticListBean statistic : item.getHomeworkStatisticList()) {
                    if (statistic.getStatus() == 2) {
                        count = statistic.getHomeworkCount();
                        break;
                    }
                }
            }
            countText.setText(String.valueOf(count));
            holder.getViewDataBinding().statusText.setText("待批改");
        } else {
            holder.getViewDataBinding().countText.setText(String.valueOf(0L));
            holder.getViewDataBinding().statusText.setText("待批改");
        }

        // Both branches are needed because rows are recycled: a holder last used for the final row
        // would otherwise keep its divider hidden.
        if (holder.getAdapterPosition() ==  getAdapter().getItemCount()-1) {
            holder.getViewDataBinding().divider.setVisibility(View.GONE);
        }else{
            holder.getViewDataBinding().divider.setVisibility(View.VISIBLE);
        }

    }
}
