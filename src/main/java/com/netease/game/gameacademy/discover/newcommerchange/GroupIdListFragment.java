/*
 * Base for load-more lists that are fetched per group id. It binds the shared dataList to the
 * adapter and removes the refresh layout's top margin. It starts a refresh through startRefresh
 * once a group id is known, either in init or from a subclass's setGroupId.
 */
package com.netease.game.gameacademy.discover.newcommerchange;

import android.widget.RelativeLayout;

import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class GroupIdListFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding> {
    public String groupId;
    public int pageIndex = 1;

    @Override
    protected void initListeners() {
        adapter.setItems(dataList);
    }



    public void startRefresh() {
        // Does nothing when the refresh layout does not exist yet.
        if (getRefreshLayout() != null)
            getRefreshLayout().autoRefresh();
    }

    @Override
    public void init() {
        super.init();
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            ((RelativeLayout.LayoutParams) layout.getLayoutParams()).topMargin = 0;
        }
        // The first load waits for the group id when it has not come yet (setGroupId refreshes).
        if (groupId != null) {
            startRefresh();
        }
    }

    public abstract void setGroupId(String groupId);

}
