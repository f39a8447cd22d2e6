/*
 * Shows the newcomer course list in a RecyclerView inside a refresh layout, with CourseBinder
 * drawing each CourseData. Pull-to-refresh and load-more both call requestCourses. That call hands
 * this fragment, wrapped in a NewcomerCourseLoadListener, to the shared NewComerCourseRepository,
 * which then edits courses and the refresh layout directly. The first load starts in
 * onHiddenChanged, once init has run and the fragment becomes visible.
 */
package com.netease.game.gameacademy.discover.newcomer.course;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProviders;

import com.netease.enterprise.platform.baseutils.CommonUtils;
import com.netease.game.gameacademy.base.BaseFragment;
import com.netease.game.gameacademy.base.R;
import com.netease.game.gameacademy.base.course.CourseData;
import com.netease.game.gameacademy.base.multitype.MultiTypeAdapter;
import com.netease.game.gameacademy.base.network.bean.course.CourseBaseBean;
import com.netease.game.gameacademy.base.widget.WrapLinearLayoutManager;
import com.netease.game.gameacademy.find.databinding.FragmentNewComerCourseBinding;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NewcomerCourseFragment extends BaseFragment<FragmentNewComerCourseBinding> {

    private CourseViewModel viewModel;
    private MultiTypeAdapter adapter;
    /**
     * The adapter is built over this same list, so any change to it, including the repository's
     * clear and append, must be followed by notifyDataSetChanged.
     */
    List<CourseData> courses = new ArrayList<>();
    /**
     * Sent as the request size and also read by the repository to decide whether a page was the
     * last one.
     */
    int pageSize = 20;
    private boolean initialized = false;
    /**
     * Set when the first automatic refresh starts and never cleared in this class, so later
     * showings don't start it again.
     */
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return com.netease.game.gameacademy.find.R.layout.fragment_new_comer_course;
    }

    @Override
    public void init() {
        initialized = true;
        viewModel = ViewModelProviders.of(this).get(CourseViewModel.class);
        adapter = new MultiTypeAdapter(courses);
        getDataBinding().recyclerView.setLayoutManager(new WrapLinearLayoutManager(getContext()));
        getDataBinding().recyclerView.setAdapter(adapter);
        adapter.register(CourseData.class, new CourseBinder(getContext()));
        courses.clear();
        getDataBinding().refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is emptied and redrawn before the request so old rows vanish at once;
                // because refresh is true, the repository resets its offset to 0.
                courses.clear();
                adapter.notifyDataSetChanged();
                requestCourses(true);
            }
        });
        getDataBinding().refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                requestCourses(false);
            }
        });
    }



    private void requestCourses(boolean refresh){
        NewComerCourseRepository.getInstance().fetchCourses(refresh, pageSize, new NewcomerCourseLoadListener(this));
    }

    void appendCourses(List<CourseBaseBean> beans, boolean refresh) {
        for (int i = 0; i < beans.size(); i++) {
            CourseData courseData = new CourseData(beans.get(i));
            courses.add(courseData);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // initialized guards against touching the binding before init has built the views.
        if (!hidden && initialized && !loading) {
            if (CommonUtils.isNetworkAvailable(getContext())) {
                loading = true;
                // autoRefresh fires the onRefresh listener set in init, which clears the list and
                // requests from offset 0.
                getDataBinding().refreshLayout.autoRefresh();

            } else {
                // When offline, the retry action requests a refresh directly. loading stays false,
                // so showing the fragment again retries the automatic refresh.
                showNoInternetView(new Runnable() {
                    @Override
                    public void run() {
                        requestCourses(true);
                    }
                }, getDataBinding().rootLayout,R.drawable.icon_no_internet,R.string.base_hint_no_internet,R.string.btn_refresh);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Existing rows are redrawn on return to the screen; an empty list skips this.
        if (courses.size()>0) {
            adapter.notifyDataSetChanged();
        }
    }
}
