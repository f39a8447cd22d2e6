/*
 * Shows a paged student list for a teacher, narrowed by a batch and by category tags chosen in a
 * drop-down popup. Filters must load first: until filterLoaded is set, refresh and load-more call
 * loadFilters, and the filterListData observer then builds the popup and requests the first
 * student page. Student pages arrive through studentListData, whose observer replaces rows while
 * the refresh layout is refreshing and appends them while it is loading, then updates the empty
 * view. getBatchId and getCategoryIds read the popup's selections, so they can only run after
 * initPopup has built popupBinding. The popup is anchored to views looked up in the parent
 * fragment's view, and it toggles the parent's filter entry and arrow icon.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.stuman;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.App;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.FilterPopInterface;
import com.netease.game.gameacademy.base.databinding.FragmentBaseLoadmoreListBinding;
import com.netease.game.gameacademy.base.network.bean.BeanFactory;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.FilterListBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentBean;
import com.netease.game.gameacademy.base.network.bean.teacher.bean.StudentListBean;
import com.netease.game.gameacademy.base.utils.BlurBitmapUtil;
import com.netease.game.gameacademy.base.widget.GamePopupWindow;
import com.netease.game.gameacademy.base.widget.flowlayout.TagFlowLayout;
import com.netease.game.gameacademy.discover.newcomer.FilterTagAdapter;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.PopTeacherStuBinding;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class StuManagementFragment extends BaseLoadMoreListFragment<FragmentBaseLoadmoreListBinding> implements FilterPopInterface {
    private StuManagementViewModel viewModel;

    /**
     * Null until initPopup runs; getBatchId, getCategoryIds and updateSecondaryTags dereference
     * it.
     */
    private PopTeacherStuBinding popupBinding;
    /**
     * Created once by initPopup; being non-null makes later initPopup calls return early, and
     * hasSelection reports false while it is null.
     */
    private GamePopupWindow popupWindow;

    /**
     * Reset to 0 after a refresh response and raised by 10 after each load-more response, matching
     * the page size of 10 used in the requests.
     */
    private int pageIndex = 1;
    /**
     * Copied from each student response with status 1; onRefresh skips the request when it is
     * false, and it is passed to finishLoadMoreResult.
     */
    private boolean hasMore = true;
    /**
     * Set once the filter observer sees a passing result; until then refresh and load-more fetch
     * filters instead of students.
     */
    private boolean filterLoaded = false;

    /**
     * Needs one selected batch tag; the batch layout allows a single selection, so the first
     * element of the set is the chosen position, which is mapped to the id at that position in the
     * batch result at index 0.
     */
    private long getBatchId() {
        Integer index = popupBinding.batchTagLayout.getSelectedList().iterator().next();
        return viewModel.filterListData.getValue().get(0).getData().
                getArray().getDatas().get(index).getId();
    }

    /**
     * Joins the ids of the selected secondary categories under the selected primary, e.g. ids 3
     * and 7 give "3,7" once the trailing comma is cut. With no secondary tag selected the ids are
     * empty.
     */
    private String getCategoryIds() {
        // Index 1 of the filter list is the category result, as loadFilters builds it.
        FilterListBean.ArrayBean data = viewModel.filterListData.getValue().get(1).getData().getArray();
        StringBuilder ids = new StringBuilder();
        // The single selected primary position picks the parent category whose secondary list the
        // secondary positions index into.
        int primaryIndex = popupBinding.primaryTagLayout.getSelectedList().iterator().next();
        long catId = data.getPrimaryCategories().get(primaryIndex).getId();
        for (Integer secondary : popupBinding.secondaryTagLayout.getSelectedList()) {
            ids.append(data.getSecondaryCategories(catId).get(secondary).getId());
            ids.append(",");
        }
        // Math.max keeps the end index at 0 when nothing was appended, so the call is substring(0,
        // 0) instead of substring(0, -1), which would throw.
        return ids.toString().substring(0, Math.max(0, ids.toString().length() - 1));
    }

    /**
     * Rebuilds the secondary tags for the selected primary category and selects all of them; the
     * max select count equals the tag count so every position can be selected, e.g. 4 names give
     * positions 0 to 3 all selected. Runs from initPopup and on every primary selection.
     */
    private void updateSecondaryTags() {
        Integer index = popupBinding.primaryTagLayout.getSelectedList().iterator().next();
        long catId = viewModel.filterListData.getValue().get(1).getData().
                getArray().getPrimaryCategories().get(index).getId();
        List<String> secondaryTags = viewModel.filterListData.getValue().get(1).getData().
                getArray().getSecondaryNames(catId);
        HashSet<Integer> secondarySelected = new HashSet<>();
        for (int i = 0; i < secondaryTags.size(); i++) {
            secondarySelected.add(i);
        }
        popupBinding.secondaryTagLayout.setMaxSelectCount(secondaryTags.size());
        popupBinding.secondaryTagLayout.setAdapter(new FilterTagAdapter(secondaryTags));
        popupBinding.secondaryTagLayout.getAdapter().selectPositions(secondarySelected);
        popupBinding.secondaryTagLayout.setAllSelected(true);
    }

    @Override
    protected void initData() {
        // The row binder gets this fragment so a row tap starts the history screen for a result
        // that comes back to onActivityResult here.
        adapter.register(StudentBean.class, new StuManagementItemBinding(this));
    }

    @Override
    protected void initListeners() {
        // The adapter shares dataList, so the observer's edits show once reloadData calls
        // notifyDataSetChanged.
        adapter.setItems(dataList);
    }

    @Override
    protected void loadInitialData() {
        // Only sets the empty-state text and image; the first load starts from autoRefresh in
        // init.
        getDataBinding().tvEmpty.setText("暂无学员名单");
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_activity_empty);
    }

    @Override
    protected void onRefresh() {
        // Before filters exist, a refresh fetches them and the filter observer then calls
        // onLoadMore for the first page.
        if (!filterLoaded) {
            viewModel.loadFilters();
        } else {
            if (hasMore) {
                viewModel.loadStudents(getBatchId(), getCategoryIds(), pageIndex + 10, 10);
            }
        }
    }

    @Override
    protected void onLoadMore() {
        // Also called by the filter observer right after the popup is built, so the first student
        // page uses the default selections.
        if (!filterLoaded) {
            viewModel.loadFilters();
        } else {
            viewModel.loadStudents(getBatchId(), getCategoryIds(), 0, 10);
        }
    }

    @Override
    protected void reloadData() {
        // INVISIBLE hides the empty layout while keeping its space.
        adapter.notifyDataSetChanged();
        boolean isEmpty = dataList.size() == 0;
        getDataBinding().lytEmpty.setVisibility(isEmpty ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void init() {
        super.init();
        // Scoped to this fragment, so the LiveData below are shared only with this screen.
        viewModel = ViewModelProviders.of(this).get(StuManagementViewModel.class);
        viewModel.filterListData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // Index 0 holds batches and index 1 categories, or the list has a single
                // network-failure bean when loadFilters failed.
                List<BeanFactory<FilterListBean>> ret = (List<BeanFactory<FilterListBean>>) o;
                // initPopup must run before onLoadMore, because onLoadMore reads the popup's
                // selections through getBatchId and getCategoryIds.
                if (BlurBitmapUtil.checkResults(ret).first) {
                    filterLoaded = true;
                    initPopup();
                    onLoadMore();
                } else {
                    // filterLoaded stays false, so the next refresh or load-more tries loadFilters
                    // again.
                    reloadData();
                    finishLoadMoreResult(false);
                    ToastUtils.showShort("暂无学员名单");
                }
            }
        });
        viewModel.studentListData.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                BeanFactory<StudentListBean> ret = (BeanFactory<StudentListBean>) o;
                // Pull-to-refresh is re-enabled on every response, success or not.
                getRefreshLayout().setEnableRefresh(true);
                // Only status 1 updates hasMore and dataList; other responses still refresh the
                // view and end the load-more.
                if (ret.getStatus() == 1) {
                    hasMore = ret.getData().getArray().isHasMore();
                    // The layout state chooses replace or append: a refresh response replaces rows
                    // and resets pageIndex to 0, a load-more response appends and adds 10, so
                    // after a refresh and two load-mores pageIndex is 20. A response in any other
                    // state changes no rows.
                    if (getRefreshLayout().getState() == RefreshState.Refreshing) {
                        pageIndex = 0;
                        dataList.clear();
                        dataList.addAll(ret.getData().getArray().getDatas());
                    } else if (getRefreshLayout().getState() == RefreshState.Loading) {
                        pageIndex += 10;
                        dataList.addAll(ret.getData().getArray().getDatas());
                    }
                }
                reloadData();
                finishLoadMoreResult(hasMore);
            }
        });
        // Posted so it runs after the refresh layout is attached and has layout params; the cast
        // assumes its parent is a RelativeLayout.
        getRefreshLayout().post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getRefreshLayout().
                        getLayoutParams();
                lp.topMargin = 0;
                getRefreshLayout().setLayoutParams(lp);
            }
        });
        // Triggers onRefresh, which starts the filter-then-students chain on first display.
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void clearFilter() {
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        getRefreshLayout().autoRefresh();
    }

    @Override
    public void applyFilter() {
        // Before filters are loaded, a refresh loads them instead of opening the popup.
        if (!filterLoaded) {
            getRefreshLayout().autoRefresh();
        } else {
            initPopup();
            // The entry stays disabled while the popup shows, and FilterEntryEnabler re-enables it
            // after dismissal.
            getParentFragment().getView().findViewById(R.id.llxxgl).setEnabled(false);
            ((ImageView) getParentFragment().getView().findViewById(R.id.ivxxgl)).
                    setImageResource(R.drawable.ic_arrow_down_black);
            View parent = getParentFragment().getView().findViewById(R.id.lltabs);
            // The popup drops down below the parent's tab row.
            popupWindow.showAsDropDown(parent);
        }
    }

    @Override
    public boolean hasSelection() {
        if (popupWindow == null)
            return false;
        return popupWindow.isShowing();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 272 is the request code StuManagementItemBinding uses to open communication history; an
        // OK result reloads the list.
        if (requestCode == 272 && resultCode == Activity.RESULT_OK) {
            getRefreshLayout().autoRefresh();
        }
    }

    public void initPopup() {
        // Built only once, so tag selections persist between openings.
        if (popupWindow != null) {
            return;
        }
        popupBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.pop_teacher_stu, null, false);
        // Caps the scroll area at 292 dp: content measuring taller gets a fixed 292 dp height at
        // full width. The listener stays attached, but once capped the height equals the cap, so
        // it changes nothing further.
        popupBinding.scrollView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int h = popupBinding.scrollView.getHeight();
                int maxHeight = CommonUtils.dp2px(App.getAppContext(), 292);
                if (h > maxHeight) {
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
                    popupBinding.scrollView.setLayoutParams(lp);
                }
            }
        });

        // Tapping the content view calls clearFilter, which dismisses the popup and refreshes with
        // the current selections.
        popupBinding.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFilter();
            }
        });

        popupWindow = new GamePopupWindow(popupBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touches outside the popup dismiss it.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Enabling is posted through the fragment's view with a 50 ms delay instead of
                // done at once inside the dismiss callback.
                getView().postDelayed(new FilterEntryEnabler(StuManagementFragment.this), 50);
                ((ImageView) getParentFragment().getView().findViewById(R.id.ivxxgl)).
                        setImageResource(R.drawable.ic_arrow_black);
            }
        });

        // Batches allow one selection, and the first is preselected so getBatchId has a position
        // to read.
        List<String> tags = viewModel.filterListData.getValue().get(0).getData().getArray().getNames();
        if (tags != null && !tags.isEmpty()) {
            popupBinding.batchTagLayout.setMaxSelectCount(1);
            popupBinding.batchTagLayout.setAdapter(new FilterTagAdapter(tags));
            popupBinding.batchTagLayout.getAdapter().selectPosition(0);
        }

        // Primary categories also allow one selection with the first preselected; choosing another
        // rebuilds the secondary tags.
        tags = viewModel.filterListData.getValue().get(1).getData().getArray().getPrimaryNames();
        if (tags != null && !tags.isEmpty()) {
            popupBinding.primaryTagLayout.setMaxSelectCount(1);
            popupBinding.primaryTagLayout.setAdapter(new FilterTagAdapter(tags));
            popupBinding.primaryTagLayout.getAdapter().selectPosition(0);
            popupBinding.primaryTagLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
                @Override
                public void onSelected(Set<Integer> selectPosSet) {
                    updateSecondaryTags();
                }
            });
            // Builds the secondary tags for the preselected first primary category.
            updateSecondaryTags();
        }
    }
}
