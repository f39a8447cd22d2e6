/*
 * Shows a paged course list for one category and sort order in a pull-to-refresh RecyclerView. The
 * view model is created once the fragment is both initialized and visible; it subscribes to
 * CourseRepository and writes results back through items, loadedCount, adapter and the
 * package-private helpers. requestCourses asks for 20 items at offset loadedCount, and
 * applyCourseList then either clears items for a first page or settles paging. Visibility changes,
 * from setUserVisibleHint or from the parent through CourseHandler, subscribe or unsubscribe the
 * view model, so hidden tabs stop receiving results.
 */
package com.netease.game.gameacademy.course.course;

import android.content.Context;

import androidx.annotation.NonNull;

import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.course.CourseListItemDataBinder;
import com.netease.game.gameacademy.base.course.HomeData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.refresh.GameRefreshHeader;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.course.CourseRepository;
import com.netease.game.gameacademy.course.R;
import com.netease.game.gameacademy.course.data.MasterShareData;
import com.netease.game.gameacademy.course.data.SubjectData;
import com.netease.game.gameacademy.course.databinding.FragmentCourseListDataBinding;
import com.netease.game.gameacademy.course.home.binder.MasterShareBinder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CourseListDataFragment extends BaseFragment<FragmentCourseListDataBinding> implements CourseHandler.ContactVisibleListener {
    public long categoryId;

    public int order;

    public int courseKind;

    /**
     * The argument injector overwrites this and stores false when the course_no_category key is
     * absent.
     */
    public boolean noCategory = true;

    private OnFragmentInteractionListener interactionListener;
    MultiTypeAdapter adapter;
    List<HomeData> items = new ArrayList<>();

    private CourseCategoryViewModel viewModel;


    private boolean initialized = false;
    private boolean viewModelCreated = false;
    /**
     * Offset of the next page, advanced by addLoadedCount after each list; a value of 0 means the
     * next result replaces items.
     */
    int loadedCount = 0;
    /**
     * Newest publishAt seen on a first-page load, used to count newly published courses on the
     * next refresh.
     */
    private long lastPublishAt = 0;
    public static final int defaultIndex = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_course_list_data;
    }

    @Override
    public void init() {
        // Registered under categoryId so that the parent CourseListFragment's visibility changes
        // reach this fragment; onDestroy removes it.
        CourseHandler.getInstance().addListener(categoryId, this);
        initialized = true;
        adapter = new MultiTypeAdapter(items);
        getDataBinding().recyclerView.setAdapter(adapter);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        adapter.register(CourseData.class, new CourseListItemDataBinder(getContext(), true));
        adapter.register(MasterShareData.class, new MasterShareBinder(getContext(), true));
        adapter.register(SubjectData.class, new CourseItemSubjectBinder(getContext()));
        getDataBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // finishRefresh(2500) closes the spinner after 2500 ms even if no result arrives;
                // applyCourseList finishes it sooner when data comes back.
                getDataBinding().refreshLayout.finishRefresh(2500);
                requestCourses(true);
            }
        });
        getDataBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getDataBinding().refreshLayout.finishLoadMore(2500);
                requestCourses(false);
            }
        });
        // setUserVisibleHint may run before init, while initialized is still false, so the visible
        // case is retried here.
        loadIfVisible();
    }

    final void requestCourses(boolean isSub) {
        // A refresh restarts at offset 0 and re-enables loading more, which an earlier short page
        // may have turned off.
        if (isSub) {
            loadedCount = 0;
            getDataBinding().refreshLayout.closeHeaderOrFooter();
            getDataBinding().refreshLayout.setNoMoreData(false);
        }
        // Kind 0 loads courses, kind 1 master shares and any other value subjects, each 20 per
        // page to match the size check in applyCourseList.
        if (courseKind == 0) {
            CourseRepository.getInstance().loadCourseList(categoryId, order, loadedCount, 20);
        } else if (courseKind == 1) {
            CourseRepository.getInstance().loadMasterShare(categoryId, order, loadedCount, 20);
        } else {
            CourseRepository.getInstance().loadSubjectList(categoryId, order, loadedCount, 20);
        }
    }

    private void loadIfVisible() {
        // viewModelCreated limits this to one view model and one initial request per fragment.
        if (getUserVisibleHint() && initialized && !viewModelCreated) {
            viewModelCreated = true;
            viewModel = new CourseCategoryViewModel(categoryId, getActivity().getApplication());
            viewModel.setDataListener(new CourseListDataListener(this));
            requestCourses(true);
        }
    }

    void applyCourseList(List<CourseBaseBean> list) {
        if (loadedCount == 0) {
            // The new-course count runs only when the host activity is an
            // OnFragmentInteractionListener; items are cleared either way.
            if (interactionListener != null) {
                getDataBinding().refreshLayout.finishRefresh();
                long lastPublish = list.get(0).getPublishAt();
                int incrementalCount = 0;
                // Take lastPublishAt 100 and publishAt values 120, 90, 150: lastPublish ends at
                // 150 and incrementalCount at 2. On the first load lastPublishAt is 0, so every
                // bean with a positive publishAt counts.
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getPublishAt() > lastPublish) {
                        lastPublish = list.get(i).getPublishAt();
                    }
                    if (list.get(i).getPublishAt() > this.lastPublishAt) {
                        incrementalCount++;
                    }
                }
                this.lastPublishAt = lastPublish;
                if (incrementalCount > 0) {
                    GameRefreshHeader header = (GameRefreshHeader) getDataBinding().refreshLayout.getRefreshHeader();
                    if (header != null) {
                        header.showMessage(getResources().getString(R.string.refresh_new_course, incrementalCount), getDataBinding().refreshLayout);
                    }
                }
            }
            items.clear();
        } else {
            // A page shorter than the requested 20 is taken as the last one and turns off further
            // loading.
            if (list.size() < 20) {
                getDataBinding().refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                getDataBinding().refreshLayout.finishLoadMore(true);
                getDataBinding().refreshLayout.setEnableLoadMore(true);
            }
        }
    }

    void addLoadedCount(int size) {
        loadedCount += size;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            interactionListener = (OnFragmentInteractionListener) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribeData();
        CourseHandler.getInstance().removeListener(categoryId, this);
    }

    @Override
    public void onContactVisibilityChanged(boolean visible) {
        if (!visible) {
            unsubscribeData();
        } else {
            // Re-subscribes only when the view model exists, the category is set and the
            // repository does not already hold this view model, so no duplicate listener is added.
            if (viewModel != null && categoryId != 0 && !CourseRepository.getInstance().hasListener(categoryId, viewModel)) {
                viewModel.loadCategory(categoryId);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Each time the tab is shown the offset restarts at 0, so the next result replaces
            // items instead of appending to them.
            this.loadedCount = 0;
            loadIfVisible();
            if (viewModel != null && categoryId != 0 && !CourseRepository.getInstance().hasListener(categoryId, viewModel)) {
                viewModel.loadCategory(categoryId);
            }
        } else {
            unsubscribeData();
        }
    }


    private void unsubscribeData() {
        if (viewModel != null) {
            CourseRepository.getInstance().removeListener(categoryId, viewModel);
        }
    }

}
