/*
 * Shows a paged list of a teacher's published tasks, filtered by a batch and by categories picked
 * in a dropdown popup. The first refresh loads the filter lists through StuManagementViewModel.
 * When every list loads, the popup is built and a task page is requested from TaskScoreViewModel,
 * using the selected batch id and the comma-joined secondary category ids. Each response arrives
 * in taskListLiveData, where the refresh layout's current state decides whether the rows are
 * replaced or appended. The selection getters read the popup's tag layouts, so they only work
 * after initFilterPopup has run.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.FilterPopInterface;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.FilterListBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.TaskListBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.GamePopupWindow;
import com.netease.game.gameacademy.discover.newcomer.FilterTagAdapter;
import com.netease.game.gameacademy.discover.newcomer.teacher.stuman.StuManagementViewModel;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.PopTeacherStuBinding;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskScoreFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding>
        implements FilterPopInterface {

    private TaskScoreViewModel taskScoreViewModel;

    private StuManagementViewModel stuManagementViewModel;

    /**
     * Built once by initFilterPopup and kept for the fragment's life, so tag selections survive
     * between openings.
     */
    private GamePopupWindow popupWindow;

    private PopTeacherStuBinding filterBinding;

    /**
     * Offset of the last page that was appended; it grows by the page size of 10.
     */
    private int pageOffset = 0;
    private boolean hasMore = true;
    /**
     * Set once every filter list has loaded; until then refresh and load-more fetch filters
     * instead of tasks.
     */
    private boolean dataLoaded = false;

    /**
     * Maps the single selected batch tag to its id in the first filter list. The batch layout
     * allows one selection, so iterator().next() takes it; it needs a selection, which
     * initFilterPopup provides by preselecting position 0.
     */
    private long getSelectedTaskId() {
        Integer selectedIndex = filterBinding.batchTagFlowLayout.getSelectedList().iterator().next();
        FilterListBean bean = stuManagementViewModel.filterListData.getValue().get(0).getData();
        return bean.getArray().getDatas().get(selectedIndex).getId();
    }

    /**
     * Joins the ids of the selected secondary tags under the selected primary category, all taken
     * from the second filter list. Example: secondary tags 0 and 2 with ids 5 and 9 build "5,9,",
     * which is trimmed to "5,9".
     */
    private String getSelectedCategoryIds() {
        FilterListBean bean = stuManagementViewModel.filterListData.getValue().get(1).getData();
        StringBuilder result = new StringBuilder();
        Integer primarySelectedIndex = filterBinding.categoryTagFlowLayout.getSelectedList().iterator().next();
        long primaryId = bean.getArray().getPrimaryCategories().get(primarySelectedIndex).getId();
        for (Integer selectedIndex : filterBinding.categoryChildTagFlowLayout.getSelectedList()) {
            result.append(bean.getArray().getSecondaryCategories(primaryId).get(selectedIndex).getId());
            result.append(",");
        }
        // Drops the trailing comma. With no secondary tag selected the ids are empty.
        return result.toString().substring(0, Math.max(0, result.toString().length() - 1));
    }

    /**
     * Rebuilds the secondary tag layout for the current primary tag. It runs once during popup
     * setup and again on every primary selection change. The selection cap equals the tag count,
     * so selecting all of them is allowed.
     */
    private void refreshSecondaryTags() {
        Integer primarySelectedIndex = filterBinding.categoryTagFlowLayout.getSelectedList().iterator().next();
        FilterListBean bean = stuManagementViewModel.filterListData.getValue().get(1).getData();
        long primaryId = bean.getArray().getPrimaryCategories().get(primarySelectedIndex).getId();
        List<String> secondaryCategoryNames = stuManagementViewModel.filterListData.getValue().get(1).getData().getArray().getSecondaryNames(primaryId);
// select all secondary tags by default
        Set<Integer> selectedItems = new HashSet<>();
        for (int i = 0; i < secondaryCategoryNames.size(); i++ ) {
            selectedItems.add(i);
        }

        filterBinding.categoryChildTagFlowLayout.setMaxSelectCount(secondaryCategoryNames.size());
        filterBinding.categoryChildTagFlowLayout.setAdapter(new FilterTagAdapter(secondaryCategoryNames));
        filterBinding.categoryChildTagFlowLayout.getAdapter().setSelectedList(selectedItems);
        filterBinding.categoryChildTagFlowLayout.setAllSelected(true);

    }

    @Override
    protected void initData() {
        adapter.register(TaskListBean.ArrayBean.DatasBean.class, new TaskScoreItemBinding());
    }

    @Override
    protected void initListeners() {
        // The adapter shares dataList, which the task observer mutates before calling reloadData.
        adapter.setItems(dataList);
    }

    @Override
    protected void loadInitialData() {
        // Only sets up the empty-state content; reloadData decides whether it is visible.
        getDataBinding().tvEmpty.setText("暂无发布作业");
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_activity_empty);
    }

    @Override
    protected void onRefresh() {
        // Before the filters exist, a refresh loads them; the filterListData observer then
        // requests tasks.
        if (!dataLoaded) {
            stuManagementViewModel.loadFilters();
        } else {
            if (hasMore) {
                taskScoreViewModel.loadTasks(getSelectedTaskId(), getSelectedCategoryIds(), pageOffset + 10, 10);
            }
        }
    }

    @Override
    protected void onLoadMore() {
        // The same gate as onRefresh: with no filters yet, no task ids can be read from the popup.
        if (!dataLoaded) {
            stuManagementViewModel.loadFilters();
        } else {
            taskScoreViewModel.loadTasks(getSelectedTaskId(), getSelectedCategoryIds(), 0, 10);
        }
    }

    @Override
    protected void reloadData() {
        adapter.notifyDataSetChanged();

        // INVISIBLE rather than GONE keeps the empty view's layout space while rows are shown.
        boolean isEmpty = dataList.size() == 0;
        getDataBinding().lytEmpty.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void clearFilter() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        // The tag selection is kept, so the refresh reloads tasks with whatever tags are currently
        // selected.
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void applyFilter() {
        // The popup can't be built without filter data, so the refresh is used to fetch it first.
        if (!dataLoaded) {
            getRefreshLayout().autoRefresh();
            return;
        }

        initFilterPopup();
        // The header entry stays disabled while the popup is open; the dismiss listener re-enables
        // it.
        getParentFragment().getView().findViewById(R.id.llzycj).setEnabled(false);
        ((ImageView) getParentFragment().getView().findViewById(R.id.ivzycj)).setImageResource(R.drawable.ic_arrow_down_black);
        popupWindow.showAsDropDown(getParentFragment().getView().findViewById(R.id.lltabs));
    }

    @Override
    public void init() {
        super.init();
        // Both ViewModels are scoped to this fragment, so they survive configuration changes along
        // with it.
        taskScoreViewModel = ViewModelProviders.of(this).get(TaskScoreViewModel.class);

        stuManagementViewModel = ViewModelProviders.of(this).get(StuManagementViewModel.class);
        stuManagementViewModel.filterListData.observe(this, (Observer<List<BeanFactory<FilterListBean>>>) beanFactories -> {
            // Only when every filter response succeeds is the popup built, because initFilterPopup
            // reads entries 0 and 1 of this list.
            if (BlurBitmapUtil.checkAllSuccess(beanFactories).first) {
                dataLoaded = true;
                initFilterPopup();
                // Now that dataLoaded is true, this issues the first task request rather than
                // reloading the filters.
                onLoadMore();
            } else {
                // On a failed filter load, the loading state ends with no more data and a toast is
                // shown.
                reloadData();
                finishLoadMoreResult(false);
                com.blankj.utilcode.util.ToastUtils.showShort("暂无发布作业");
            }
        });

        taskScoreViewModel.taskListLiveData.observe(this, factory -> {
            getRefreshLayout().setEnableRefresh(true);

            // Status 1 counts as success; any other status leaves dataList untouched but still
            // ends the loading state below.
            if (factory.getStatus() == 1) {
                hasMore = factory.getData().getArray().isHasMore();

                // The layout state tells the two paths apart: a refresh resets the offset and
                // replaces the rows, a load-more appends. A response arriving in any other state
                // is discarded.
                if (getRefreshLayout().getState() == RefreshState.Refreshing) {
                    pageOffset = 0;
                    dataList.clear();
                    dataList.addAll(factory.getData().getArray().getDatas());
                } else if (getRefreshLayout().getState() == RefreshState.Loading) {
                    pageOffset += 10;
                    dataList.addAll(factory.getData().getArray().getDatas());
                }
            }

            reloadData();
            finishLoadMoreResult(hasMore);
        });

        // Posted so the layout params exist once the view has been laid out; the margin is then
        // forced to 0.
        getRefreshLayout().post(() -> {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)getRefreshLayout().getLayoutParams();
            layoutParams.topMargin = 0;
            getRefreshLayout().setLayoutParams(layoutParams);
        });

        // Starts the chain: onRefresh loads the filters, and their observer requests the first
        // task page.
        getRefreshLayout().autoRefresh();
    }

    /**
     * Later calls return at once, so the existing bindings and their selections are reused.
     */
    public void initFilterPopup() {
        if (popupWindow != null) {
            return;
        }

        filterBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.pop_teacher_stu, null, false);
        // Caps the scroll view at 292dp; the listener stays registered and checks the height again
        // on every layout pass.
        filterBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 获取 ScrollView 的实际高度
                int height = filterBinding.scrollView.getHeight();
                int maxHeight = CommonUtils.dp2px(App.getAppContext(), 292);
                if (height > maxHeight) {
                    // 如果高度超过最大高度，设置 ScrollView 的高度为最大高度
                    ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                    filterBinding.scrollView.setLayoutParams(params);
                }
            }
        });

        List<String> batchNames = stuManagementViewModel.filterListData.getValue().get(0).getData().getArray().getNames();
        filterBinding.batchTagFlowLayout.setMaxSelectCount(1);
        filterBinding.batchTagFlowLayout.setAdapter(new FilterTagAdapter(batchNames));
        // Position 0 is preselected so getSelectedTaskId has an index to read.
        filterBinding.batchTagFlowLayout.getAdapter().setSelectedPosition(0);

        List<String> categoryNames = stuManagementViewModel.filterListData.getValue().get(1).getData().getArray().getPrimaryNames();
        filterBinding.categoryTagFlowLayout.setMaxSelectCount(1);
        filterBinding.categoryTagFlowLayout.setAdapter(new FilterTagAdapter(categoryNames));
        filterBinding.categoryTagFlowLayout.getAdapter().setSelectedPosition(0);
        // Changing the primary category replaces the secondary tags and reselects all of them.
        filterBinding.categoryTagFlowLayout.setOnSelectListener(selectPosSet -> refreshSecondaryTags());

        refreshSecondaryTags();

        // Tapping contentView closes the popup and reloads with the current selection.
        filterBinding.contentView.setOnClickListener(v -> clearFilter());

        popupWindow = new GamePopupWindow(filterBinding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Re-enabling the header entry waits 200 ms, while the arrow icon is reset at
                // once.
                getView().postDelayed(() -> getParentFragment().getView().findViewById(R.id.llzycj).setEnabled(true), 200);
                ((ImageView) getParentFragment().getView().findViewById(R.id.ivzycj)).setImageResource(R.drawable.ic_arrow_black);
            }
        });
    }

    @Override
    public boolean hasSelection() {
        // Reports false until the popup has been built at least once.
        if (popupWindow == null) {
            return false;
        }
        return popupWindow.isShowing();
    }
}
