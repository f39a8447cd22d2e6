/*
 * Shows a paged, pull-to-refresh list of activities, filtered by a row of category tags and a row
 * of status tags, with a filter panel above the list that can be opened and closed. Three
 * ViewModel LiveData results drive the screen. The category result builds both tag rows. Activity
 * responses either replace the list (refresh) or append to it (load more). The count result fills
 * the count text. A pull-down or any filter change goes through reloadData, which resets the
 * paging cursor before asking for the first page, while load-more reuses the cursor saved from the
 * last response. The expanded state is shared with ActivityFrameLayout, which can collapse the
 * panel by drag and calls back into toggleFilterAnimation.
 */
package com.netease.game.gameacademy.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.ApiResponse;
import com.netease.game.gameacademy.base.network.bean.activity.ActivitiesBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityBaseBean;
import com.netease.game.gameacademy.base.network.bean.activity.ActivityCategoryBean;
import com.netease.game.gameacademy.base.refresh.GameRefreshHeader;
import com.netease.game.gameacademy.base.repositories.ActivityRepository;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.base.widget.flowlayout.FlowLayout;
import com.netease.game.gameacademy.base.widget.flowlayout.TagAdapter;
import com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout;
import com.netease.game.gameacademy.base.widget.viewpager.AbsViewPagerFragment;
import com.netease.game.gameacademy.discover.activity.ActivityItemBinder;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentActivityBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

public class ActivityFragment extends AbsViewPagerFragment<FragmentActivityBinding> implements View.OnClickListener {
    ActivityViewModel viewModel;
    ActivityItemBinder binder;
    /**
     * Shared with ActivityFrameLayout, which reads it to decide whether to take over upward drags
     * and flips it when a drag collapses the panel.
     */
    boolean filterExpanded = false;

    private MultiTypeAdapter adapter;
    /**
     * Format string with one count argument, filled with the number of new items after a refresh.
     */
    private String refreshHint;
    /**
     * The one list handed to the adapter everywhere: refreshes clear and refill it, load-more
     * appends to it, and onLazyLoad seeds it from the cache.
     */
    private List<ActivityBaseBean> items;
    /**
     * Incremented once per reloadData; the new-items hint is shown only when it is above 1.
     */
    private int requestPage;

    /**
     * Current filter from the category row and the status row; both start at 0, which reloadData
     * treats as the unfiltered state.
     */
    long categoryId;
    int tabIndex;
    /**
     * Paging cursor copied from the last successful response and sent back on load-more;
     * reloadData sets all three to 0 to request the first page.
     */
    int nextStep;
    int nextOffset;
    long timestamp;
    /**
     * Decides how the next activity response is applied: true replaces the list, false appends to
     * it. It must be set before the request goes out.
     */
    boolean isRefresh = true;

