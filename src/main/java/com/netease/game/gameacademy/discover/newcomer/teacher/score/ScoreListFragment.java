/*
 * Shows one homework task with the scores of its students as a paged list. Row 0 is the
 * TeacherHomeworkDetail, drawn by ScoreTopItemBinding, and the rows after it are HomeworkBean
 * entries drawn by ScoreItemBinding. Every page request goes to NewCommerRepository with planId,
 * taskId and currentPage, and one shared observer merges each result into dataList. On page 1 it
 * rebuilds the list; on later pages it appends.
 */
package com.netease.game.gameacademy.discover.newcomer.teacher.score;

import android.view.View;
import android.webkit.WebView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.game.gameacademy.base.BaseLoadMoreListFragment;
import com.netease.game.gameacademy.base.network.bean.newcomer.change.TeacherHomeworkDetail;
import com.netease.game.gameacademy.base.repositories.NewCommerRepository;
import com.netease.game.gameacademy.base.utils.UserManager;
import com.netease.game.gameacademy.find.R;
import com.netease.game.gameacademy.find.databinding.FragmentScoreListBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.List;

public class ScoreListFragment extends BaseLoadMoreListFragment<FragmentScoreListBinding> {
    private long taskId;
    private int planId;
    /**
     * Page of the latest request. Page 1 means rebuild the list; any higher page means append to
     * it.
     */
    private int currentPage = 1;
    /**
     * Page count from the latest first-page result, used to decide whether more pages remain.
     */
    private int totalPages;
    private ScoreItemBinding itemBinding;
    private ScoreTopItemBinding topItemBinding;


    Observer<TeacherHomeworkDetail> dataObserver = new Observer<TeacherHomeworkDetail>() {
        @Override
        public void onChanged(TeacherHomeworkDetail homeworkDetail) {
            // A first-page result replaces the list; the task detail goes in first so it always
            // occupies row 0.
            if (currentPage == 1) {
                dataList.clear();
                if (homeworkDetail != null) {
                    itemBinding.setHomeworkDetail(homeworkDetail);
                    dataList.add(homeworkDetail);
                    // Manager accounts get only the task detail row, with no student rows and no
                    // further loading.
                    if (UserManager.getInstance().hasManagerRole()) {
                        adapter.notifyDataSetChanged();
                        finishLoadMoreResult(false);
                        return;
                    }
                    TeacherHomeworkDetail.StudentHomeWorkPageBean pageBean = homeworkDetail.getStudentHomeWorkPage();
                    if (pageBean != null) {
                        totalPages = pageBean.getPages();
                        // More pages remain unless the count is 0 or this is the last page. For
                        // example, 3 pages on page 1 gives true, and 1 page on page 1 gives false.
                        finishLoadMoreResult(totalPages == 0 || totalPages == currentPage ? false : true);
                        List<TeacherHomeworkDetail.HomeworkBean> studentList = pageBean.getDatas();
                        if (studentList != null)
                            dataList.addAll(studentList);
                    } else {
                        finishLoadMoreResult(false);
                    }

                } else {
                    finishLoadMoreResult(false);
                }
                adapter.notifyDataSetChanged();

            } else {
                if (homeworkDetail != null) {
                    TeacherHomeworkDetail.StudentHomeWorkPageBean pageBean = homeworkDetail.getStudentHomeWorkPage();
                    if (pageBean != null) {
                        finishLoadMoreResult(totalPages == 0 || totalPages == currentPage ? false : true);
                        List<TeacherHomeworkDetail.HomeworkBean> studentList = pageBean.getDatas();
                        if (studentList != null) {
                            dataList.addAll(studentList);
                            // The new rows are the tail of the list. For example, 21 items after
                            // adding 10 students gives insert positions 11 to 20.
                            int positionStart = dataList.size() - studentList.size();
                            adapter.notifyItemRangeInserted(positionStart, studentList.size());
                        }
                    } else {
                        finishLoadMoreResult(false);
                    }
                } else {
                    finishLoadMoreResult(false);
                }

            }
        }
    };

    @Override
    protected void initData() {
        // Rows are dispatched by item class: the detail object uses the top binding and each
        // student entry uses the row binding.
        adapter.register(TeacherHomeworkDetail.class, topItemBinding);
        adapter.register(TeacherHomeworkDetail.HomeworkBean.class, itemBinding);
    }

    @Override
    protected void initListeners() {
        // The adapter displays dataList; the observer changes this list and then notifies the
        // adapter.
        adapter.setItems(dataList);
    }

    @Override
    protected SmartRefreshLayout getRefreshLayout() {
        return getDataBinding().refreshLayout;
    }

    @Override
    protected void loadInitialData() {
        getDataBinding().tvEmpty.setText("暂无成绩信息");
        getDataBinding().ivEmpty.setImageResource(R.drawable.icon_activity_empty);
    }

    @Override
    protected void onRefresh() {
        // currentPage is incremented before the request, so each call fetches the page after the
        // last one requested (page 1 becomes 2), and the observer takes its append branch.
        NewCommerRepository.getInstance().getTeacherHomeworkDetail(planId, taskId,++currentPage).observe(this, dataObserver);
    }

    @Override
    protected void onLoadMore() {
        // Resetting to page 1 makes the observer clear dataList and rebuild it from the top item.
        currentPage = 1;
        NewCommerRepository.getInstance().getTeacherHomeworkDetail(planId, taskId,currentPage).observe(this, dataObserver);
    }

    @Override
    protected void reloadData() {
        adapter.notifyDataSetChanged();
        boolean empty = dataList.size() == 0;
        // With zero items the empty placeholder shows; otherwise it is hidden but still takes up
        // space.
        getDataBinding().layoutEmpty.setVisibility(empty ? View.VISIBLE : View.INVISIBLE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_score_list;
    }

    @Override
    public void init() {
        // initData registers these two bindings, so they are created before super.init().
        itemBinding = new ScoreItemBinding();
        topItemBinding = new ScoreTopItemBinding(getContext());
        super.init();
        taskId = getActivity().getIntent().getLongExtra("taskId", 0);
        planId = getActivity().getIntent().getIntExtra("planId", 0);
        // 0 is the getLongExtra default, so it stands for a missing taskId extra. The screen then
        // shows a toast and backs out without loading.
        if (taskId == 0) {
            ToastUtils.showShort("参数异常");
            getActivity().onBackPressed();
        }
        else {
            topItemBinding.setTaskId(taskId);
            topItemBinding.setPlanId(planId);
            // autoRefresh starts the first load; nothing is requested until this runs.
            getRefreshLayout().autoRefresh();
            getDataBinding().ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getActivity().onBackPressed();
                }
            });

        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView that the top item created most recently, if any.
        if (topItemBinding != null) {
            WebView webView = topItemBinding.getWebView();
            if (webView != null)
                webView.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebinds row 0, the task detail, each time the screen resumes.
        adapter.notifyItemChanged(0);

    }

    @Override
    protected RecyclerView findRecyclerView() {
        return getDataBinding().recyclerView;
    }
}
