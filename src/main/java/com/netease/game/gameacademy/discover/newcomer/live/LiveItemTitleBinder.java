/*
 * Binds a section header row in a list: it shows the header's title together with its item count,
 * and only the first row drops the divider and the gap above the title.
 */
package com.netease.game.gameacademy.discover.newcomer.live;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.databinding.ItemLiveTitleBinding;
import com.netease.game.gameacademy.base.utils.BaseHolder;
import com.netease.game.gameacademy.base.utils.ItemViewBindingTemplate;
import com.netease.game.gameacademy.find.R;

public class LiveItemTitleBinder extends ItemViewBindingTemplate<LiveItemTitleData,ItemLiveTitleBinding> {
    public LiveItemTitleBinder(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_live_title;
    }

    @Override
    protected void bindItem(BaseHolder<ItemLiveTitleBinding, LiveItemTitleData> holder, LiveItemTitleData data) {
        holder.setItem(data);

        // Applies the layout's pending bindings now, before the manual view changes below.
        holder.getViewDataBinding().executePendingBindings();
        //第一项隐藏分隔线且标题不留上边距，其余项显示分隔线
        if(holder.getAdapterPosition() == 0){
            holder.getViewDataBinding().line.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getViewDataBinding().title.getLayoutParams();
            layoutParams.topMargin = 0;
            holder.getViewDataBinding().title.setLayoutParams(layoutParams);
        }else {
            holder.getViewDataBinding().line.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.getViewDataBinding().title.getLayoutParams();
            // The margin is 20 dp; dip2px turns it into pixels for this context's screen density.
            layoutParams.topMargin = CommonUtils.dip2px(context, 20);
            holder.getViewDataBinding().title.setLayoutParams(layoutParams);
      }

        // The title and the current count fill the resource's two format arguments, e.g. a count
        // of 3 is placed next to the title.
        String allTitle = context.getString(R.string.list_size_title, data.getTitle(), data.getCount());
        holder.getViewDataBinding().title.setText(allTitle);
    }
}
