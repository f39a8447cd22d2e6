package com.netease.game.gameacademy.base;

import android.os.Handler;
import android.os.Looper;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for paged list screens in a SmartRefreshLayout. Whatever the names say, in every subclass
 * the pull-down header starts over (onLoadMore: first page again) and the footer fetches the next
 * page (onRefresh); setLoadMoreEnabled switches the header and setRefreshEnabled(hasMore) the footer.
 * A subclass starts the first load itself: by a pull-down (autoRefresh()) or by its loader.
 */
public abstract class BaseLoadMoreListFragment<T extends ViewDataBinding> extends BaseFragment<T> {

    protected MultiTypeAdapter adapter;
    /** The items a subclass hands the adapter (adapter.setItems(dataList)) and refills in place. */
    protected List<Object> dataList = new ArrayList<>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reload = this::reloadData;

    /** Registers the item binders on the adapter. */
    protected abstract void initData();

    /** Hands the adapter its items and observes the data sources. */
    protected abstract void initListeners();

    /** Sets up the empty-list hint. */
    protected abstract void loadInitialData();

    /** Footer: the next page. */
    protected abstract void onRefresh();

    /** Header: the list from its first page. */
    protected abstract void onLoadMore();

    /** Shows the current items (and the empty hint when there are none). */
    protected abstract void reloadData();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_loadmore_list;
    }

    @Override
    public void init() {
        adapter = new MultiTypeAdapter();
        initData();
        RecyclerView recyclerView = findRecyclerView();
        recyclerView.setLayoutManager(new WrapLinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(layout -> onLoadMore());
            refreshLayout.setOnLoadMoreListener(layout -> onRefresh());
        }
        loadInitialData();
        initListeners();
    }

    protected RecyclerView findRecyclerView() {
        return ((FragmentBaseLoadmoreListBinding) getDataBinding()).recyclerView;
    }

    protected SmartRefreshLayout getRefreshLayout() {
        if (getDataBinding() instanceof FragmentBaseLoadmoreListBinding) {
            return ((FragmentBaseLoadmoreListBinding) getDataBinding()).refreshLayout;
        }
        return null;
    }

    /** Runs reloadData on the main thread once for any number of calls before it runs. */
    protected void scheduleReload() {
        handler.removeCallbacks(reload);
        handler.post(reload);
    }

    /** The footer (next page) on or off. */
    protected void setRefreshEnabled(boolean enabled) {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.setEnableLoadMore(enabled);
        }
    }

    /** The pull-down header (start over) on or off. */
    protected void setLoadMoreEnabled(boolean enabled) {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.setEnableRefresh(enabled);
        }
    }

    /** Ends a running pull-down or page load; whether a next page is offered is setRefreshEnabled's. */
    protected void finishLoadMoreWithNoMoreData() {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.finishRefresh();
            layout.finishLoadMore(0);
        }
    }

    /** Ends a running load; without more pages the footer shows that there are no more. */
    protected void finishLoadMoreResult(boolean hasMore) {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.finishRefresh();
            if (hasMore) {
                layout.finishLoadMore(0);
                layout.setNoMoreData(false);
            } else {
                layout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /** Starts a load from the first page, as a pull-down does (the first load, and again on return). */
    protected void finishLoading() {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.autoRefresh();
        }
    }

    /** Ends a running page load and says whether a next page is offered; a pull-down is left to finish. */
    protected void setLoadMoreResult(boolean hasMore) {
        SmartRefreshLayout layout = getRefreshLayout();
        if (layout != null) {
            layout.finishLoadMore(0);
            layout.setNoMoreData(!hasMore);
        }
    }

    /** Whether the next page is being loaded. */
    protected boolean isLoadingMore() {
        SmartRefreshLayout layout = getRefreshLayout();
        return layout != null && layout.getState() == RefreshState.Loading;
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(reload);
        super.onDestroy();
    }
}