    public static final int ALL_CATEGORY_ID = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_activity;
    }

    /**
     * Wires the filter clicks, a list adapter with one binder for every item, and the refresh and
     * load-more callbacks. Those callbacks read viewModel only when they fire, so it must be
     * assigned by then.
     */
    @Override
    public void init() {
        getDataBinding().filterText.setOnClickListener(this);
        getDataBinding().filterIcon.setOnClickListener(this);
        getDataBinding().filterIcon.animate().rotation(180f);

        refreshHint = getString(R.string.refresh_data_hint);
        WrapLinearLayoutManager layoutManager = new WrapLinearLayoutManager(getContext());
        getDataBinding().recyclerView.setLayoutManager(layoutManager);
        adapter = new MultiTypeAdapter();
        binder = new ActivityItemBinder();
        adapter.register(ActivityBaseBean.class, binder);
        getDataBinding().recyclerView.setAdapter(adapter);

        items = new ArrayList<>();

        SmartRefreshLayout refreshLayout = getDataBinding().refreshLayout;
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData(ActivityFragment.this);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Marks the coming response as a page to append, then requests it with the cursor
                // saved from the previous response.
                ActivityFragment.this.isRefresh = false;
                viewModel.loadActivities(tabIndex, categoryId, nextStep, nextOffset, timestamp);
            }
        });

        // Gives the frame layout the fragment whose filter state and views it touches; this must
        // happen before any touch reaches it.
        getDataBinding().activityFrameLayout.setActivity(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the category request and the unfiltered count request. The observers are
        // registered right after, and LiveData delivers its latest value to a newly active
        // observer, so an early result is not lost.
        viewModel = ViewModelProviders.of(this).get(ActivityViewModel.class);
        viewModel.loadCategories();
        viewModel.loadActivityCount(0, 0);

        // Handles each activity response by its request code; codes other than -3 and -2 are
        // ignored.
        viewModel.activitiesResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                ApiResponse<ActivitiesBean> response = (ApiResponse) o;
                if (response != null) {
                    switch (response.getRequestCode()) {
                        // Stops any header or footer animation. Only status 2004 shows the
                        // no-internet view, whose button hides it, re-enables item clicks and
                        // calls autoRefresh, which runs reloadData through the refresh listener.
                        case -3: {
                            getDataBinding().refreshLayout.closeHeaderOrFooter();
                            if (response.getStatus() == 2004) {
                                showNoInternetView(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                ActivityFragment.this.hideNoInternetView();
                                                binder.setClickDisabled(false);
                                                getDataBinding().refreshLayout.autoRefresh();
                                            }
                                        },
                                        getDataBinding().activityFrameLayout,
                                        R.drawable.icon_no_internet,
                                        R.string.base_hint_no_internet,
                                        R.string.btn_refresh);
                                // Item clicks stay disabled while the overlay covers the list.
                                binder.setClickDisabled(true);
                            }
                            break;
                        }
                        case -2: {
                            List<ActivityBaseBean> data = null;
                            boolean hasMore = false;
                            // The nested fields are read inside try, so a missing object leaves
                            // data null and hasMore false instead of crashing. Cursor fields
                            // assigned before a failure keep their new values.
                            if (response.getFactory().isSuccess()) {
                                try {
                                    data = response.getFactory().getData().getArray().getDatas();
                                    hasMore = response.getFactory().getData().getArray().getHasMore();
                                    nextStep = response.getFactory().getData().getArray().getNextStep();
                                    nextOffset = response.getFactory().getData().getArray().getNextOffset();
                                    timestamp = response.getFactory().getData().getArray().getTimestamp();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                            // Refresh path: a missing or empty page shows the empty-list view with
                            // no button (label 0) and keeps the items already shown.
                            if (isRefresh) {
                                if (data == null || data.isEmpty()) {
                                    getDataBinding().refreshLayout.closeHeaderOrFooter();
                                    showNoInternetView(
                                            null,
                                            getDataBinding().activityFrameLayout,
                                            R.drawable.icon_activity_empty,
                                            R.string.base_activity_list_empty,
                                            0);
                                    binder.setClickDisabled(true);
                                } else {
                                    ActivityFragment.this.hideNoInternetView();
                                    binder.setClickDisabled(false);
                                    // count is the number of incoming items whose id is not among
                                    // the items currently shown. For example, shown ids {1,2,3}
                                    // and incoming {2,3,4,5} give 2. When the adapter is empty,
                                    // every incoming item counts.
                                    int count;
                                    if (data.isEmpty()) {
                                        count = 0;
                                    } else if (adapter.getItems().isEmpty()) {
                                        count = data.size();
                                    } else {
                                        List<ActivityBaseBean> old = (List<ActivityBaseBean>) adapter.getItems();
                                        List<Long> ids = new ArrayList<>();
                                        for (ActivityBaseBean item : old) {
                                            ids.add(item.id);
                                        }

                                        count = 0;
                                        for (ActivityBaseBean item : data) {
                                            if (!ids.contains(item.id)) {
                                                count++;
                                            }
                                        }
                                    }
                                    // The list is replaced, not merged. The result is cached in
                                    // ActivityRepository so that onLazyLoad can show it at once
                                    // next time.
                                    items.clear();
                                    items.addAll(data);
                                    adapter.setItems(items);
                                    adapter.notifyDataSetChanged();

                                    ActivityRepository.getInstance().cacheActivities(items);
                                    // After more than one reload, new items make the header show
                                    // the hint with count; otherwise the refresh simply finishes.
                                    // The cast requires the layout's header to be a
                                    // GameRefreshHeader.
                                    if (count > 0) {
                                        GameRefreshHeader header = (GameRefreshHeader) getDataBinding().refreshLayout.getRefreshHeader();
                                        if (header == null || requestPage <= 1) {
                                            getDataBinding().refreshLayout.finishRefresh();
                                        } else {
                                            header.showMessage(String.format(refreshHint, count), getDataBinding().refreshLayout);
                                        }
                                    } else {
                                        getDataBinding().refreshLayout.finishRefresh();
                                    }
                                }
                            } else {
                                // Load-more path: a failed page ends the footer with failure and
                                // leaves the list unchanged. Otherwise the page is appended and
                                // only the inserted range is notified; for example, 20 shown and
                                // 10 arriving give notifyItemRangeInserted(20, 10).
                                if (data == null) {
                                    getDataBinding().refreshLayout.finishLoadMore(false);
                                    break;
                                }
                                int start = items.size();
                                items.addAll(data);
                                adapter.setItems(items);
                                adapter.notifyItemRangeInserted(start, data.size());
                                // hasMore from the response decides whether the footer allows
                                // further load-more.
                                if (hasMore) {
                                    getDataBinding().refreshLayout.finishLoadMore(true);
                                } else {
                                    getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                            break;
                        }
                    }
                }
            }
        });

        // Rebuilds both filter rows from the category response. The toggles are disabled first and
        // enabled again only once labels exist, so a null response, request code -3 or -1, or an
        // empty result leaves the panel unopenable.
        viewModel.categoriesResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                getDataBinding().filterText.setEnabled(false);
                getDataBinding().filterIcon.setEnabled(false);
                ApiResponse<ActivityCategoryBean> response = (ApiResponse) o;
                if (response != null) {
                    switch (response.getRequestCode()) {
                        case -3:
                        case -1: {
                            break;
                        }
                        default: {
                            // parentId 0 marks a top-level entry. Any other parentId files the
                            // entry in childMap under that parent's id.
                            List<ActivityCategoryBean.ArrayBean.DatasBean> firstLevels = new ArrayList<>();
                            LongSparseArray<List<ActivityCategoryBean.ArrayBean.DatasBean>> childMap = new LongSparseArray<>();
                            final List<ActivityCategoryBean.ArrayBean.DatasBean> labels = new ArrayList<>();

                            try {
                                List<ActivityCategoryBean.ArrayBean.DatasBean> data = response.getFactory().getData().getArray().getDatas();
                                for (final ActivityCategoryBean.ArrayBean.DatasBean item : data) {
                                    if (0L != item.getParentId()) {
                                        List<ActivityCategoryBean.ArrayBean.DatasBean> children = childMap.get(item.getParentId());
                                        if (children == null) {
                                            children = new ArrayList<>();
                                            childMap.put(item.getParentId(), children);
                                        }
                                        children.add(item);
                                    } else {
                                        firstLevels.add(item);
                                    }
                                }
                                // Top levels are taken in position order. A top level with
                                // children adds its sorted children instead of itself; one without
                                // children adds itself. For example, A (pos 2, no children) and B
                                // (pos 1, children C pos 5 and D pos 3) give D, C, A.
                                Collections.sort(firstLevels, sortComparator);
                                for (ActivityCategoryBean.ArrayBean.DatasBean item : firstLevels) {
                                    List<ActivityCategoryBean.ArrayBean.DatasBean> children = childMap.get(item.getId());
                                    if (children == null || children.isEmpty()) {
                                        labels.add(item);
                                    } else {
                                        Collections.sort(children, sortComparator);
                                        labels.addAll(children);
                                    }
                                }
                                // Prepend the "all" category entry
                                ActivityCategoryBean.ArrayBean.DatasBean all = new ActivityCategoryBean.ArrayBean.DatasBean();
                                // Inserted after sorting, so its -1 position never affects
                                // ordering, and it sits at index 0, the tag preselected below.
                                all.setParentId(-1);
                                all.setPosition(-1);
                                all.setName(getString(R.string.all));
                                labels.add(0, all);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (!labels.isEmpty()) {
                                // Category tags show each name, with a null name shown as empty
                                // text.
                                TagAdapter adapter = new TagAdapter<ActivityCategoryBean.ArrayBean.DatasBean>(labels) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, ActivityCategoryBean.ArrayBean.DatasBean datasBean) {
                                        TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.discover_item_flow_layout,
                                                getDataBinding().filterLayout, false);
                                        String name = datasBean.getName();
                                        if (name == null) {
                                            name = "";
                                        }
                                        view.setText(name);
                                        return view;
                                    }
                                };
                                getDataBinding().tagFlowLayout.setAdapter(adapter);
                                // Preselects the first tag, the all entry.
                                adapter.setSelectedList(0);
                                getDataBinding().tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        return true;
                                    }
                                });

                                getDataBinding().tagFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                        // Takes the first selected position, maps it back to
                                        // labels, and reloads only when the category id actually
                                        // changes.
                                        selectPosSet.toString();
                                        int index = selectPosSet.iterator().next();
                                        long categoryIdTemp = labels.get(index).getId();
                                        if (categoryId != categoryIdTemp) {
                                            categoryId = categoryIdTemp;
                                            ActivityFragment.this.hideNoInternetView();
                                            binder.setClickDisabled(false);
                                            reloadData(ActivityFragment.this);
                                        }
                                    }
                                });
                                // The status row comes from a string array. The selected index
                                // becomes tabIndex, which is passed unchanged to loadActivities
                                // and loadActivityCount.
                                final String[] typeNames = getResources().getStringArray(R.array.discover_activity_statue);
                                adapter = new TagAdapter<String>(typeNames) {
                                    @Override
                                    public View getView(FlowLayout parent, int position, String name) {
                                        TextView view = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.discover_item_flow_layout,
                                                getDataBinding().filterLayout, false);
                                        view.setText(name);
                                        return view;
                                    }
                                };
                                getDataBinding().typeFlowLayout.setAdapter(adapter);
                                adapter.setSelectedList(0);
                                getDataBinding().typeFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                                    @Override
                                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                                        return true;
                                    }
                                });
                                // The toggles are enabled only here, after both rows have
                                // adapters.
                                getDataBinding().filterText.setEnabled(true);
                                getDataBinding().filterIcon.setEnabled(true);

                                getDataBinding().typeFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                                    @Override
                                    public void onSelected(Set<Integer> selectPosSet) {
                                        selectPosSet.toString();
                                        int index = selectPosSet.iterator().next();
                                        if (tabIndex != index) {
                                            tabIndex = index;
                                            ActivityFragment.this.hideNoInternetView();
                                            binder.setClickDisabled(false);
                                            reloadData(ActivityFragment.this);
                                        }
                                    }
                                });
                            }
                            break;
                        }
                    }
                }
            }
        });

        // Writes the activity count through a format string; null values leave the text unchanged.
        viewModel.activityCount.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                Integer count = (Integer) o;
                if (count != null) {
                    String format = getString(R.string.discover_format_activity_count);
                    getDataBinding().activityCountText.setText(String.format(format, count));
                }
            }
        });
    }

    /**
     * Either the filter text or the filter icon flips the expanded state and animates to it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_filter || v.getId() == R.id.iv_filter) {
            filterExpanded = !filterExpanded;
            toggleFilterAnimation();
        }
    }

    /**
     * Animates to the current filterExpanded value over 200 ms. The icon flips about the X axis,
     * the list frame moves down by the panel's measured height (or back to 0), and the panel fades
     * in or out. ActivityFrameLayout treats a non-zero frame translation as the panel being open.
     */
    public void toggleFilterAnimation() {
        int rotation = filterExpanded ? 180 : 0;
        getDataBinding().filterIcon.animate().setDuration(200).rotationX(rotation).start();
        float translationY = 0f;
        if (filterExpanded) {
            translationY = getDataBinding().filterLayout.getHeight();
        }
        getDataBinding().activityFrameLayout.animate().translationY(translationY).setDuration(200).start();
        float alpha = filterExpanded ? 1 : 0;
        getDataBinding().filterLayout.animate().alpha(alpha).setDuration(200).start();
    }

    @Override
    protected void onLazyLoad() {
        // Shows cached activities at once. autoRefresh then fires onRefresh and thus reloadData,
        // whose response clears these items, and its new-item count is measured against them.
        List<ActivityBaseBean> items = ActivityRepository.getInstance().getCachedActivities();
        if (items != null && !items.isEmpty()) {
            this.items.addAll(items);
            adapter.setItems(this.items);
            adapter.notifyDataSetChanged();
        }
        getDataBinding().refreshLayout.autoRefresh();
    }

    @Override
    protected void onUserVisibilityChanged(boolean visible) {
    }

    // Resets paging, updates the filter highlight and requests the first page again
    static void reloadData(ActivityFragment activityFragment) {
        activityFragment.nextStep = 0;
        activityFragment.nextOffset = 0;
        activityFragment.timestamp = 0;
        activityFragment.isRefresh = true;

        // The filter label gets one color only when tab 0 and category 0 are both selected, and
        // the other color for any other filter.
        int tabIndexColor;
        if (activityFragment.tabIndex == 0 && activityFragment.categoryId == ALL_CATEGORY_ID) {
            tabIndexColor = R.color.text_color99;
        } else {
            tabIndexColor = R.color.text_colorD8;
        }
        activityFragment.getDataBinding().filterText.setTextColor(ContextCompat.getColor(activityFragment.getContext(), tabIndexColor));
        // The count and the first page use the same filter; requestPage grows by one for each
        // reload.
        activityFragment.viewModel.loadActivityCount(activityFragment.tabIndex, activityFragment.categoryId);
        activityFragment.viewModel.loadActivities(activityFragment.tabIndex, activityFragment.categoryId, activityFragment.nextStep, activityFragment.nextOffset, activityFragment.timestamp);
        activityFragment.requestPage += 1;
    }

    /**
     * Orders by ascending position, with ties equal. Collections.sort is stable, so equal
     * positions keep the response order.
     */
    private Comparator<ActivityCategoryBean.ArrayBean.DatasBean> sortComparator = new Comparator<ActivityCategoryBean.ArrayBean.DatasBean>() {
        @Override
        public int compare(ActivityCategoryBean.ArrayBean.DatasBean o1, ActivityCategoryBean.ArrayBean.DatasBean o2) {
            return o1.getPosition() > o2.getPosition() ? 1 : (o1.getPosition() < o2.getPosition() ? -1 : 0);
        }
    };
}
