/** Stand-in for SmartRefreshLayout 1.x (not served): what a refresh layout offers its callers. */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Declares only a subset of the library's RefreshLayout, which also has setters for header and
 * footer heights, drag rates and more.
 */
public interface RefreshLayout {
    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableFooterFollowWhenNoMoreData(boolean enabled);

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);

    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishLoadMore(int delayed);

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    /** Finishes the refresh or the loading that is running, if any. */
    RefreshLayout closeHeaderOrFooter();

    boolean autoRefresh();

    RefreshState getState();

    RefreshHeader getRefreshHeader();
}
